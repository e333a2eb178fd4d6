/*
 * A vertical white button built in code, with a resource image above a text label, both taken from
 * XML attributes. All three constructors end in init.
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

import com.fenvaza.fenvaza.R;

public class MyMenuButton extends LinearLayout {
    private int picId;
    private String buttonText;

    /**
     * Without attributes init still runs, so the layout is set and the empty image and text are
     * added.
     */
    public MyMenuButton(Context context) {
        this(context, null);
    }

    public MyMenuButton(Context context, AttributeSet attrs) {
        // Uses a default style attribute of 0, the same as calling the three-argument constructor
        // with 0.
        super(context, attrs, 0);
        init(context, attrs);

    }

    public MyMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMenuButton);
        if (typedArray != null) {
            int indexCount = typedArray.getIndexCount();
            // Only attributes actually set in XML are visited: index 1 gives the image resource id
            // and index 0 the label text. Unset attributes leave picId at 0 and buttonText null,
            // so the image is empty and the label blank.
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                if (index == 1) {
                    picId = typedArray.getResourceId(index, 0);
                } else if (index == 0) {
                    buttonText = typedArray.getString(index);
                }
            }
        }
        typedArray.recycle();

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setImageResource(picId);
        addView(imageView);
        TextView textView = new TextView(context);
        // params is shared with the image view, so this 10-pixel top margin applies to the image
        // as well as the text.
        params.setMargins(0, 10, 0, 0);
        textView.setLayoutParams(params);
        textView.setText(buttonText);
        addView(textView);
    }
}
