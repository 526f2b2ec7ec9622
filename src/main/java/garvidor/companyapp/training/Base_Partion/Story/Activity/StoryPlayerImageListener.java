/*
 * Glide listener for story images. When the image is ready it starts the owner's progress view at
 * the current story and posts a StoryPlayerRunnable 50 ms later. A failed load only shows a toast,
 * so that story's timer is not started here. Both callbacks return false, letting Glide continue
 * its normal handling.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class StoryPlayerImageListener implements RequestListener<Drawable> {

    private final StoryPlayerActivity owner;

    public StoryPlayerImageListener(StoryPlayerActivity owner) {
        this.owner = owner;
    }

    public static void resumeStories(StoryPlayerImageListener listener) {
        listener.owner.getStoriesProgressView().resume();
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        resumeAfterImageLoad();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Toast.makeText(owner, "Failed to load image.", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void resumeAfterImageLoad() {
        owner.getStoriesProgressView().startStories(owner.getCounter());
        new Handler().postDelayed(new StoryPlayerRunnable(3, this), 50);
    }

}
