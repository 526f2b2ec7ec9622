/*
 * Routes clicks on an FAQ answer's media to Adapter_FAQ's static handlers, carrying the row
 * position and action type fixed at construction.
 */
package faq_click;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;

/**
 * Clicks on an answer's media in the FAQ list, for the row at position: 0 the dialog's confirm
 * (stop the running player, then play the voice), 1 open the video, 2 show the image, any other
 * value play the voice.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final int type;
    public final Adapter_FAQ adapter;
    /**
     * The position given at construction stays fixed, so a row rebound at another position needs a
     * new listener.
     */
    public final int position;

    public FaqClickListener(Adapter_FAQ adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each branch gets the same adapter, position and clicked view.
        switch (type) {
            case 0:
                Adapter_FAQ.invokeStopVoice(adapter, position, v);
                break;
            case 1:
                Adapter_FAQ.invokeOpenVideo(adapter, position, v);
                break;
            case 2:
                Adapter_FAQ.invokeShowImage(adapter, position, v);
                break;
            default:
                Adapter_FAQ.invokePlayVoice(adapter, position, v);
        }
    }
}
