/*
 * Image view that draws its content clipped to the largest circle centered in the view.
 */
package com.zenmerel.facerecognition.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片：绘制时裁剪为内切圆
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused on every draw to avoid allocating during onDraw, so it must be reset each time.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        path.reset();
        // The radius is the smaller half-dimension. For a 200 by 100 view, the center is (100, 50)
        // and the radius is 50, so the circle touches the top and bottom while the sides are cut
        // off.
        path.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
        // Saving before the clip and restoring afterwards keeps the clip from affecting anything
        // drawn later on this canvas.
        canvas.save();
        canvas.clipPath(path);
        // The normal image drawing runs inside the clip, so scale type and padding still apply
        // before the circle cut.
        super.onDraw(canvas);
        canvas.restore();
    }
}
