// Stand-in for Material's shape drawable: the served Material package keeps its state and dirty
// flag private. It fills its bounds in one colour, the top corners rounded by
// drawableState.interpolation px; the path is rebuilt only when dirty or the bounds changed.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public static final class MaterialShapeDrawableState {
        public float interpolation;
    }

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public boolean pathDirty = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Rect pathBounds = new Rect();

    public MaterialShapeDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (pathDirty || !bounds.equals(pathBounds)) {
            // This is used as a radius in px. In Material it is a 0 to 1 fraction scaling the
            // corner sizes.
            float r = drawableState.interpolation;
            path.reset();
            path.addRoundRect(new RectF(bounds), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
            pathBounds.set(bounds);
            pathDirty = false;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
