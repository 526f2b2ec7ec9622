/*
 * Subclass of TextImageView2 that only forwards the three standard view constructors, so it
 * behaves as its parent does.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text view with sized, optionally tinted compound drawables (the drawable* attributes), as
 * TextImageView2; used for the bottom navigation buttons.
 */
public class TextImageView extends TextImageView2 {

    public TextImageView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML; attrs reach TextImageView2 unchanged.
     */
    public TextImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
