package garvidor.companyapp.training.Base_Partion.Story.Activity;

/**
 * Runs one of several StoryPlayerActivity actions, picked by index, so a single class can be
 * posted to a handler for each. The target must match the index: indexes 0 to 2 cast it to
 * StoryPlayerActivity, any other to StoryPlayerActivity$2.
 */
public final class StoryPlayerRunnable implements Runnable {
    public final int index;
    public final Object target;

    public StoryPlayerRunnable(int index, Object obj) {
        this.index = index;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.index;
        Object obj = this.target;
        switch (action) {
            case 0:
                StoryPlayerActivity.pauseStories((StoryPlayerActivity) obj);
                return;
            case 1:
                StoryPlayerActivity.updateDescriptionLines((StoryPlayerActivity) obj);
                return;
            case 2:
                StoryPlayerActivity.resumeStories((StoryPlayerActivity) obj);
                return;
            // Every index above 2 lands here, so a new action needs its own case before this
            // default.
            default:
                StoryPlayerActivity$2.runScheduled((StoryPlayerActivity$2) obj);
                return;
        }
    }
}
