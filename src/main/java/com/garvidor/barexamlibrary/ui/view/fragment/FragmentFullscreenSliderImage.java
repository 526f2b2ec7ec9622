/*
 * Displays one image URL full screen in a dialog fragment, loading it with an injected GlideTools.
 * The caller sets the URL with setImage before showing the dialog. The URL is also written to the
 * saved state and read back in onCreate, so a recreated dialog, which gets no setImage call, still
 * has it. onViewCreated finds the views, loads the image and makes the close button dismiss the
 * dialog.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.utils.tools.GlideTools;

import org.koin.java.KoinJavaComponent;

/**
 * A quiz image (slider or question) shown full screen; closes with its close button.
 */
public class FragmentFullscreenSliderImage extends DialogFragment {
    /**
     * Resolved from Koin once, when the fragment object is created.
     */
    private final GlideTools glideTools = KoinJavaComponent.<GlideTools>inject(GlideTools.class).getValue();
    private String image;
    private ImageView imageView;
    private View imageViewClose;
    private View fullscreen_content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated instance has saved state; a new one keeps the value from setImage.
        if (savedInstanceState != null) {
            image = savedInstanceState.getString("image");
        }
        // No title plus the platform's black full-screen theme make the dialog cover the whole
        // screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image", image);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.image);
        fullscreen_content = view.findViewById(R.id.fullscreen_content);
        imageViewClose = view.findViewById(R.id.imageViewClose);
        fullscreen_content.setOnClickListener(new FullscreenImageClickListener(0));
        imageViewClose.setOnClickListener(v -> onCloseClick(this, v));
        // The image loads last, after the views are found; a null image is passed on as is.
        glideTools.displayImage(imageView, image);
    }

    /**
     * Taps on the image itself are taken and do nothing.
     */
    public static void onRootClick(View view) {
    }

    public static void onCloseClick(FragmentFullscreenSliderImage fragment, View view) {
        fragment.dismiss();
    }

    public void setImage(String image) {
        this.image = image;
    }
}
