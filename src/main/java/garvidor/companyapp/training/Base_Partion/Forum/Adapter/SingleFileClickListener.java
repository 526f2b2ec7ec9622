/*
 * Click handler for a file in Adapter_Froum_Single, carrying the owner and the Obj_File chosen at
 * construction. Mode 0 sends them with the clicked view to openVideoPlayer; every other mode value
 * goes to showImage.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

import garvidor.companyapp.training.BaseModel.Obj_File;

public final class SingleFileClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Froum_Single owner;
    public final Obj_File file;

    public SingleFileClickListener(Adapter_Froum_Single owner, Obj_File file, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
 switch (mode) {
            case 0:
                Adapter_Froum_Single.openVideoPlayer (owner, file, view);
                break;
            default:
                Adapter_Froum_Single.showImage(owner, file, view);
 }

    }
}
