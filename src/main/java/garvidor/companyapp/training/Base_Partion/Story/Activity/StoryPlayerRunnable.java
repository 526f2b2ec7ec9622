package garvidor.companyapp.training.Base_Partion.Story.Activity;

/**
 * Runs one of several StoryPlayerActivity actions, picked by index, so a single class can be
 * posted to a handler for each. Indexes 0 to 2 cast the target to StoryPlayerActivity; any other
 * index casts it to StoryPlayerImageListener, whose image-loaded step posts index 3.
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
            default:
                StoryPlayerImageListener.resumeStories((StoryPlayerImageListener) obj);
                return;
        }
    }
}
