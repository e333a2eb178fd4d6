/*
 * Shows a month label above a blue rounded card that holds two rows: a power icon with its value
 * and a fee icon with its amount. init reads the three strings from XML and builds the whole view
 * tree in code. It keeps the text views so that each setter can update its field and its label
 * together. Both constructors take attributes, so the view is always built from an AttributeSet.
 */
package com.fenvaza.fenvaza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvaza.fenvaza.R;

public class MyPowerView extends LinearLayout {
    /**
     * Kept as fields so the setters can rewrite them after construction.
     */
    private TextView monthView,powerText;
    /**
     * Each holds the last text shown; it is null when the attribute was absent and no setter has
     * run.
     */
    private String money, month, power;
    private TextView feeText;

    public MyPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyPowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyPowerView);
        if (typedArray != null) {
            int indexCount = typedArray.getIndexCount();
            // Only attributes set in XML are visited; index 0 is the fee amount, 1 the month and 2
            // the power value.
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                if (index == 0) {
                    money = typedArray.getString(index);
                } else if (index == 1) {
                    month = typedArray.getString(index);
                } else if (index == 2) {
                    power = typedArray.getString(index);
                }
            }
            typedArray.recycle();
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams blueParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        monthView = new TextView(context);
        monthView.setGravity(Gravity.CENTER);
        monthView.setLayoutParams(blueParams);
        // blueParams is shared by monthView and card. This 6-pixel bottom margin applies
        // to both, even though it is set after monthView took the params.
        blueParams.setMargins(0, 0, 0, 6);
        monthView.setTextSize(14);
        monthView.setText(month);
        addView(monthView);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(VERTICAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        // The rounded blue background comes from a drawable resource, and the row texts below are
        // white on it.
        card.setBackground(ContextCompat.getDrawable(context, R.drawable.background_round_blue_2));
        card.setLayoutParams(blueParams);


        LayoutParams powerRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout powerRow = new LinearLayout(context);
        powerRow.setGravity(Gravity.CENTER_VERTICAL);
        powerRow.setOrientation(HORIZONTAL);
        powerRow.setLayoutParams(powerRowParams);
        // The margin is set after setLayoutParams but still applies, because the row keeps a
        // reference to powerRowParams.
        powerRowParams.setMargins(0, 12, 20, 0);

        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView powerIcon = new ImageView(context);
        powerIcon.setImageResource(R.mipmap.power_wihte_icon);
        iconParams.setMargins(20, 0, 14, 0);
        powerIcon.setLayoutParams(iconParams);
        powerRow.addView(powerIcon);
        powerText = new TextView(context);
        // MATCH_PARENT width with END gravity pushes the value to the right edge, 20 pixels short
        // of it because of the row's right margin. setSingleLine keeps long values on one line.
        powerText.setGravity(Gravity.END);
        LayoutParams powerTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        powerText.setLayoutParams(powerTextParams);
        powerText.setText(power);
        powerText.setSingleLine();
        powerText.setTextColor(Color.WHITE);
        powerText.setTextSize(14);
        powerRow.addView(powerText);
        card.addView(powerRow);
        LayoutParams feeRowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout feeRow = new LinearLayout(context);
        feeRow.setGravity(Gravity.CENTER_VERTICAL);
        feeRow.setOrientation(HORIZONTAL);
        feeRow.setLayoutParams(feeRowParams);
        // Same margins as the power row plus a 10-pixel bottom margin, which leaves space under
        // the fee row inside the card.
        feeRowParams.setMargins(0, 12, 20, 10);
        ImageView feeIcon = new ImageView(context);
        feeIcon.setImageResource(R.mipmap.fee_white_icon);
        // iconParams is reused, so both icons get the same 20-pixel left and 14-pixel right margins.
        feeIcon.setLayoutParams(iconParams);
        feeRow.addView(feeIcon);
        feeText = new TextView(context);
        feeText.setGravity(Gravity.END);
        feeText.setSingleLine();
        feeText.setText(money);
        feeText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        feeText.setTextColor(Color.WHITE);
        feeText.setTextSize(14);
        feeRow.addView(feeText);
        card.addView(feeRow);
        // The card is added last, so in this vertical layout it sits below the month label.
        addView(card);
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        // Each setter stores the value and writes it to its text view, so the getter and the
        // screen stay in step; a null value shows empty text.
        this.month = month;
        monthView.setText(month);
        invalidate();
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
        feeText.setText(money);
        invalidate();
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
        powerText.setText(power);
        invalidate();
    }
}
