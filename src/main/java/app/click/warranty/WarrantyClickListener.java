/*
 * Dispatches a click on a warranty list item to one of five static actions on the adapter, passing
 * the adapter, the item position captured when the listener was built, and the clicked view.
 */
package app.click.warranty;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Warranty.data.Adapter_Warranty;

public final class WarrantyClickListener implements View.OnClickListener {
    public final int type;
    public final Adapter_Warranty adapter;
    /**
     * Fixed at construction, so if the list changes afterwards the handler still receives this
     * original position.
     */
    public final int position;
    public WarrantyClickListener(Adapter_Warranty adapter, int position, int type) { this.type = type; this.adapter = adapter; this.position = position; }
    @Override
    public final void onClick(View v) {
        // Types 0 to 3 each pick a specific action; any other value, such as 7 or -1, goes to
        // showPicture.
        switch (type) {
            case 0:
                Adapter_Warranty.stopServiceAndPlayVoice(adapter, position, v);
                break;
            case 1:
                Adapter_Warranty.playVoice(adapter, position, v);
                break;
            case 2:
                Adapter_Warranty.playVideo(adapter, position, v);
                break;
            case 3:
                Adapter_Warranty.openPdf(adapter, position, v);
                break;
            default:
                Adapter_Warranty.showPicture(adapter, position, v);
        }
    }
}
