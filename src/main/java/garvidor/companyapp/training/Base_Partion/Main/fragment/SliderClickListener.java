/*
 * Turns a click on one of two banners into a call to Frg_Home, passing along the fragment, the
 * Ser_Sliders captured at construction and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

/**
 * Dispatches banner clicks to the Frg_Home handler selected by index.
 */
public final class SliderClickListener
        implements View.OnClickListener {

    private final Frg_Home fragment;
    private final int index;
    /**
     * Captured once at construction, so reloaded slider data reaches this listener only if a new
     * listener is created with it.
     */
    private final Ser_Sliders sliders;

    public SliderClickListener(Frg_Home fragment, Ser_Sliders sliders, int index) {
        this.index = index;
        this.fragment = fragment;
        this.sliders = sliders;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to clickBannerFirst; every other value, such as 1 or -1, goes to
        // clickBannerSecond.
        switch (index) {
            case 0: Frg_Home.clickBannerFirst(fragment, sliders, view); break;
            default: Frg_Home.clickBannerSecond(fragment, sliders, view); break;
        }
    }

}
