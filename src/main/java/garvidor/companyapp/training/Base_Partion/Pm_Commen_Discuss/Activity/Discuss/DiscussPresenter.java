/*
 * Creates the page models for the discussion screen, each a localized title from resources paired
 * with a new fragment instance, and hands the ordered list to Disscuss_View in one call. Nothing
 * is loaded from the network here, and every call to OnCreateOrders builds fresh fragments.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.R;

/**
 * Builds the two pages of Act_Discuss in the order its casts rely on: page 0 the user's own
 * questions (Frg_MyDiscuss), page 1 all questions (Frg_AllDiscuss).
 */
public class DiscussPresenter {

    private final Context context;
    private final Disscuss_View disscussView;

    public DiscussPresenter(Context context, Disscuss_View disscussView) {
        this.context = context;
        this.disscussView = disscussView;
    }

    /**
     * New pages must be added after these two, so the indices the screen relies on stay the same.
     */
    public void OnCreateOrders() {
        List<ForumViewPagerModel> list = new ArrayList<>();

        ForumViewPagerModel myPage = new ForumViewPagerModel();
        myPage.setTitle(context.getResources().getString(R.string.mydiscuss));
        myPage.setFragment(new Frg_MyDiscuss());
        list.add(myPage);

        ForumViewPagerModel allPage = new ForumViewPagerModel();
        allPage.setTitle(context.getResources().getString(R.string.user_quesion));
        allPage.setFragment(new Frg_AllDiscuss());
        list.add(allPage);

        disscussView.OnCreateFrags(list);
    }
}
