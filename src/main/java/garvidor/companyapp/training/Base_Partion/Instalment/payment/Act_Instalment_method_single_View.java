/*
 * Lists the callbacks that Act_Installment_method_singlePresenter invokes, all on the main thread.
 * They fall into groups, each with its own wait indicator: the _show group for loading method
 * details, the _upload group keyed by row position, and the Edit group for setting and updating
 * the instalment.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.payment;

import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehodSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Set;

public interface Act_Instalment_method_single_View {
    /**
     * Paired with removeWait_show; getSingle also uses this pair.
     */
    void showWait_show();
    void removeWait_show();
    /**
     * May receive null when the exception carries no message.
     */
    void onFailure_show(String appErrorMessage);
    void onServerFailure_show(Ser_InstalmentMehodSingle error);
    void GetInfo_show(Ser_InstalmentMehodSingle article);


    /**
     * pos is the row index given to uploadImage, so several rows can show their own upload state.
     */
    void showWait_upload(int pos);
    void removeWait_upload(int pos);
    void onFailure_upload(int pos, String appErrorMessage);
    void onServerFailure_upload(int pos, Ser_Upload_File error);
    void GetProfile_upload(int pos, Ser_Upload_File member);

    /**
     * Receives a percentage from 0 to 100 while a file is being sent; it carries no row index.
     */
    void showWait_percent(int position);
    /**
     * Called with the body of a 200 reply from getSingle.
     */
    void Response(Ser_Instalment_Single ser_object);
    void ResponseSet(Ser_Instalment_Set ser_object);
    void ResponseUpdate(Ser_Instalment_Set ser_object);

    /**
     * Shared by instalmentSet and instalmentUpdate.
     */
    void showWaitEdit();
    void removeWaitEdit();
    void onFailureEdit(String appErrorMessage);
    void onServerFailureEdit(Ser_Instalment_Set error);
    /**
     * Receives every non-200 reply from getSingle, including 401.
     */
    void onServerFailure(Ser_Instalment_Single error);
    /**
     * Called for a 203 reply from either instalmentSet or instalmentUpdate.
     */
    void GetFaild(Ser_Instalment_Set article);


}
