/*
 * Backs a ViewPager with a list of tab models. The pager asks for getCount and getItem, and
 * getItem returns the fragment already stored in the model after writing a fresh arguments bundle
 * into it. Titles and uuids are read from the same list by position, so every view stays in step
 * with that list.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

/**
 * Pages of the favourites screen, one per tab type; each page's fragment gets its tab's uuid
 * ("describe_uuid") as an argument.
 */
public class Adapter_UserFavoriteTab extends FragmentStatePagerAdapter {
    private final List<UserFavoriteViewPagerModel> list;

    public Adapter_UserFavoriteTab(FragmentManager fragmentManager, List<UserFavoriteViewPagerModel> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = list.get(position).getFragment();
        Bundle args = new Bundle();
        args.putString("describe_uuid", list.get(position).getF_uuid());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    public String getUUID(int position) {
        return list.get(position).getF_uuid();
    }
}
