/*
 * Routes a view click to one of many screens' static click entry points, chosen by an integer
 * fixed at construction. The same listener class serves the discussion screen, dialogs, adapters'
 * view holders and other activities. Each caller passes its own index and itself as target, and
 * onClick casts the target to the class that index expects before calling the matching static
 * method.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Answer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Reagent.Act_Reagent_Fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Act_QuizPassed;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Shared.adapter.AdapterViewPagerShared;
import garvidor.companyapp.training.Base_Partion.Shared.fragment.Frg_SharedProducts;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Dialog_Map;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Adapter_Warranty;

import webinar.utils.Act_WebWebinar;

/**
 * Final and stateless apart from its two final fields, so one instance can be set on a view and
 * reused for every click.
 */
public final class DiscussClickListener implements View.OnClickListener {
    /**
     * The index and target must agree: index 0 needs an Act_Discuss, index 1 an
     * Adapter_DisscussTab.ViewHolder, and so on. A mismatched pair throws ClassCastException on
     * the first click, not here.
     */
    public DiscussClickListener(int index, Object target) {
        this.clickIndex = index;
        this.target = target;
    }
    /**
     * Chosen once per view; changing an index in a caller without matching the case here sends
     * clicks to the wrong handler.
     */
    public final int clickIndex;
    /**
     * Typed as Object so the one class can hold any of the targets; the cast in onClick restores
     * the type.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        // Indices 0 to 20 each pick exactly one handler; every other value, including negatives
        // and 21 or more, falls to the default and requires an Act_WebWebinar target. Example:
        // Act_Discuss registers iv_back with index 0, so a tap calls Act_Discuss.clickBack, then
        // onBackIconClicked, then back(), which finishes the activity.
        switch (this.clickIndex) {
            case 0: Act_Discuss.clickBack((Act_Discuss)this.target, view); break;
            case 1: Adapter_DisscussTab.ViewHolder.onItemClick((Adapter_DisscussTab.ViewHolder)this.target, view); break;
            case 2: Act_Message.onBackClick((Act_Message)this.target, view); break;
            case 3: Adapter_Answer.dismissDialog((Adapter_Answer)this.target, view); break;
            case 4: Dialog_Ok.dispatchClick((Dialog_Ok)this.target, view); break;
            case 5: Act_Reagent_Fragment.dispatchClick((Act_Reagent_Fragment)this.target, view); break;
            case 6: Act_Login.handleBackClick((Act_Login)this.target, view); break;
            case 7: Act_Profile_with_fragment.bindViewsBackClick((Act_Profile_with_fragment)this.target, view); break;
            case 8: Adapter_ProfileTab.ViewHolder.onItemClick((Adapter_ProfileTab.ViewHolder)this.target, view); break;
            case 9: Act_QuizPassed.onBackClick((Act_QuizPassed)this.target, view); break;
            case 10: Act_Search.dispatchClick((Act_Search)this.target, view); break;
            case 11: Adapter_SearchTab.ViewHolder.onItemClick((Adapter_SearchTab.ViewHolder)this.target, view); break;
            case 12: Act_Shared_Train.onBackButtonClick((Act_Shared_Train)this.target, view); break;
            case 13: AdapterViewPagerShared.ViewHolder.onItemClick((AdapterViewPagerShared.ViewHolder)this.target, view); break;
            case 14: Frg_SharedProducts.handleRetryClick((Frg_SharedProducts)this.target, view); break;
            case 15: Act_MyTrains.onBackClicked((Act_MyTrains)this.target, view); break;
            case 16: Adapter_Train_tab.ViewHolder.dispatchClick((Adapter_Train_tab.ViewHolder)this.target, view); break;
            case 17: Dialog_Codeoff.onBackClick((Dialog_Codeoff)this.target, view); break;
            case 18: Dialog_Map.forwardBindClick((Dialog_Map)this.target, view); break;
            case 19: Adapter_ViewPagerUserFav.ViewHolder.onItemClick((Adapter_ViewPagerUserFav.ViewHolder)this.target, view); break;
            case 20: Adapter_Warranty.dismissDialog((Adapter_Warranty)this.target, view); break;
            default: Act_WebWebinar.dispatchClick((Act_WebWebinar)this.target, view); break;
        }
    }
}
