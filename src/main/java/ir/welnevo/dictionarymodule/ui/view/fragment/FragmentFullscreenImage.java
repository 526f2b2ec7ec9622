/*
 * Shows one image full screen inside a dialog and closes it from a close view or the back key. The
 * caller sets the image path with setImage before the dialog is shown. onViewCreated then restores
 * that path from saved state if the fragment was re-created, focuses the root so it receives key
 * events, looks up the child views, wires the clicks and loads the image through the injected
 * GlideTools.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.welnevo.dictionarymodule.R;
import ir.welnevo.dictionarymodule.utils.tools.GlideTools;

import org.koin.java.KoinJavaComponent;

public class FragmentFullscreenImage extends DialogFragment implements View.OnKeyListener {

    /**
     * Resolved from Koin when the fragment is constructed, so Koin must already be started by
     * then.
     */
    private final GlideTools glideTools = KoinJavaComponent.<GlideTools>inject(GlideTools.class).getValue();

    /**
     * Must be set through setImage before onViewCreated, because initSetImage reads it then; it
     * is kept in the saved state across a re-creation.
     */
    private String image;
    private ImageView imageView;
    private View imageViewClose;
    private View fullscreen_content;

    public FragmentFullscreenImage() {

    }

    private void initAction() {
        initOnClick();
        initSetImage();
    }

    private void initDismiss() {
        dismiss();
    }

    private void initOnClick() {
        // The no-op listener makes the content view clickable, so taps on it are consumed and do
        // nothing.
        fullscreen_content.setOnClickListener((v) -> doNothing(v));
        imageViewClose.setOnClickListener((v) -> dismissFromClick(v));
    }

    private void initOnDismiss(View view) {
        // The root must be focusable and focused, or key presses never reach onKey and back would
        // not dismiss through it.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
    }

    private void initSetImage() {
        glideTools.displayImageOriginal(imageView, image);
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.image);
        fullscreen_content = view.findViewById(R.id.fullscreen_content);
        imageViewClose = (View) view.findViewById(R.id.imageViewClose);
    }

    private static void doNothing(View view) {
    }

    private void dismissFromClick(View view) {
        initDismiss();
    }

    public static void onRootClick(View view) {
        doNothing(view);
    }

    public static void onCloseClick(FragmentFullscreenImage fragment, View view) {
        fragment.dismissFromClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_full_screen_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A re-created instance gets no setImage call, so the path comes from the bundle written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            image = savedInstanceState.getString("image");
        }
        // initView must run before initAction, which uses the views it finds. Any exception skips
        // the remaining steps without a message, so the image may simply not load.
        try {
            initOnDismiss(view);
            initView(view);
            initAction();
        } catch (Exception e) {
            // setup failures are ignored
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of back dismisses and is consumed. Other keys and the press itself
        // return false.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    initDismiss();
                    return true;
            }
        }
        return false;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onViewCreated reads back.
        outState.putString("image", image);
    }
}
