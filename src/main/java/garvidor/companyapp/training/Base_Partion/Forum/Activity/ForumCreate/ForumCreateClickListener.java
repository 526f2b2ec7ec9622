/*
 * Routes clicks on the forum creation screen to one of five static handlers on Act_Forum_Create.
 * The action code is fixed at construction, so one listener class can serve several views, each
 * built with its own code.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.view.View;

public final class ForumCreateClickListener implements View.OnClickListener {
    public final int action;
    public final Act_Forum_Create activity;

    public ForumCreateClickListener(Act_Forum_Create act_Forum_Create, int i) {
        this.action = i;
        this.activity = act_Forum_Create;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Act_Forum_Create.onBackClick(activity, view);
                return;
            case 1:
                Act_Forum_Create.onCategoryClick(activity, view);
                return;
            case 2:
                Act_Forum_Create.onSubmitClick(activity, view);
                return;
            case 3:
                Act_Forum_Create.onFileClick(activity, view);
                return;
            // Codes 0 to 3 have their own handlers; every other value, negative or larger, falls
            // to the delete-file handler, so a new action needs its own case above this default.
            default:
                Act_Forum_Create.onDeleteFileClick(activity, view);
                return;
        }
    }
}
