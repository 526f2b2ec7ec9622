/*
 * Callback contract for two separate requests. The message send uses the unsuffixed wait pair,
 * result, server failure and connection failure. The file upload has a parallel _upload set plus
 * whole-percent progress updates. onFinish has no counterpart in the send group.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

/**
 * View of a compose screen driven by UploadMessagePresenter: sending the message, and uploading its
 * attached file with its progress.
 */
public interface UploadMessageView {

    void showWait();

    void removeWait();

    void Create_Message(Ser_Message_Store response);

    void onServerFailure(Ser_Message_Store response);

    void onFailure(String appErrorMessage);

    void showWait_upload();

    void removeWait_upload();

    void showWait_percent(int percent);

    void Upload_Message(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    void onFailure_upload(String appErrorMessage);

    void onFinish();
}
