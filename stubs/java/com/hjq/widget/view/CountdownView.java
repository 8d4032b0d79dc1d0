// Stand-in for com.hjq.widget.view.CountdownView (the hjq "widget" library), which no registry serves.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that, once started, counts down 60 seconds ("60s" .. "1s") while disabled,
 * then shows its own text again.
 */
public class CountdownView extends AppCompatTextView {

    /**
     * Fixed at 60 here, while the library's CountdownView lets callers change it with
     * setTotalTime.
     */
    private static final int TOTAL_SECONDS = 60;

    private CharSequence mRecordText;
    private int mCurrentSecond;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentSecond == 0) {
                stop();
                return;
            }
            setText(mCurrentSecond + "s");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mRecordText == null) {
            mRecordText = getText();
        }
        removeCallbacks(mTick);
        setEnabled(false);
        mCurrentSecond = TOTAL_SECONDS;
        mTick.run();
    }

    private void stop() {
        removeCallbacks(mTick);
        if (mRecordText != null) {
            setText(mRecordText);
            mRecordText = null;
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
