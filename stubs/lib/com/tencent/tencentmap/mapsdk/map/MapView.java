// Stand-in for the Tencent raster map SDK's com.tencent.tencentmap.mapsdk.map.MapView (not served by the registry):
// a plain View with no tiles; it draws a plain background and one dot per marker (Web-Mercator placed around
// the centre at the zoom), and a tap near a dot reports that marker to the OnMarkerClickListener.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

public class MapView extends View {

    private final TencentMap map = new TencentMap(this);
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(0xFFE8EEF2);
        setClickable(true);
    }

    public TencentMap getMap() {
        return map;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * In this stub, onResume, onPause, onStop and onDestroy are empty, unlike the SDK's MapView,
     * which uses these lifecycle calls to pause, resume and release its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** 经纬度在本视图里的像素位置 */
    public PointF toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, map.getZoomLevel()) * getResources().getDisplayMetrics().density;
        LatLng c = map.getMapCenter();
        float x = (float) (getWidth() / 2.0 + (mercX(latLng) - mercX(c)) * scale);
        float y = (float) (getHeight() / 2.0 + (mercY(latLng) - mercY(c)) * scale);
        return new PointF(x, y);
    }

    private static double mercX(LatLng p) {
        return (p.getLongitude() + 180) / 360;
    }

    private static double mercY(LatLng p) {
        double s = Math.sin(Math.toRadians(p.getLatitude()));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private float dotRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.getMarkers()) {
            if (m.getPosition() == null) continue;
            PointF p = toScreenLocation(m.getPosition());
            paint.setColor(m.getIcon().getColor());
            canvas.drawCircle(p.x, p.y, dotRadius(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift near a dot is handled, so this map cannot be dragged or pinch-zoomed,
        // unlike the SDK map, which moves and zooms with gestures.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker hit = null;
            float best = 3 * dotRadius();
            for (Marker m : map.getMarkers()) {
                if (m.getPosition() == null) continue;
                PointF p = toScreenLocation(m.getPosition());
                float d = (float) Math.hypot(p.x - event.getX(), p.y - event.getY());
                if (d <= best) {
                    best = d;
                    hit = m;
                }
            }
            if (hit != null) {
                map.clickMarker(hit);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
