/*
 * Routes a click on a story player view to one of six StoryPlayerActivity handlers, chosen by the
 * index fixed at construction, so one listener class can serve every button.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.view.View;

public final class StoryPlayerClickListener implements View.OnClickListener {
    public final int index;
    public final StoryPlayerActivity activity;

    public StoryPlayerClickListener(StoryPlayerActivity storyPlayerActivity, int index) {
        this.index = index;
        this.activity = storyPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.index;
        StoryPlayerActivity storyPlayerActivity = this.activity;
        // Indexes 0 to 4 map to action, more, reverse, skip and close. Any other value, including
        // a negative one, falls through to onPointClicked, so index 7 acts as a point click.
        switch (action) {
            case 0:
                StoryPlayerActivity.onActionClicked(storyPlayerActivity, view);
                break;
            case 1:
                StoryPlayerActivity.onMoreClicked(storyPlayerActivity, view);
                break;
            case 2:
                StoryPlayerActivity.onReverseClicked(storyPlayerActivity, view);
                break;
            case 3:
                StoryPlayerActivity.onSkipClicked(storyPlayerActivity, view);
                break;
            case 4:
                StoryPlayerActivity.onCloseClicked(storyPlayerActivity, view);
                break;
            default:
                StoryPlayerActivity.onPointClicked(storyPlayerActivity, view);
                break;
        }
    }
}
