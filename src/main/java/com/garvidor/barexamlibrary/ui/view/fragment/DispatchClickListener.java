/*
 * Gives one View.OnClickListener class to many screens. The int type stored at construction picks
 * a static click handler, and target is cast to the class that owns that handler before the target
 * and the clicked view are handed over. Types 0 to 28 each have their own case and any other value
 * falls to the default case, so a type and its target must be created together. The listener holds
 * no other state, and each case returns right after its single call.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.view.View;

import ir.welnevo.dictionarymodule.ui.view.fragment.FragmentFullscreenImage;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Dialog_Search_Pdf;
import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Gallery.Adapter.Adapter_Gallery;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.Adapter_HomeWork_Answer_files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Messenger.Frg_MessengerMain;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerPersonal;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.PlayFileCanal.Dialog_play_filecanal;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects the handler; target is cast to the type that handler expects.
    public final int type;
    /**
     * Held as Object so one field can carry any of the targets. Its runtime class must match the
     * case chosen by type, for example type 5 needs an Adapter_SendType.ItemViewHolder. Otherwise
     * the cast in onClick throws ClassCastException when the click arrives, not when the listener
     * is built.
     */
    public final Object target;

    /**
     * Takes type first and target second, the reverse of CategoryClickListener and the other
     * listeners in this package, which take the owner first.
     */
    public DispatchClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Reads type and target once into locals and switches on the int; for example type 0 calls
     * FragmentFullscreenSliderImage.onCloseClick with the target and the view.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Each case is a checked cast plus one call; a null target passes the cast unchanged, so
        // what happens then rests on the handler reached.
        switch (i) {
            // Types 0 and 1 point at classes in this package, and types 2 onward at classes
            // imported from other packages.
            case 0:
                FragmentFullscreenSliderImage.onCloseClick((FragmentFullscreenSliderImage) obj, view);
                return;
            case 1:
                ReportFragment.onBackClick((ReportFragment) obj, view);
                return;
            case 2:
                FragmentFullscreenImage.onCloseClick((FragmentFullscreenImage) obj, view);
                return;
            case 3:
                Act_ShowPic_adpter.onBackClick((Act_ShowPic_adpter) obj, view);
                return;
            case 4:
                Act_WebView_Click.onBackClick((Act_WebView_Click) obj, view);
                return;
            case 5:
                // Unlike most cases, this target is a view holder nested in the adapter, not the
                // adapter itself.
                Adapter_SendType.onItemViewClick((Adapter_SendType.ItemViewHolder) obj, view);
                return;
            case 6:
                Adapter_Single_Channel.onItemClick((Adapter_Single_Channel) obj, view);
                return;
            case 7:
                Act_WebView.onBackClick((Act_WebView) obj, view);
                return;
            case 8:
                Dialog_Search_Pdf.onCloseClick((Dialog_Search_Pdf) obj, view);
                return;
            case 9:
                Adapter_FAQ.invokeDismiss((Adapter_FAQ) obj, view);
                return;
            case 10:
                Act_FavFile_Course.onBackClick((Act_FavFile_Course) obj, view);
                return;
            case 11:
                Act_FavFile_File.onBackClick((Act_FavFile_File) obj, view);
                return;
            case 12:
                Act_FavFile_Train.onBackClick((Act_FavFile_Train) obj, view);
                return;
            case 13:
                // The target here is the nested Adapter_ForumTab.ViewHolder, and the handler is
                // reached through that nested class.
                Adapter_ForumTab.ViewHolder.onItemClick((Adapter_ForumTab.ViewHolder) obj, view);
                return;
            case 14:
                Adapter_Forum_List.onItemClick((Adapter_Forum_List) obj, view);
                return;
            case 15:
                Dialog_SelectCategory.onCloseClick((Dialog_SelectCategory) obj, view);
                return;
            case 16:
                Adapter_Gallery.callDialogCancelClick((Adapter_Gallery) obj, view);
                return;
            case 17:
                DialogAddComment.onCloseClick((DialogAddComment) obj, view);
                return;
            case 18:
                Act_Single_post_Hashtag.onBackClick((Act_Single_post_Hashtag) obj, view);
                return;
            case 19:
                Act_List_hashtag.onBackClick((Act_List_hashtag) obj, view);
                return;
            // This case calls an instance method on the cast target instead of a static helper, so
            // a null target here throws NullPointerException at once.
            case 20:
                ((Adapter_HomeWork_Answer_files) obj).onShowdialogCancel(view);
                return;
            case 21:
                AdapterPager_FreeFile.onItemClick((AdapterPager_FreeFile) obj, view);
                return;
            case 22:
                Adapter_Free_Files.onItemClick((Adapter_Free_Files) obj, view);
                return;
            case 23:
                Frg_MessengerMain.onButtonClick((Frg_MessengerMain) obj, view);
                return;
            case 24:
                Act_MessengerSetting.onBackClick((Act_MessengerSetting) obj, view);
                return;
            case 25:
                Frg_MessengerPersonal.onButtonClick((Frg_MessengerPersonal) obj, view);
                return;
            case 26:
                Act_Offline_Course.onBackClick((Act_Offline_Course) obj, view);
                return;
            case 27:
                Act_Offline_File.onBackClick((Act_Offline_File) obj, view);
                return;
            case 28:
                Act_Offline_Train.onBackClick((Act_Offline_Train) obj, view);
                return;
            // Every type outside 0 to 28, such as 29 or -1, lands here and requires a
            // Dialog_play_filecanal target; a wrong type is not reported and shows up only as a
            // cast failure.
            default:
                Dialog_play_filecanal.onCloseClick((Dialog_play_filecanal) obj, view);
                return;
        }
    }
}
