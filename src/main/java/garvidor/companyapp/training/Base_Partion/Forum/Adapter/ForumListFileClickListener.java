/*
 * Click handler for a file attachment in Adapter_Forum_List, holding the owner and the Obj_File
 * fixed at construction. Mode 0 calls playVideo with them and the clicked view; any other mode
 * value calls showPicture instead.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

import garvidor.companyapp.training.BaseModel.Obj_File;

public final class ForumListFileClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Forum_List owner;
    public final Obj_File file;
    public ForumListFileClickListener(Adapter_Forum_List owner, Obj_File file, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View it) {
     switch (mode) {
            case 0:
                Adapter_Forum_List.playVideo( owner, file, it);
                break;
            default:
                Adapter_Forum_List.showPicture( owner, file, it);
     }

    }
}
