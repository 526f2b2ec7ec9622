/*
 * Vote click handler for Adapter_Froum_Single rows, carrying the owner, the position and the
 * holder. Mode 0 calls onLikeClick and any other value calls onDislikeClick. Position and holder
 * are fixed when the listener is built, so it reports that position even if the holder is later
 * rebound.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class SingleHolderClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Froum_Single owner;
    public final int position;
    public final Adapter_Froum_Single.ItemViewHolder holder;

    public SingleHolderClickListener(Adapter_Froum_Single owner,int position, Adapter_Froum_Single.ItemViewHolder holder,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View textV1) {
         switch (mode) {
            case 0:
                Adapter_Froum_Single.onLikeClick( owner, position, holder, textV1);
                break;
            default:
                Adapter_Froum_Single.onDislikeClick( owner, position, holder, textV1);
        }
    }
}
