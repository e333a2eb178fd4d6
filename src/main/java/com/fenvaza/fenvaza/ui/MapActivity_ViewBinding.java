/*
 * Binds MapActivity's map view, back button and toolbar title from the layout, and sends
 * back-button clicks to the no-argument onViewClicked. Only the back button gets a listener, so
 * only its view is kept for unbind to clear. unbind nulls the three fields and throws if called a
 * second time.
 */
package com.fenvaza.fenvaza.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvaza.fenvaza.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view7f08008e;

    @UiThread
    public MapActivity_ViewBinding(MapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no mapview id or it is not a MapView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.btn_tb_back, "field 'btnTbBack' and method 'onViewClicked'");
        target.btnTbBack = Utils.castView(view, R.id.btn_tb_back, "field 'btnTbBack'", ImageButton.class);
        view7f08008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target's onViewClicked takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapActivity target = this.target;
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.btnTbBack = null;
        target.tvToolbarTitle = null;

        view7f08008e.setOnClickListener(null);
        view7f08008e = null;
    }
}
