/*
 * Draws one bar per SingleChartBean in equal-width slots along a baseline. Bar heights are scaled
 * so the largest count fills the plot height, each count is printed above its bar and each item is
 * printed under the axis. The constructor fixes the paints and the data list. onMeasure picks the
 * view's size, and onDraw works out the whole layout again from the current width and height on
 * every pass.
 */
package com.fenvaza.fenvaza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.fenvaza.fenvaza.bean.SingleChartBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 月度用量柱状图：每个 SingleChartBean 一根柱子，柱顶标数值，柱下标月份（item）
 */
public class SenceDataChart extends View {

    private static final int DEFAULT_HEIGHT_DP = 200;

    private final ArrayList<SingleChartBean> data;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public SenceDataChart(Context context, ArrayList<SingleChartBean> data) {
        super(context);
        // The list is stored as given, not copied; a null list becomes empty, so onDraw never has
        // to check for null.
        this.data = data == null ? new ArrayList<SingleChartBean>() : data;
        barPaint.setColor(Color.parseColor("#3f84e3"));
        axisPaint.setColor(Color.parseColor("#c8c9cb"));
        axisPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED there is no width to honour, so the screen width is used; under
        // AT_MOST or EXACTLY the given size is taken as it stands.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        // The height is 200dp unless the parent demands an exact height; an AT_MOST limit is
        // ignored.
        int height = (int) dp(DEFAULT_HEIGHT_DP);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, not even the axis line.
        if (data.isEmpty()) {
            return;
        }
        // One line of text height is reserved above the plot for the value labels and one below
        // the axis for the item labels, each inside an 8dp margin.
        float textHeight = textPaint.getFontSpacing();
        float left = dp(12);
        float right = getWidth() - dp(12);
        float top = dp(8) + textHeight;
        float bottom = getHeight() - dp(8) - textHeight;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // max starts at 0, so negative counts never raise it; if every count is 0 or below, all
        // bars get height 0 and no division by zero occurs.
        float max = 0;
        for (SingleChartBean bean : data) {
            max = Math.max(max, bean.count);
        }
        // For example, with right - left = 300px and 3 beans, slot = 100 and barWidth = 50, and
        // bean 1 is centred at left + 150.
        float slot = (right - left) / data.size();
        float barWidth = slot * 0.5f;
        for (int i = 0; i < data.size(); i++) {
            SingleChartBean bean = data.get(i);
            float centerX = left + slot * i + slot / 2;
            // Height is proportional to count / max: with a plot height (bottom - top) of 160px,
            // max 200 and count 100, the bar is 80px tall. Negative counts are drawn as 0.
            float barHeight = max <= 0 ? 0 : (bottom - top) * Math.max(bean.count, 0) / max;
            barRect.set(centerX - barWidth / 2, bottom - barHeight, centerX + barWidth / 2, bottom);
            canvas.drawRect(barRect, barPaint);
            // The value's baseline sits 3dp above the bar top, and the item's baseline sits one
            // text height below the axis.
            canvas.drawText(format(bean.count), centerX, bottom - barHeight - dp(3), textPaint);
            canvas.drawText(bean.item == null ? "" : bean.item, centerX, bottom + textHeight, textPaint);
        }
    }

    private static String format(float value) {
        // Going through Float.toString avoids the float's binary expansion, so 0.1f prints "0.1".
        // Trailing zeros are then dropped, so 10.0f gives "10" and 12.50f gives "12.5".
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
