/*
 * Serves the main screen's pages from a list that addFrag fills, so the order of addFrag calls is
 * the page order. All pages must be added before the adapter is attached to the pager, because
 * nothing here tells the pager that the count changed.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of Act_Main's ViewPager2, in the order they are added (profile, my trainings, messages,
 * home).
 */
public class ViewPagerFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFrag(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance added earlier instead of building a new one. The position must be
        // below the number of pages added.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
