/*
 * Forwards every story click, with its arguments unchanged, to the static
 * Frg_Home.onOfflineStoryClick. It holds no fragment or other state, so a single instance can
 * serve any number of adapters.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import android.widget.ImageView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;

public final class StoryClickListener
        implements Adapter_Story.OnStoryClickListener {

    @Override
    public final void onStoryClick(String title, int index, long storyId,
            List items, ImageView view) {
        Frg_Home.onOfflineStoryClick(title, index, storyId, items, view);
    }

}
