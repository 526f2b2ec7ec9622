/*
 * Routes a view click to one of many static bridge methods chosen by caseIndex, passing along the
 * clicked view. It casts the stored receiver and argument to the types that case expects. Each
 * creator must pair the index with matching receiver and argument types; a mismatch only shows up
 * at click time as a ClassCastException. The three fields are public and final, so a dispatcher's
 * target is fixed once it is built.
 */
package CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Category;
import com.garvidor.barexamlibrary.data.model.response.get_category_list.Quizze;
import com.garvidor.barexamlibrary.data.model.response.get_quiz_question.Answer;
import com.garvidor.barexamlibrary.interfaces.OnClickListener;
import com.garvidor.barexamlibrary.ui.view.adapter.answer_list.AnswerAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.category_list.CategoryAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.download_file_list.DownloadFileAdapter;
import com.garvidor.barexamlibrary.ui.view.adapter.slider_list.AdapterImageSlider;
import com.garvidor.barexamlibrary.ui.view.adapter.test_list.TestAdapter;
import com.garvidor.barexamlibrary.utils.manager.DialogManager;

import ir.welnevo.dictionarymodule.data.model.search_list.SearchList;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchEnAdapter;
import ir.welnevo.dictionarymodule.ui.view.adapter.search.SearchFaAdapter;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.HomeWork.adapter.FilesAdapter;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Messenger.adapter.Adapter_MessengerAll;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices.DeviceAdapter;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.Dialog_CustomWebinar;
import garvidor.companyapp.training.Component.Global;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 19 select named cases; any other value, negatives included, falls to the default
     * branch.
     */
    public final int caseIndex;
    /**
     * The object whose handler the bridge reaches, such as an adapter, activity, view or dialog;
     * each case casts it.
     */
    public final Object receiver;
    /**
     * The per-case payload: a Context, a data item, a view holder or a listener, depending on
     * caseIndex.
     */
    public final  Object argument;

    public ClickDispatcher(int caseIndex, Object receiver, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 send login-dialog clicks back to BtnView and BtnViewTypeFile. For BtnView
        // the receiver is the view itself and the argument is the Context it was built with.
        switch (caseIndex) {
            case 1:
                BtnViewTypeFile.startLoginFromDialog((BtnViewTypeFile) receiver,(Context) argument,view);
                break;
            case 0:
               BtnView.startLoginFromDialog((BtnView) receiver,(Context) argument,view);
               break;

            case 2:
                AnswerAdapter.onAnswerClick((AnswerAdapter) receiver,(Answer) argument,view);
                break;
            case 3:
                CategoryAdapter.onCategoryClick((CategoryAdapter) receiver,(Category) argument,view);
                break;
            case 4:
                DownloadFileAdapter.handleItemClick((DownloadFileAdapter) receiver, (FileDownload) argument, view);
                break;
            case 5:
                AdapterImageSlider.onImageClick((AdapterImageSlider) receiver,(String) argument,view);
                break;
            case 6:
                TestAdapter.onQuizClick((TestAdapter) receiver,(Quizze) argument,view);
                break;
            case 7:
                // OnClickListener here is the library interface imported above, not
                // View.OnClickListener, so a View listener passed as the argument fails the cast.
                DialogManager.onDialogButtonClick((Dialog) receiver,(OnClickListener) argument,view);
                break;
            case 8:
                // The bridge sits on the nested SearchViewHolder but takes the outer adapter as
                // receiver; case 9 does the same for SearchFaAdapter.
                SearchEnAdapter.SearchViewHolder.onSearchItemClick((SearchEnAdapter) receiver,(SearchList) argument,view);
                break;
            case 9:
                SearchFaAdapter.SearchViewHolder.onSearchItemClick((SearchFaAdapter) receiver,(SearchList) argument,view);
                break;
            case 10:
                Act_Single_order.handleShippingCodeClick((Act_Single_order) receiver,(Obj_OrderSingle) argument,view);
                break;
            case 11:
                // Unlike most cases, the argument here is a view holder rather than a data item.
                Adapter_Add_Hashtag.onHashtagClick((Adapter_Add_Hashtag) receiver,(Adapter_Add_Hashtag.ItemViewHolder) argument,view);
                break;
            case 12:
                FilesAdapter.dispatchUploadClick((FilesAdapter) receiver, (UploadFile) argument, view);
                break;
            case 13:
                Act_InstalmentSingle.handleEditClick((Act_InstalmentSingle) receiver,(Ser_Instalment_Single) argument,view);
                break;
            case 14:
                Adapter_Btn_Main.invokeLoginClick((Adapter_Btn_Main) receiver,(Context) argument,view);
                break;
            case 15:
                Adapter_Btn_Main_Daynamic.onLoginDialogClick((Adapter_Btn_Main_Daynamic) receiver,(Context) argument,view);
                break;
            case 16:
                Adapter_MessengerAll.handleChannelClick((Adapter_MessengerAll) receiver,(Obj_Channel) argument,view);
                break;
            case 17:
                DeviceAdapter.onDeviceClick((DeviceAdapter) receiver,(Ser_Devices) argument,view);
                break;
            case 18:
                Act_ShopProductSingle.invokeWarrantyLink((Act_ShopProductSingle) receiver,(Obj_Data.WarrantyAccess) argument,view);
                break;
            case 19:
                // The receiver must be a Dialog_CustomWebinar here, while the default branch
                // expects a plain Dialog and an Activity.
                Global.onLoginDialogOk((Dialog_CustomWebinar) receiver, (Context) argument, view);
                break;
            default:
                // An unlisted caseIndex is never ignored: it is handled as this case, with
                // receiver and argument cast to Dialog and Activity.
                Global.onWarrantyDialogClose((Dialog) receiver, (Activity) argument, view);
                break;
        }
    }
}
