/*
 * Sends one of three button roles to Pdfact by a fixed index, so one class serves several buttons,
 * each built with its own index.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;

/**
 * Click listener of Pdfact's buttons: index 0 is the back icon, 1 the previous page and any other
 * index the next page; each goes to the activity's static entry point.
 */
public final class PdfClickListener implements View.OnClickListener {
    public final Pdfact activity;
    public final int index;

    public PdfClickListener(Pdfact activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Any index other than 0 or 1, such as 2 or -1, also falls to the next-page case.
                Pdfact.invokeBackClick(activity, v);
                break;
            case 1:
                Pdfact.invokePreClick(activity, v);
                break;
            default:
                Pdfact.invokeNextClick(activity, v);
                break;
        }
    }
}
