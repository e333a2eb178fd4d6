/*
 * Binds views from MainMyFragment's layout to its fields, and wires six of them to click handlers.
 * The constructor looks up each id in the source view, casts it to the declared type and assigns
 * it. Each clickable view is also stored privately and given a debouncing listener. The
 * share_hh_ll and bind_hh_ll containers are looked up only to receive a listener and have no
 * fragment field. unbind clears all fields and listeners and throws if it is called a second time.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.MainMyMenItem;

public class MainMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, so a later unbind call can detect
   * that the binding is already cleared.
   */
  private MainMyFragment target;

  /**
   * These six View fields keep every view that has a listener, so unbind can detach each one
   * without reading the fragment fields.
   */
  private View clickLoginRlView;

  private View shareHhLlView;

  private View bindHhLlView;

  private View editView;

  private View sureView;

  private View noticeSwitchView;

  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    this.target = target;

    View view;
    // As with every required lookup, a missing id throws here, quoting this description, before
    // any later view is bound.
    view = Utils.findRequiredView(source, R.id.click_login_rl, "field 'clickLoginRl' and method 'onViewClicked'");
    target.clickLoginRl = Utils.castView(view, R.id.click_login_rl, "field 'clickLoginRl'", RelativeLayout.class);
    clickLoginRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The login row calls the no-argument onViewClicked(); the other five clickable views pass
        // the clicked view, so the fragment needs both overloads.
        target.onViewClicked();
      }
    });
    // Views without a listener are only looked up and cast in one call, and they have no private
    // View field.
    target.bindHh = Utils.findRequiredViewAsType(source, R.id.bind_hh, "field 'bindHh'", TextView.class);
    target.shareHh = Utils.findRequiredViewAsType(source, R.id.share_hh, "field 'shareHh'", TextView.class);
    target.receiveMessage = Utils.findRequiredViewAsType(source, R.id.recive_message, "field 'receiveMessage'", TextView.class);
    // The cast checks each view against the MainMyMenItem class, so the layout must use that
    // widget for each of these ids.
    target.elebind = Utils.findRequiredViewAsType(source, R.id.elebind, "field 'elebind'", MainMyMenItem.class);
    target.elerecord = Utils.findRequiredViewAsType(source, R.id.elerecord, "field 'elerecord'", MainMyMenItem.class);
    target.warmrecord = Utils.findRequiredViewAsType(source, R.id.warmrecord, "field 'warmrecord'", MainMyMenItem.class);
    target.waterrecord = Utils.findRequiredViewAsType(source, R.id.waterrecord, "field 'waterrecord'", MainMyMenItem.class);
    target.program = Utils.findRequiredViewAsType(source, R.id.program, "field 'program'", MainMyMenItem.class);
    target.aboutus = Utils.findRequiredViewAsType(source, R.id.aboutus, "field 'aboutus'", MainMyMenItem.class);
    target.versionUpdate = Utils.findRequiredViewAsType(source, R.id.versionUpdate, "field 'versionUpdate'", MainMyMenItem.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", MainMyMenItem.class);
    // Here the field and id names differ: signOut comes from id share, and further down
    // deleteAccount comes from logout and pushMessage from pushmassahe, so a search for a field
    // name will not find its layout id.
    target.signOut = Utils.findRequiredViewAsType(source, R.id.share, "field 'signOut'", MainMyMenItem.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.idcardbind = Utils.findRequiredViewAsType(source, R.id.idcardbind, "field 'idcardbind'", MainMyMenItem.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.haveRl = Utils.findRequiredViewAsType(source, R.id.have_rl, "field 'haveRl'", RelativeLayout.class);
    target.idcardEdit = Utils.findRequiredViewAsType(source, R.id.idcard_edit, "field 'idcardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noRl = Utils.findRequiredViewAsType(source, R.id.no_rl, "field 'noRl'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_switch, "field 'noticeSwitch' and method 'onViewClicked'");
    target.noticeSwitch = Utils.castView(view, R.id.notice_switch, "field 'noticeSwitch'", ImageView.class);
    noticeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zjinfo = Utils.findRequiredViewAsType(source, R.id.zjinfo, "field 'zjinfo'", MainMyMenItem.class);
    // djview is bound as a plain View with no cast, so a view of any class with this id is
    // accepted.
    target.djview = Utils.findRequiredView(source, R.id.djview, "field 'djview'");
    target.dj = Utils.findRequiredViewAsType(source, R.id.dj, "field 'dj'", MainMyMenItem.class);
    target.wyrecord = Utils.findRequiredViewAsType(source, R.id.wyrecord, "field 'wyrecord'", MainMyMenItem.class);
    target.deleteAccount = Utils.findRequiredViewAsType(source, R.id.logout, "field 'deleteAccount'", MainMyMenItem.class);
    target.pushMessage = Utils.findRequiredViewAsType(source, R.id.pushmassahe, "field 'pushMessage'", MainMyMenItem.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // The description names only the method, because this container is stored in shareHhLlView
    // alone and never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.share_hh_ll, "method 'onViewClicked'");
    shareHhLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_hh_ll, "method 'onViewClicked'");
    bindHhLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and set to null first, so a repeated call fails at the check
    // instead of clearing views again.
    MainMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-two fragment view fields, including those that never had a listener.
    target.clickLoginRl = null;
    target.bindHh = null;
    target.shareHh = null;
    target.receiveMessage = null;
    target.elebind = null;
    target.elerecord = null;
    target.warmrecord = null;
    target.waterrecord = null;
    target.program = null;
    target.aboutus = null;
    target.versionUpdate = null;
    target.message = null;
    target.signOut = null;
    target.loginTv = null;
    target.idcardbind = null;
    target.idcard = null;
    target.edit = null;
    target.haveRl = null;
    target.idcardEdit = null;
    target.sure = null;
    target.noRl = null;
    target.srl = null;
    target.noticeSwitch = null;
    target.zjinfo = null;
    target.djview = null;
    target.dj = null;
    target.wyrecord = null;
    target.deleteAccount = null;
    target.pushMessage = null;
    target.name = null;
    target.realname = null;
    target.root = null;

    // Each listener holds the fragment it captured, so removing it ends the view's reference to
    // the fragment; the order of removal among the six views does not matter.
    clickLoginRlView.setOnClickListener(null);
    clickLoginRlView = null;
    shareHhLlView.setOnClickListener(null);
    shareHhLlView = null;
    bindHhLlView.setOnClickListener(null);
    bindHhLlView = null;
    editView.setOnClickListener(null);
    editView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    noticeSwitchView.setOnClickListener(null);
    noticeSwitchView = null;
  }
}
