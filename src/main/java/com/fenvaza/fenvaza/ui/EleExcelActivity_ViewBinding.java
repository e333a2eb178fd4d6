/*
 * Binds EleExcelActivity's layout views to that activity's fields and wires two of them, the
 * toolbar back button and the isok button, to its shared onViewClicked handler. Only those two are
 * kept locally so unbind can detach their listeners. unbind nulls every bound field, and a second
 * call throws IllegalStateException.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

public class EleExcelActivity_ViewBinding implements Unbinder {
  private EleExcelActivity target;

  private View btnTbBackView;

  private View isokView;

  /**
   * The decor view is the search root, so this constructor needs setContentView to have already
   * run.
   */
  public EleExcelActivity_ViewBinding(EleExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleExcelActivity_ViewBinding(final EleExcelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
    target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
    btnTbBackView = view;
    // Both listeners call the same handler, so onViewClicked tells the back button and isok apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    // The id add is bound to a NiceSpinner, and usernamesp below likewise, so these layout entries
    // must be that widget type.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", NiceSpinner.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.detailAdd = Utils.findRequiredViewAsType(source, R.id.detail_add, "field 'detailAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.isok, "field 'isok' and method 'onViewClicked'");
    target.isok = Utils.castView(view, R.id.isok, "field 'isok'", Button.class);
    isokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three lookups before this line and the three after it run in declaration order, so a
    // missing id stops binding at that view.
    target.usernamesp = Utils.findRequiredViewAsType(source, R.id.usernamesp, "field 'usernamesp'", NiceSpinner.class);
    target.addet = Utils.findRequiredViewAsType(source, R.id.addet, "field 'addet'", TextView.class);
    target.newname = Utils.findRequiredViewAsType(source, R.id.newname, "field 'newname'", EditText.class);
    target.newnameLl = Utils.findRequiredViewAsType(source, R.id.newname_ll, "field 'newnameLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EleExcelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.username = null;
    target.tel = null;
    target.add = null;
    target.tv = null;
    target.detailAdd = null;
    target.isok = null;
    target.usernamesp = null;
    target.addet = null;
    target.newname = null;
    target.newnameLl = null;

    // Only these two views had listeners, so only they need detaching to drop the listeners'
    // captured reference to the activity.
    btnTbBackView.setOnClickListener(null);
    btnTbBackView = null;
    isokView.setOnClickListener(null);
    isokView = null;
  }
}
