/*
 * Parses HTML into spans. Each img gets a placeholder drawable that Glide fills later, after which
 * the text is set again so the layout grows to the picture. After parsing, showHtml can wrap image
 * spans in click spans and replace link spans with ones that also notify a listener. Expand and
 * collapse share the expanded and animating flags: each animation drives the layout height frame
 * by frame, then hands the height back to WRAP_CONTENT.
 */
package garvidor.companyapp.training.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML text (descriptions from the server) with clickable links and with its images loaded
 * by Glide. A click on an image can be reported with the list of all image urls of the text.
 * The view can also be collapsed to the maxLines of its layout and expanded to the whole text
 * with an animation.
 */
public class RichText extends CustomTextView {

    /**
     * A click on an image of the text: every image url of the text, in order, and the index of
     * the clicked one.
     */
    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int clickedPosition);
    }

    /**
     * A click on a link of the text, after the link has been opened.
     */
    public interface OnRichTextLinkClickListener {
        void linkClicked();
    }

    /**
     * Length in milliseconds of both the expand and the collapse animation.
     */
    private long animationDuration = 300L;
    private TimeInterpolator expandInterpolator = new AccelerateDecelerateInterpolator();
    private TimeInterpolator collapseInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * The line limit that collapse returns to. It is read once in the constructor, so a later
     * setMaxLines call does not change it.
     */
    private int collapsedMaxLines;
    /**
     * Flipped when an animation starts rather than when it ends. A toggle during an animation is
     * therefore refused by the animating check instead of reversing the animation.
     */
    private boolean expanded;
    /**
     * Set from the animator's start until onAnimationEnd; expand and collapse return at once while
     * it is true.
     */
    private boolean animating;

    public RichText(Context context) {
        super(context);
        // Read after super(), so the maxLines applied from the layout attributes becomes the
        // collapsed limit.
        collapsedMaxLines = getMaxLines();
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedMaxLines = getMaxLines();
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        collapsedMaxLines = getMaxLines();
    }

    /**
     * Shows the HTML text; images are loaded with the given context.
     */
    public void setRichText(String html, Context context) {
        // No listener is set here. Images stay plain, and links still open through the movement
        // method but notify nobody.
        showHtml(html, context, null, null);
    }

    public void setRichText(String html, OnRichTextImageClickListener imageClickListener) {
        showHtml(html, getContext(), imageClickListener, null);
    }

    public void setRichText(String html, OnRichTextLinkClickListener linkClickListener) {
        showHtml(html, getContext(), null, linkClickListener);
    }

    private void showHtml(String html, Context context, final OnRichTextImageClickListener imageClickListener,
                          final OnRichTextLinkClickListener linkClickListener) {
        // A null html is shown as empty text. The getter is called once per img during parsing and
        // returns a placeholder at once, so parsing never waits for a download.
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                new GlideImageGetter(context), null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);

        // All urls are gathered first so every click span shares one list and only the index
        // differs. The index is the image span's place in the array that getSpans returns.
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan imageSpan : imageSpans) {
            imageUrls.add(imageSpan.getSource());
        }
        if (imageClickListener != null) {
            for (int i = 0; i < imageSpans.length; i++) {
                final int position = i;
                // The click span covers the same range as its image span, so LinkMovementMethod
                // passes a touch on the picture to it.
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        imageClickListener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(imageSpans[i]), text.getSpanEnd(imageSpans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (linkClickListener != null) {
            for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(urlSpan);
                int end = text.getSpanEnd(urlSpan);
                // The old span is removed before the new one is set, so that only one link span
                // covers the range.
                text.removeSpan(urlSpan);
                text.setSpan(new URLSpan(urlSpan.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        // super.onClick opens the URL first; the listener runs after it.
                        super.onClick(widget);
                        linkClickListener.linkClicked();
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
        // Without this movement method, no ClickableSpan or URLSpan in the text receives clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Aligns the text horizontally; the vertical gravity stays.
     */
    public void setTextAlign(Paint.Align align) {
        int horizontal;
        if (align == Paint.Align.CENTER) {
            horizontal = Gravity.CENTER_HORIZONTAL;
        } else if (align == Paint.Align.RIGHT) {
            horizontal = Gravity.RIGHT;
        } else {
            horizontal = Gravity.LEFT;
        }
        // The vertical bits of the current gravity are kept and the horizontal ones replaced:
        // TOP|LEFT with CENTER gives TOP|CENTER_HORIZONTAL. A null align counts as LEFT.
        setGravity((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | horizontal);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Sets both directions at once; the two setters below can then override one side.
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * Grows the view from its collapsed height to the height of the whole text.
     */
    public void expand() {
        if (expanded || animating) {
            return;
        }
        final int startHeight = getHeight();
        // maxLines is lifted before measuring so the result is the height of the whole text. The
        // width is fixed to the current one and the height is left free.
        setMaxLines(Integer.MAX_VALUE);
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int endHeight = getMeasuredHeight();
        expanded = true;
        // No end action is needed: the unlimited maxLines stays, so the final WRAP_CONTENT shows
        // the full text.
        animateHeight(startHeight, endHeight, expandInterpolator, null);
    }

    /**
     * Shrinks the view back to the maxLines of its layout.
     */
    public void collapse() {
        if (!expanded || animating) {
            return;
        }
        final int startHeight = getHeight();
        int endHeight = startHeight;
        // The target is the top of line collapsedMaxLines, which is the bottom of the last line
        // kept, plus the paddings. For example, 3 lines of 40 px with 10 px top and bottom padding
        // give 120 + 20 = 140. If the text is no longer than the limit, the height does not
        // change.
        if (getLayout() != null && collapsedMaxLines > 0 && getLineCount() > collapsedMaxLines) {
            endHeight = getLayout().getLineTop(collapsedMaxLines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
        }
        expanded = false;
        // maxLines is restored only after the animation, so the hidden lines stay drawn while the
        // view shrinks and are cut off only at the end.
        animateHeight(startHeight, endHeight, collapseInterpolator, new Runnable() {
            @Override
            public void run() {
                if (collapsedMaxLines > 0) {
                    setMaxLines(collapsedMaxLines);
                }
            }
        });
    }

    private void animateHeight(int startHeight, int endHeight, TimeInterpolator interpolator, final Runnable atEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(animationDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    // Each frame writes the animated height into the layout params and applies
                    // them again to request a new layout. Without layout params nothing moves, but
                    // the animation still ends and clears the flag.
                    params.height = (int) animation.getAnimatedValue();
                    setLayoutParams(params);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end action runs before the height returns to WRAP_CONTENT, so after a
                // collapse the wrapped height is measured with the restored maxLines.
                if (atEnd != null) {
                    atEnd.run();
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
                animating = false;
            }
        });
        animating = true;
        animator.start();
    }

    /**
     * Gives each &lt;img&gt; an empty drawable at once and fills it when Glide has the picture; the
     * picture is scaled down to the view's width when wider.
     */
    private class GlideImageGetter implements Html.ImageGetter {
        private final Context context;

        GlideImageGetter(Context context) {
            // Only the application context is kept, so the getter holds no reference to the
            // context passed in. Glide requests made with it are not tied to a screen's lifecycle.
            this.context = context.getApplicationContext();
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder is returned at once with empty bounds, so the image takes no space
            // until it loads. An empty source never loads and stays that way.
            final LoadedDrawable drawable = new LoadedDrawable();
            if (TextUtils.isEmpty(source)) {
                return drawable;
            }
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // The room inside the paddings. Before the first layout getWidth() is 0, so
                    // the picture keeps its own size.
                    int maxWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        // Scaled with its aspect ratio kept: a 1600x900 picture in an 800 px wide
                        // area becomes 800x450.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                    bitmapDrawable.setBounds(0, 0, width, height);
                    drawable.setDrawable(bitmapDrawable);
                    // Both drawables get the size: the ImageSpan measures the outer one, while the
                    // inner one is the one drawn.
                    drawable.setBounds(0, 0, width, height);
                    // Setting the current text again makes the TextView measure the image spans
                    // anew, now with the loaded size.
                    setText(getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return drawable;
        }
    }

    /**
     * Draws the picture once it is loaded, nothing before.
     */
    private static class LoadedDrawable extends BitmapDrawable {
        /**
         * A transparent colour with no bounds draws nothing, which is what shows before loading.
         */
        private Drawable drawable = new ColorDrawable(0);

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            // All drawing goes to the inner drawable, so the bitmap-less base is never drawn.
            drawable.draw(canvas);
        }
    }
}
