/*
 * Routes a view click to a static click handler on one of many adapter or screen classes, so one
 * listener class can serve all of them. The row position, a type code and the target object are
 * fixed when the listener is built. onClick chooses the handler by the type code, casts the target
 * to that handler's class, and passes it the stored position and the clicked view. The code and
 * the target must match, because a target of another class fails the cast with a
 * ClassCastException, and only when the click happens.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Blog.Adapter.Adapter_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.Adapter_HomeWork;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Adapter_Instalment_check;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.MyQuiz.adapter.Adapter_MyQuiz;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.adapter.Adapter_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter.Adapter_Pay_Cafebazaar;

import webinar.UsersResults.Adapter_UsersResults;
import webinar.adapter.Adapter_CategoryWebinar;
import webinar.adapter.WebinarAdapter;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    /**
     * Handler code read by the switch in onClick; the cases number the handler classes from 0 to
     * 23 in the order they are listed there.
     */
    public final int type;
    /**
     * Declared as Object so that one field can hold any handler class; its real type is checked
     * only by the cast in onClick.
     */
    public final Object target;
    /**
     * onClick passes this stored value, not the row's position at click time, so a listener built
     * for row 3 still reports 3 after the list shifts.
     */
    public final int position;

    /**
     * The parameters come as position, type, target, which is not the field order; swapping the
     * first two sends a row number as the handler code.
     */
    public AdapterClickListener(int pos, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = pos;

    }

    @Override
    public final void onClick(View v) {
        int p = position;
        Object object = target;
        int type = this.type;

        // The type selects which adapter's click handler receives the position.
        switch (type) {
            case 0:
                // Example: new AdapterClickListener(3, 0, addressAdapter) reaches startEditAddress
                // for row 3, which opens the edit screen with that row's address fields.
                Adapter_Address_List.editAddressClick((Adapter_Address_List) object, p, v);
                break;
            case 1:
                Adapter_blog.handleItemClick((Adapter_blog) object, p, v);
                break;
            case 2:
                Adapter_Add_Hashtag.onHashtagClick((Adapter_Add_Hashtag) object, p, v);
                break;
            case 3:
                Adapter_Category_Child.onCategoryChildClick((Adapter_Category_Child) object, p, v);
                break;
            case 4:
                Adapter_answer_childern_forum.stopVoiceAndPlay((Adapter_answer_childern_forum) object, p, v);
                break;
            case 5:
                Adapter_HomeWork.invokeItemClick((Adapter_HomeWork) object, p, v);
                break;
            case 6:
                Adapter_Instalment_check.handleImageClick((Adapter_Instalment_check) object, p, v);
                break;
            case 7:
                AdapterPager_FreeFile.onFreeFilePageClick((AdapterPager_FreeFile) object, p, v);
                break;
            case 8:
                AdapterPager_Slider.onSlideClick((AdapterPager_Slider) object, p, v);
                break;
            case 9:
                Adapter_Ads.onAdClick((Adapter_Ads) object, p, v);
                break;
            case 10:
                Adapter_Btn_Main.invokeBindClick((Adapter_Btn_Main) object, p, v);
                break;
            case 11:
                Adapter_Btn_Main_Daynamic.onItemClick((Adapter_Btn_Main_Daynamic) object, p, v);
                break;
            case 12:
                Adapter_Category.handleItemClick((Adapter_Category) object, p, v);
                break;
            case 13:
                Adapter_Free_Files.invokeStopPlayer((Adapter_Free_Files) object, p, v);
                break;
            case 14:
                Adapter_MyQuiz.forwardItemClick((Adapter_MyQuiz) object, p, v);
                break;
            case 15:
                Adapter_Message.onMessageClick((Adapter_Message) object, p, v);
                break;
            case 16:
                Adapter_Quiz_Passed.dispatchItemClick((Adapter_Quiz_Passed) object, p, v);
                break;
            case 17:
                // Code 17 takes an ActScoreConvertAndHistory, so the target is not always an
                // adapter.
                ActScoreConvertAndHistory.onConfirmDialogClick((ActScoreConvertAndHistory) object, p, v);
                break;
            case 18:
                Adapter_Teachers_list.onItemClicked((Adapter_Teachers_list) object, p, v);
                break;
            case 19:
                Adapter_Pay_Cafebazaar.onItemClick((Adapter_Pay_Cafebazaar) object, p, v);
                break;
            case 20:
                Adapter_UsersResults.onUserResultClick((Adapter_UsersResults) object, p, v);
                break;
            case 21:
                Adapter_CategoryWebinar.onCategoryWebinarClick((Adapter_CategoryWebinar) object, p, v);
                break;
            case 22:
                WebinarAdapter.onWebinarClick((WebinarAdapter) object, p, v);
                break;
            case 23:
                WebinarSuggestionAdapter.onSuggestionClick((WebinarSuggestionAdapter) object, p, v);
                break;
            // Catches every code outside 0 to 23, negatives included, so an unknown code still
            // casts the target to WebinarTicketAdapter and fails if the target is any other class.
            default:
                WebinarTicketAdapter.onTicketClick((WebinarTicketAdapter) object, p, v);
                break;

        }
    }
}
