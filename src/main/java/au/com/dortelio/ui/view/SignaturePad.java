/*
 * Records finger strokes into a single Path, redraws it after every touch, and can render it onto
 * white as a bitmap for export. isEmpty turns false on the first touch event and nothing here sets
 * it back.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the strokes of a finger; empty until the first stroke.
 */
public class SignaturePad extends View {
    public boolean isEmpty = true;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignaturePad(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width of 4 dp, for example 12 pixels at density 3.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event starts a new subpath, and every other event extends it, so separate strokes
        // are not joined to each other.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
        else path.lineTo(event.getX(), event.getY());
        isEmpty = false;
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public Bitmap getSignatureBitmap() {
        // Sized to the view, so the view must be laid out first; createBitmap throws when the
        // width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
