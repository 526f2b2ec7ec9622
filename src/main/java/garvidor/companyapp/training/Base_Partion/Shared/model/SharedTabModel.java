/*
 * Pairs a tab title with its Fragment; both are fixed at construction, so a page cannot be
 * retitled or swapped in place.
 */
package garvidor.companyapp.training.Base_Partion.Shared.model;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its tab title and the fragment shown under it.
 */
public class SharedTabModel {
    private final String title;
    private final Fragment fragment;

    public SharedTabModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
