/*
 * Mutable holder with plain getters and setters; it keeps no invariants, so a field left unset
 * reads as null. Adapter_UserFavoriteTab uses title for the page title, f_uuid for the fragment's
 * describe_uuid argument, and the stored fragment as the page itself.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Model;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;

/**
 * One favourites tab, built by UserFavoritePresenter from a tab type of the server: its shown
 * title, its type, the uuid the tab's list is asked with, and the page's fragment.
 */
public class UserFavoriteViewPagerModel {
    private String title;
    private String type;
    private String f_uuid;
    /**
     * The pager gets this same instance every time it asks for the page.
     */
    private Frg_User_Favorite fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public Frg_User_Favorite getFragment() {
        return fragment;
    }

    public void setFragment(Frg_User_Favorite fragment) {
        this.fragment = fragment;
    }
}
