/*
 * Extends a text view so that its compound drawables get fixed pixel sizes from XML, with an
 * optional tint. It keeps those sizes by resizing whenever the drawables, the color or a String
 * text is set. All sizing goes through setDrawablesSize, which pairs each of the four relative
 * slots with its stored width and height and hands them to setDrawableBounds.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvidor.barexamlibrary.R;

public class TextImageView2 extends AppCompatTextView {

    /**
     * 0 means no tint. Each size field also uses 0 for "not given", which setDrawableBounds fills
     * in from the drawable's aspect ratio.
     */
    private int drawableColor = 0;
    private int mStartWidth = 0;
    private int mStartHeight = 0;
    private int mTopWidth = 0;
    private int mTopHeight = 0;
    private int mEndWidth = 0;
    private int mEndHeight = 0;
    private int mBottomWidth = 0;
    private int mBottomHeight = 0;

    /**
     * Skips init, so every size and the color stay 0.
     */
    public TextImageView2(@NonNull Context context) {
        super(context);
    }

    public TextImageView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextImageView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the TextImageView attributes declared in the imported library R class, not the
        // app's own.
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        mStartWidth = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartWidth, 0);
        mStartHeight = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartHeight, 0);
        mTopWidth = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0);
        mTopHeight = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0);
        mEndWidth = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndWidth, 0);
        mEndHeight = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndHeight, 0);
        mBottomWidth = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0);
        mBottomHeight = att.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0);
        drawableColor = att.getColor(R.styleable.TextImageView_drawableColor, 0);

        att.recycle();

        setDrawablesSize();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        try {
            // Resize errors are printed and swallowed, leaving the drawables as super set them.
            setDrawablesSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDrawableBounds(Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            if (drawableColor != 0) {
                // SRC_IN keeps the drawable's alpha shape and replaces its colors with
                // drawableColor.
                drawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN);
            }
            // When both sizes are 0, neither branch below runs and the bounds stay empty at
            // 0,0,0,0.
            if (width == 0 || height == 0) {
                int x = drawable.getIntrinsicHeight();
                int y = drawable.getIntrinsicWidth();
                // keep the drawable's aspect ratio for the missing dimension
                double d = (double) x / y;

                // d is intrinsic height over width. For a 24-wide, 48-high icon d = 2, so height
                // 60 gives width 60 / 2 = 30, and width 40 gives height 80.
                Rect rect = drawable.getBounds();
                if (width == 0 && height != 0) {
                    rect.right = (int) (rect.bottom / d);
                    drawable.setBounds(rect);
                }
                if (width != 0 && height == 0) {
                    rect.bottom = (int) (rect.right * d);
                    drawable.setBounds(rect);
                }
            }
        }
    }

    public void setDrawableColor(@ColorInt int color) {
        // Passing 0 leaves any filter set earlier in place, since setDrawableBounds only applies a
        // non-zero color.
        drawableColor = color;
        setDrawablesSize();
    }

    public void setDrawablesSize() {
        // The relative array is ordered start, top, end, bottom, matching cases 0 to 3 below.
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = null;
            int width = 0;
            int height = 0;
            switch (i) {
                case 0: {
                    drawable = drawables[0];
                    width = mStartWidth;
                    height = mStartHeight;
                    break;
                }
                case 1: {
                    drawable = drawables[1];
                    width = mTopWidth;
                    height = mTopHeight;

                    break;
                }
                case 2: {
                    drawable = drawables[2];
                    width = mEndWidth;
                    height = mEndHeight;
                    break;
                }
                case 3: {
                    drawable = drawables[3];
                    width = mBottomWidth;
                    height = mBottomHeight;
                    break;
                }
            }
            setDrawableBounds(drawable, width, height);
        }
        // Calls super directly, so the overridden setCompoundDrawablesRelative does not resize
        // again and recurse; reinstalling the drawables makes the view pick up their new bounds.
        super.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Overloads setText(CharSequence), so only calls whose argument is statically a String get the
     * resize.
     */
    public void setText(String text) {
        super.setText(text);
        setDrawablesSize();
    }
}
