/*
 * Routes a click on a list row to a static handler on one of several RecyclerView adapters, chosen
 * by an integer type code fixed when the listener is built. Each listener captures the adapter,
 * the row position and a payload (a view holder or a model object). On a click, it casts the
 * adapter and payload to the classes that code expects and passes them, with the clicked view, to
 * the handler. The caller must pair each type code with the matching adapter and payload classes.
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_answer_childern_forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.FilesAdapter;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_DyanamicCategory;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.CountriesAdapter;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;

/**
 * Shared click listener for several adapters; {@code type} selects which adapter's handler runs.
 */
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Cast to a concrete adapter class in onClick, so it must be the class that the type code
     * selects.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Holds either a view holder (first constructor) or a model object such as a file, category,
     * country or String, depending on the type code.
     */
    public final Object data;
    /**
     * Captured when the listener is created and never re-read from the adapter, so a click reports
     * the position the row had at that time.
     */
    public final int position;
    public final int type;

    /**
     * Stores the view holder itself as the payload, for codes whose handlers take a holder: 0, 1,
     * 3, 9 and the default branch.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.data = viewHolder;
    }

    /**
     * Takes an arbitrary payload for codes whose handlers take a model object; for example, code 2
     * expects a String and codes 4 to 6 expect an Obj_File.
     */
    public AdapterClickListener(RecyclerView.Adapter adapter, Object data, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override 
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object data = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        // Each case casts both adapter and data, so a mismatched type code throws
        // ClassCastException at click time. For example, type 7 with an UploadFile payload calls
        // FilesAdapter.dispatchRemoveClick.
        switch (type) {
            case 0:
                Adapter_List_File_New.onDownloadedItemClick((Adapter_List_File_New) adapter, position, (Adapter_List_File_New.ViewHolderDownloaded) data, view);
                return;
            case 1:
                Adapter_List_File_New.bridgeOnBindViewHolder9((Adapter_List_File_New) adapter, position, (Adapter_List_File_New.ViewHolderDownloaded) data, view);
                return;
            case 2:
                Adapter_List_File_New.bridgeDialogStopservice12((Adapter_List_File_New) adapter, (String) data, position, view);
                return;
            case 3:
                Adapter_FAQ.invokeToggleExpand((Adapter_FAQ) adapter, (Adapter_FAQ.ViewHolder) data, position, view);
                return;
            case 4:
                Adapter_Forum_List.playVoice((Adapter_Forum_List) adapter, (Obj_File) data, position, view);
                return;
            case 5:
                Adapter_Froum_Single.playVoice((Adapter_Froum_Single) adapter, (Obj_File) data, position, view);
                return;
            case 6:
                Adapter_answer_childern_forum.playVoice((Adapter_answer_childern_forum) adapter, (Obj_File) data, position, view);
                return;
            case 7:
                FilesAdapter.dispatchRemoveClick((FilesAdapter) adapter, (UploadFile) data, position, view);
                return;
            case 8:
                Adapter_DyanamicCategory.onItemClick((Adapter_DyanamicCategory) adapter, (Obj_Category) data, position, view);
                return;
            case 9:
                Adapter_Comment.likeComment((Adapter_Comment) adapter, position, (Adapter_Comment.ItemViewHolder) data, view);
                return;
            case 10:
                CountriesAdapter.onCountryClick((CountriesAdapter) adapter, (Country) data, position, view);
                return;
            // Every code outside 0 through 10, including negative values, falls through to the
            // push-settings switch handler.
            default:
                Adapter_PushChildern.onSwitchClick((Adapter_PushChildern) adapter, (Adapter_PushChildern.ItemViewHolder) data, position, view);
                return;
        }
    }
}
