/*
 * Turns a forum-list row click into one of two static calls on Adapter_Forum_List, passing the
 * owner, the position fixed at construction and the clicked view. Mode 0 selects
 * stopServiceAndPlayVoice; every other value falls through to openForumSingle.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;

public final class ForumListClickListener implements View.OnClickListener {
   public final int mode;
    public final Adapter_Forum_List owner;
    public final int position;
    public ForumListClickListener(Adapter_Forum_List owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View itemView) {
      switch (mode) {
            case 0:
                Adapter_Forum_List.stopServiceAndPlayVoice( owner, position, itemView);
                break;
            default:
                Adapter_Forum_List.openForumSingle( owner, position, itemView);
      }

    }
}
