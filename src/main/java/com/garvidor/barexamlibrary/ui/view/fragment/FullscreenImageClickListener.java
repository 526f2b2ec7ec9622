/*
 * Sends a root-view click to one of two static onRootClick handlers chosen by type. 0 reaches
 * FragmentFullscreenSliderImage in this package and any other value reaches the imported
 * FragmentFullscreenImage; no fragment instance is held or passed.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage;

public final class FullscreenImageClickListener implements View.OnClickListener {
    // Selects which fullscreen image screen handles the click.
    public final int type;

    public FullscreenImageClickListener(int i) {
        this.type = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FragmentFullscreenSliderImage.onRootClick(view);
                return;
            default:
                FragmentFullscreenImage.onRootClick(view);
                return;
        }
    }
}
