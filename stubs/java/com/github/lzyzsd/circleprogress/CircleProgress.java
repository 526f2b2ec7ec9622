/* Stand-in for com.github.lzyzsd:circleprogress (CircleProgress, not served by any registry): only the members this app calls. */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to the progress (0 to 100), with the percentage written in
 * its middle. Only the profile screen's binding names it; no call sets anything on it yet.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    /**
     * Only View gets the attributes here; the library's view also reads its own styled attributes
     * from them, such as its colours and progress.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        oval.set(0, 0, size, size);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        // The filled part is the circle segment below a chord at the progress height.
        float angle = (float) Math.toDegrees(Math.acos(1 - 2 * progress / 100f));
        paint.setColor(Color.rgb(72, 165, 224));
        canvas.drawArc(oval, 90 - angle, 2 * angle, false, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
