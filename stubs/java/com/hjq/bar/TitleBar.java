// Stand-in for com.hjq.bar.TitleBar (the hjq "TitleBar" library), which no registry serves.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: the title in the centre and "返回" at the left, which finishes the hosting
 * Activity. XML attribute (res-auto): bar_title.
 */
public class TitleBar extends FrameLayout {

    private final TextView mTitleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad15 = (int) (15 * density);
        int pad12 = (int) (12 * density);

        TextView backView = new TextView(context);
        backView.setText("‹ 返回");
        backView.setTextColor(Color.parseColor("#333333"));
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(pad15, pad12, pad15, pad12);
        // Finishes the nearest Activity by itself, while the library's TitleBar passes left clicks
        // to its OnTitleBarListener, which this stub lacks.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context base = getContext();
                while (base instanceof ContextWrapper && !(base instanceof Activity)) {
                    base = ((ContextWrapper) base).getBaseContext();
                }
                if (base instanceof Activity) {
                    ((Activity) base).finish();
                }
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#222222"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(0, pad12, 0, pad12);
        mTitleView.setText(readTitle(context, attrs));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    /** The bar_title XML attribute: a literal or a resolved @string reference. */
    private static CharSequence readTitle(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // The attribute is matched by its bare name in any namespace, with no style or theme
            // lookup, unlike the library, which reads it through obtainStyledAttributes.
            if ("bar_title".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }
}
