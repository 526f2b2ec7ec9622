/* Stand-in for com.github.alxrm:audiowave-progressbar (not served by any registry): only the members this app calls. */
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sound wave drawn as vertical chunks from scaled samples (0..127); the part before the progress (0..100) is
 * drawn dark. Dragging over it moves the progress and tells the listener.
 */
public class AudioWaveView extends View {

    private final Paint played = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waiting = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] samples = new byte[0];
    private float progress;
    private OnProgressListener listener;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        played.setColor(Color.rgb(0x00, 0xA2, 0xA4));
        waiting.setColor(Color.rgb(0xC0, 0xC0, 0xC0));
    }

    public void setScaledData(byte[] data) {
        samples = data == null ? new byte[0] : data;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (samples.length == 0 || getWidth() == 0) {
            return;
        }
        float step = getWidth() / (float) samples.length;
        float middle = getHeight() / 2f;
        for (int i = 0; i < samples.length; i++) {
            float half = Math.max(1, Math.abs(samples[i]) / 127f * middle);
            Paint paint = (i + 1) * 100f / samples.length <= progress ? played : waiting;
            canvas.drawRect(i * step, middle - half, i * step + step * 0.6f, middle + half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || getWidth() == 0) {
            return false;
        }
        float at = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTracking(at);
                break;
            case MotionEvent.ACTION_MOVE:
                setProgress(at);
                listener.onProgressChanged(at, true);
                break;
            case MotionEvent.ACTION_UP:
                setProgress(at);
                listener.onProgressChanged(at, true);
                listener.onStopTracking(at);
                break;
            default:
                break;
        }
        return true;
    }
}
