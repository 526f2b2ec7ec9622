/*
 * Forwards a click to Adapter_Froum_Single with the owner, the position captured at construction
 * and the clicked view. Mode 0 calls stopAndPlayVoice; any other value calls openAnswerCreate, so
 * an unexpected mode opens answer creation.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class SingleClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Froum_Single owner;
    public final int position;

    public SingleClickListener(Adapter_Froum_Single owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View textV) {
 switch (mode) {
            case 0:
                Adapter_Froum_Single.stopAndPlayVoice( owner, position, textV);
                break;
            default:
                Adapter_Froum_Single.openAnswerCreate(owner, position, textV);
 }

    }
}
