/*
 * Keeps two parallel lists, one of fragments and one of tab titles, which addFragment fills
 * together so that index i in each refers to the same page. getTitle serves the tab labels and
 * createFragment serves the pages, both looked up by the same position. Pages must be added before
 * the pager reads the count.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the messenger hub's ViewPager2: the fragments in the order they were added, each with
 * the title its tab shows.
 */
public class MessengerTabAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MessengerTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Throws IndexOutOfBoundsException for a position that was never added.
     */
    public String getTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
