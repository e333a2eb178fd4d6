/*
 * Binds five ElePriceActivity fields by id, including a NiceSpinner and three text views, and
 * installs no click handling. For that reason unbind only nulls the fields, and it throws on a
 * second call. The back button is looked up as an ImageView, so an ImageButton in the layout also
 * satisfies the cast.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

public class ElePriceActivity_ViewBinding implements Unbinder {
  private ElePriceActivity target;

  public ElePriceActivity_ViewBinding(ElePriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElePriceActivity_ViewBinding(final ElePriceActivity target, View source) {
    this.target = target;

    target.btnTbBack = Utils.findRequiredViewAsType(source, R.id.btn_tb_back, "field 'btnTbBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", NiceSpinner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The remark field is filled from the view whose id is remake.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    ElePriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.btnTbBack = null;
    target.tvToolbarTitle = null;
    target.type = null;
    target.price = null;
    target.remark = null;
  }
}
