/*
 * Binds the order screen's views into the fields of an EleOrderActivity and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by its layout id
 * under a source view, casts it to the field's type and stores it on the target. Three of these
 * views, the back button, the date button and the change-user row, also get a click listener that
 * forwards to the target's single onViewClicked handler. unbind clears every field it set, removes
 * those three listeners, and can run only once per binding.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EleOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind call
   * fail.
   */
  private EleOrderActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind can still
   * detach their listeners after the target's fields have been nulled.
   */
  private View btnBackView;

  private View ibtDateView;

  private View changeUserView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the lookups by id find nothing and the binding fails.
   */
  @UiThread
  public EleOrderActivity_ViewBinding(EleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if a view with the id is missing, or has another type, the Utils call
   * throws, and the quoted description names the field or method involved. A layout used with this
   * activity must therefore contain every id listed here.
   */
  @UiThread
  public EleOrderActivity_ViewBinding(final EleOrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and kept in a local so the same instance is both cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to
    // onViewClicked, which has to tell the three sources apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibt_date, "field 'ibtDate' and method 'onViewClicked'");
    target.ibtDate = Utils.castView(view, R.id.ibt_date, "field 'ibtDate'", ImageButton.class);
    ibtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user photo must be a CircleImageView in the layout, because the cast checks against that
    // class.
    target.ivUserHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_head_photo, "field 'ivUserHeadPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUser' and method 'onViewClicked'");
    target.changeUser = Utils.castView(view, R.id.change_user, "field 'changeUser'", RelativeLayout.class);
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Twelve numbered power and money text views are bound in pairs, 1 through 12; each id from
    // power1 to money12 must exist in the layout.
    target.power1 = Utils.findRequiredViewAsType(source, R.id.power1, "field 'power1'", TextView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.power2 = Utils.findRequiredViewAsType(source, R.id.power2, "field 'power2'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.power3 = Utils.findRequiredViewAsType(source, R.id.power3, "field 'power3'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.power4 = Utils.findRequiredViewAsType(source, R.id.power4, "field 'power4'", TextView.class);
    target.money4 = Utils.findRequiredViewAsType(source, R.id.money4, "field 'money4'", TextView.class);
    target.power5 = Utils.findRequiredViewAsType(source, R.id.power5, "field 'power5'", TextView.class);
    target.money5 = Utils.findRequiredViewAsType(source, R.id.money5, "field 'money5'", TextView.class);
    target.power6 = Utils.findRequiredViewAsType(source, R.id.power6, "field 'power6'", TextView.class);
    target.money6 = Utils.findRequiredViewAsType(source, R.id.money6, "field 'money6'", TextView.class);
    target.power7 = Utils.findRequiredViewAsType(source, R.id.power7, "field 'power7'", TextView.class);
    target.money7 = Utils.findRequiredViewAsType(source, R.id.money7, "field 'money7'", TextView.class);
    target.power8 = Utils.findRequiredViewAsType(source, R.id.power8, "field 'power8'", TextView.class);
    target.money8 = Utils.findRequiredViewAsType(source, R.id.money8, "field 'money8'", TextView.class);
    target.power9 = Utils.findRequiredViewAsType(source, R.id.power9, "field 'power9'", TextView.class);
    target.money9 = Utils.findRequiredViewAsType(source, R.id.money9, "field 'money9'", TextView.class);
    target.power10 = Utils.findRequiredViewAsType(source, R.id.power10, "field 'power10'", TextView.class);
    target.money10 = Utils.findRequiredViewAsType(source, R.id.money10, "field 'money10'", TextView.class);
    target.power11 = Utils.findRequiredViewAsType(source, R.id.power11, "field 'power11'", TextView.class);
    target.money11 = Utils.findRequiredViewAsType(source, R.id.money11, "field 'money11'", TextView.class);
    target.power12 = Utils.findRequiredViewAsType(source, R.id.power12, "field 'power12'", TextView.class);
    target.money12 = Utils.findRequiredViewAsType(source, R.id.money12, "field 'money12'", TextView.class);
    // Both list views are required, even though the activity may fill only one of them.
    target.orderlist = Utils.findRequiredViewAsType(source, R.id.orderlist, "field 'orderlist'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.paymoney = Utils.findRequiredViewAsType(source, R.id.paymoney, "field 'paymoney'", TextView.class);
    target.allpower = Utils.findRequiredViewAsType(source, R.id.allpower, "field 'allpower'", TextView.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    // Twelve pay text views, pay1 through pay12, complete the numbered rows.
    target.pay1 = Utils.findRequiredViewAsType(source, R.id.pay1, "field 'pay1'", TextView.class);
    target.pay2 = Utils.findRequiredViewAsType(source, R.id.pay2, "field 'pay2'", TextView.class);
    target.pay3 = Utils.findRequiredViewAsType(source, R.id.pay3, "field 'pay3'", TextView.class);
    target.pay4 = Utils.findRequiredViewAsType(source, R.id.pay4, "field 'pay4'", TextView.class);
    target.pay5 = Utils.findRequiredViewAsType(source, R.id.pay5, "field 'pay5'", TextView.class);
    target.pay6 = Utils.findRequiredViewAsType(source, R.id.pay6, "field 'pay6'", TextView.class);
    target.pay7 = Utils.findRequiredViewAsType(source, R.id.pay7, "field 'pay7'", TextView.class);
    target.pay8 = Utils.findRequiredViewAsType(source, R.id.pay8, "field 'pay8'", TextView.class);
    target.pay9 = Utils.findRequiredViewAsType(source, R.id.pay9, "field 'pay9'", TextView.class);
    target.pay10 = Utils.findRequiredViewAsType(source, R.id.pay10, "field 'pay10'", TextView.class);
    target.pay11 = Utils.findRequiredViewAsType(source, R.id.pay11, "field 'pay11'", TextView.class);
    target.pay12 = Utils.findRequiredViewAsType(source, R.id.pay12, "field 'pay12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleOrderActivity target = this.target;
    // A second call fails here instead of clearing fields on a target that no longer belongs to
    // this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a call that throws partway through still counts
    // as unbound.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ibtDate = null;
    target.ivUserHeadPhoto = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvAddress = null;
    target.changeUser = null;
    target.power1 = null;
    target.money1 = null;
    target.power2 = null;
    target.money2 = null;
    target.power3 = null;
    target.money3 = null;
    target.power4 = null;
    target.money4 = null;
    target.power5 = null;
    target.money5 = null;
    target.power6 = null;
    target.money6 = null;
    target.power7 = null;
    target.money7 = null;
    target.power8 = null;
    target.money8 = null;
    target.power9 = null;
    target.money9 = null;
    target.power10 = null;
    target.money10 = null;
    target.power11 = null;
    target.money11 = null;
    target.power12 = null;
    target.money12 = null;
    target.orderlist = null;
    target.listView = null;
    target.root = null;
    target.time = null;
    target.paymoney = null;
    target.allpower = null;
    target.allmoney = null;
    target.pay1 = null;
    target.pay2 = null;
    target.pay3 = null;
    target.pay4 = null;
    target.pay5 = null;
    target.pay6 = null;
    target.pay7 = null;
    target.pay8 = null;
    target.pay9 = null;
    target.pay10 = null;
    target.pay11 = null;
    target.pay12 = null;

    // The listeners are detached because they capture the target; leaving them on the views would
    // keep the activity reachable through its views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ibtDateView.setOnClickListener(null);
    ibtDateView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
  }
}
