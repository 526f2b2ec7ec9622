/*
 * Callbacks through which SendHomeWorkPresenter reports to the screen. A general wait pair and
 * result methods cover creating the message, while per-item wait, progress and result methods
 * cover file uploads, each carrying the UploadFile so the view can tell items apart.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import garvidor.companyapp.training.Base_Partion.HomeWork.model.UploadFile;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

public interface SendHomeWorkView {
     void onFailure(String msg);
    void showWait();
    void removeWait();


    void showWait_upload(UploadFile uploadItem);
    void removeWait_upload(UploadFile uploadItem);


    void Create_Message(Ser_Message value);
    void onServerFailure(Ser_Message body);

    void Upload_Message(Ser_Upload_File body, UploadFile uploadItem);
    void onServerFailure_upload(Ser_Upload_File value, UploadFile uploadItem);

    void onFailure_upload(String localizedMessage, UploadFile uploadItem);

    void onFinish();


    void showWait_percent(int percentage, UploadFile uploadItem);
}
