/*
 * Connects LoginActivity to its layout. The constructor finds each view by id, casts it and stores
 * it in the activity's fields. It also gives the five clickable views a debouncing listener that
 * forwards to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginPsdView;
  private View btnLoginCodeView;
  private View btnAgreeView;
  private View tvYhxyView;
  private View tvAgreementView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout;
   * setContentView must already have run.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has a
    // different type. The description string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_psd, "field 'btnLoginPsd' and method 'onViewClicked'");
    target.btnLoginPsd = Utils.castView(view, R.id.btn_login_psd, "field 'btnLoginPsd'", Button.class);
    btnLoginPsdView = view;
    // DebouncingOnClickListener drops a click that arrives while another click on any such
    // listener is still pending, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewT1 = Utils.findRequiredViewAsType(source, R.id.imageView_t1, "field 'imageViewT1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_code, "field 'btnLoginCode' and method 'onViewClicked'");
    target.btnLoginCode = Utils.castView(view, R.id.btn_login_code, "field 'btnLoginCode'", Button.class);
    btnLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewT2 = Utils.findRequiredViewAsType(source, R.id.imageView_t2, "field 'imageViewT2'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", ImageButton.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agreement has a handler but no field, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.btnLoginPsd = null;
    target.imageViewT1 = null;
    target.btnLoginCode = null;
    target.imageViewT2 = null;
    target.viewPager = null;
    target.btnAgree = null;
    target.tvYhxy = null;

    btnLoginPsdView.setOnClickListener(null);
    btnLoginPsdView = null;
    btnLoginCodeView.setOnClickListener(null);
    btnLoginCodeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
