/*
 * Routes a click on a Frg_Home view to one of nineteen static Frg_Home handlers, chosen by the
 * index fixed at construction, passing along both the fragment and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import android.view.View;

/**
 * Dispatches view clicks to the Frg_Home handler selected by index.
 */
public final class HomeClickListener
        implements View.OnClickListener {

    /**
     * Held as a strong reference, so the fragment stays reachable for as long as a view keeps this
     * listener.
     */
    private final Frg_Home fragment;
    /**
     * Indexes 0 to 17 each map to a named handler; every other value, including negatives and 18
     * or above, falls through to clickMoreTeachers.
     */
    private final int index;

    public HomeClickListener(Frg_Home fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, an index of 10 calls clickLogoutConfirm, while an index of 42 calls
        // clickMoreTeachers, so an out-of-range index still runs a handler instead of throwing.
        switch (index) {
            case 0: Frg_Home.clickMoreTrainButton(fragment, view); break;
            case 1: Frg_Home.clickHomeAction(fragment, view); break;
            case 2: Frg_Home.clickMyTrains(fragment, view); break;
            case 3: Frg_Home.clickWallet(fragment, view); break;
            case 4: Frg_Home.clickProfile(fragment, view); break;
            case 5: Frg_Home.clickContact(fragment, view); break;
            case 6: Frg_Home.clickChannel(fragment, view); break;
            case 7: Frg_Home.clickForum(fragment, view); break;
            case 8: Frg_Home.clickQuiz(fragment, view); break;
            case 9: Frg_Home.clickDictionary(fragment, view); break;
            case 10: Frg_Home.clickLogoutConfirm(fragment, view); break;
            case 11: Frg_Home.clickCancelLogout(fragment, view); break;
            case 12: Frg_Home.clickMoreFreeFile(fragment, view); break;
            case 13: Frg_Home.clickRetrySplash(fragment, view); break;
            case 14: Frg_Home.clickMoreCategory(fragment, view); break;
            case 15: Frg_Home.clickMoreBlog(fragment, view); break;
            case 16: Frg_Home.clickMoreTrains(fragment, view); break;
            case 17: Frg_Home.clickMoreShop(fragment, view); break;
            default: Frg_Home.clickMoreTeachers(fragment, view); break;
        }
    }

}
