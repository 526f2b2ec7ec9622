/*
 * Routes a click on a gallery row to one of Adapter_Gallery's static handlers, chosen by an
 * integer type fixed at construction together with the adapter and row position.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Adapter;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final int type;
    public final Adapter_Gallery gallery;
    public final int position;

    public GalleryClickListener(Adapter_Gallery adapterGallery, int position, int type) {
        this.type = type;
        this.gallery = adapterGallery;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        int itemPosition = this.position;
        Adapter_Gallery adapterGallery = this.gallery;
        // Type 0 goes to the like handler, 1 to stop-voice, 2 to video, 3 to image, and any other
        // value, such as 4 or -1, to the voice handler.
        switch (clickType) {
            case 0:
                Adapter_Gallery.callLikeClick(adapterGallery, itemPosition, view);
                return;
            case 1:
                Adapter_Gallery.callStopVoiceClick(adapterGallery, itemPosition, view);
                return;
            case 2:
                Adapter_Gallery.callVideoClick(adapterGallery, itemPosition, view);
                return;
            case 3:
                Adapter_Gallery.callImageClick(adapterGallery, itemPosition, view);
                return;
            default:
                Adapter_Gallery.callVoiceClick(adapterGallery, itemPosition, view);
                return;
        }
    }
}
