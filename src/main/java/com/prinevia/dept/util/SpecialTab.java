package com.prinevia.dept.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinevia.dept.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab (icon over title) that leaves room beside the centre button.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mMessages;

    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor;
    private int mCheckedTextColor;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);
        mIcon = findViewById(R.id.icon);
        mTitle = findViewById(R.id.title);
        mMessages = findViewById(R.id.messages);
    }

    public void initialize(int defaultDrawableId, int checkedDrawableId, String text) {
        mDefaultDrawable = defaultDrawableId;
        mCheckedDrawable = checkedDrawableId;
        mTitle.setText(text);
        mIcon.setImageResource(defaultDrawableId);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        if (!mChecked) {
            mTitle.setTextColor(color);
        }
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        if (mChecked) {
            mTitle.setTextColor(color);
        }
    }

    /**
     * For the tab left of the centre button: keeps its content off the button.
     */
    public void setStartMargin() {
        setPadding(0, 0, ConvertUtils.dp2px(30), 0);
    }

    /**
     * For the tab right of the centre button.
     */
    public void setEndMargin() {
        setPadding(ConvertUtils.dp2px(30), 0, 0, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        mMessages.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        mMessages.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        mMessages.setText("");
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }
}
