/*
 * A menu row that inflates a fixed layout into itself and fills in the title and icon from XML
 * attributes. Taps on the row go to a single callback, and callers can swap the trailing arrow
 * image.
 */
package com.fenvaza.fenvaza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvaza.fenvaza.R;

public class MainMyMenItem extends LinearLayout {
    private Context mContext;
    private String title;
    private Drawable icon;

    public MainMyMenItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The title comes from index 1 and the icon from index 0 of the MyMenuItem styleable; an
        // absent attribute gives a null title or icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMenuItem);
        title = typedArray.getString(1);
        icon = typedArray.getDrawable(0);
        typedArray.recycle();
        init();
    }

    private ImageView back;


    private void init() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the
        // lookups below search its new children.
        View view = mInflater.inflate(R.layout.item_main_my_menul, this);
        ImageView iv = view.findViewById(R.id.iv);
        back = view.findViewById(R.id.back);
        TextView titleView = view.findViewById(R.id.titil);
        RelativeLayout rl= view.findViewById(R.id.rl);
        titleView.setText(title);
        iv.setImageDrawable(icon);
        rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick();
                }
            }
        });

    }

    /**
     * Each of these three replaces the back image. back is assigned in init, which the constructor
     * always runs first.
     */
    public void setReturn(){
        back.setImageResource(R.mipmap.returnback);
    }
    public void setdown(){
        back.setImageResource(R.mipmap.backdown);
    }
    public void setup(){
        back.setImageResource(R.mipmap.backup);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
