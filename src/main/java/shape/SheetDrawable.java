package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The sheet's background: its bounds in one colour, the top corners rounded by
 * state.cornerProgress px. The path is rebuilt only when dirty or the bounds changed.
 */
public final class SheetDrawable extends Drawable {
    public static final class State {
        public float cornerProgress;
    }

    public final State state = new State();
    public boolean dirty = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Rect pathBounds = new Rect();

    public SheetDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (dirty || !bounds.equals(pathBounds)) {
            float r = state.cornerProgress;
            path.reset();
            path.addRoundRect(new RectF(bounds), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
            pathBounds.set(bounds);
            dirty = false;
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
