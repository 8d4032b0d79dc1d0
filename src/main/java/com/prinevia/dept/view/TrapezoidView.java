/*
 * Custom view that paints a white trapezoid and draws a fixed mipmap image over it, inset by 8 dp
 * left and right and 4 dp top and bottom. The bitmap is decoded once in the constructor. onMeasure
 * sizes the view from that bitmap and sets the destination rectangle, and onDraw places the
 * trapezoid using the width from layout.
 */
package com.prinevia.dept.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.prinevia.dept.R;

public class TrapezoidView extends View {
    private Bitmap bitmap;
    private int width;
    private int height;

    private Path linePath;

    private Paint paint;

    private Paint bitmapPaint;

    private Rect src;
    private Rect dst;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.width = getWidth();
        this.height = getHeight();
    }

    /**
     * The measure specs are not consulted, so the view keeps its bitmap-based size whatever the
     * parent offers. It relies on initView having decoded the bitmap before measurement.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 尺寸由图片大小加上左右8dp、上下4dp的边距决定
        this.width = bitmap.getWidth() + SizeUtils.dp2px(16);
        this.height = bitmap.getHeight() + SizeUtils.dp2px(8);
        this.dst = new Rect(SizeUtils.dp2px(8), SizeUtils.dp2px(4), width - SizeUtils.dp2px(8), height - SizeUtils.dp2px(4));
        this.src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        setMeasuredDimension(width, height);
    }

    public TrapezoidView(Context context) {
        this(context, null);
    }

    public TrapezoidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.bitmapPaint = new Paint();
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.home_add);
        this.linePath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制白色梯形背景，再在其上绘制图片
        linePath.moveTo(0, width / 4);
        linePath.lineTo(width / 4, 0);
        linePath.lineTo(width * 3 / 4, 0);
        linePath.lineTo(width, width / 4);
        linePath.close();
        canvas.drawPath(this.linePath, this.paint);
        canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
    }

}
