/*
 * Pages through a fixed list of ForumViewPagerModel, taking each page's fragment and title from
 * the model at that position. BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older
 * FragmentStatePagerAdapter behaviour of calling setUserVisibleHint on pages, instead of capping
 * the lifecycle of off-screen ones.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Pager adapter over a list of ForumViewPagerModel: each page is the model's fragment, titled by
 * the model's title. Used by the forum, discussion, profile and payment pagers.
 */
public class ViewPager_Forum extends FragmentStatePagerAdapter {

    private final List<ForumViewPagerModel> list;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> list) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<ForumViewPagerModel> getFragmentList() {
        return list;
    }
}
