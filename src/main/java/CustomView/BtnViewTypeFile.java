/*
 * Subclass of BtnView that adds only a static login entry point and the constructor used when the
 * view is inflated from a layout with attributes.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * BtnView used as a file-type filter button (pdf, video, voice, image) on the course screen.
 */
public class BtnViewTypeFile extends BtnView {

    /**
     * Static entry point for ClickDispatcher case 1; as BtnView's, it needs the login dialog to
     * exist.
     */
    public static void startLoginFromDialog(BtnViewTypeFile btnViewTypeFile, Context context, View v) {
        // This button is passed in as the BtnView argument, so BtnView's own handling runs
        // unchanged.
        BtnView.startLoginFromDialog(btnViewTypeFile, context, v);
    }

    public BtnViewTypeFile(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
