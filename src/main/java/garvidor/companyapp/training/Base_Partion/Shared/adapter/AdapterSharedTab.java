/*
 * Turns a list of tab models into ViewPager pages, one page per element in list order, with each
 * page's fragment and title taken from its model. The page count is the list size at the moment
 * the pager asks for it.
 */
package garvidor.companyapp.training.Base_Partion.Shared.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Shared.model.SharedTabModel;

public class AdapterSharedTab extends FragmentPagerAdapter {
    private final List<SharedTabModel> mFragmentTabList;

    public AdapterSharedTab(FragmentManager fm, List<SharedTabModel> mFragmentTabList) {
        // With this behaviour flag, only the page on screen is resumed, and neighbouring pages are
        // held at the started state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentTabList = mFragmentTabList;
    }


    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it has no fragment for the position, so the model must
        // return a ready fragment. An index outside the list throws.
        return mFragmentTabList.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTabList.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return mFragmentTabList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never destroyed, so their fragments stay alive.
    }
}
