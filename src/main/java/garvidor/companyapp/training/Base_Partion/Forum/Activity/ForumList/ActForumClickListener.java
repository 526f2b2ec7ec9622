/*
 * Routes a click to one of four Act_Forum actions, chosen by the id given at construction: 0 goes
 * back, 1 opens the filter, 2 starts a new conversation, and any other id toggles membership.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;

final class ActForumClickListener implements View.OnClickListener {

    private final int clickId;
    private final Act_Forum forum;

    ActForumClickListener(Act_Forum forum, int clickId) {
        this.clickId = clickId;
        this.forum = forum;
    }

    @Override
    public final void onClick(View v) {
        switch (clickId) {
            case 0:
                this.forum.back();
                break;

            case 1:
                this.forum.iv_filter();
                break;

            case 2:
                this.forum.tv_add_conversation();
                break;

            // Id 3 and any unexpected id both end up here.
            default:
                this.forum.tv_membership();
        }
    }

}
