/*
 * Drags the button by changing its translation. The drag is measured in raw screen coordinates
 * from the down point and clamped so the view stays within its parent. Movement under the system
 * touch slop counts as a tap: the button shows pressed, and on release performClick runs. Each
 * gesture starts from the translation left by the previous one, so successive drags add up.
 */
package com.prinevia.dept.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A floating button the user can drag inside its parent; a tap without dragging still clicks.
 */
public class DragFloatActionButton extends AppCompatTextView {

    /**
     * Distance in pixels a finger may travel before the gesture counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * Raw coordinates are kept because the view moves under the finger, which would shift
     * view-relative coordinates during the drag.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Translation at the down event; each move sets translation to this plus the total offset, not
     * an increment.
     */
    private float mStartTranslationX;
    private float mStartTranslationY;
    /**
     * Once set, it stays true until the next down, so a drag that returns near its start is still
     * not a click.
     */
    private boolean mDragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                setPressed(true);
                // Returning true on down claims the gesture, so the later move and up events reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // With a slop of 16 px, a move of (10, 10) is about 14.1 px and stays a tap; (12,
                // 12) is about 17 px and starts the drag.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    // Clearing the press when the drag starts keeps the button from looking tapped
                    // while it moves.
                    setPressed(false);
                }
                if (mDragging) {
                    moveTo(mStartTranslationX + dx, mStartTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    // Going through performClick lets click listeners and accessibility see the
                    // tap.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the press but never clicks, even without a drag.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the button, kept inside its parent.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        // Without a parent, the translation is applied unclamped.
        if (parent != null) {
            // Translation is an offset from the laid-out position, so the range runs from -left
            // (flush with the parent's left edge) to parent width minus right. For example, left
            // 100 and right 200 in a 500-wide parent allow -100 to 300.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
