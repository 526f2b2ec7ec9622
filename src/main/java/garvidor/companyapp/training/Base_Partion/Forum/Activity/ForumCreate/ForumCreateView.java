/*
 * Callbacks the presenter invokes on the main thread: one wait pair and failure, server-failure
 * and success methods for posts, and a parallel _upload set for file uploads, keeping both
 * indicators and error paths separate.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

public interface ForumCreateView {

    void showWait();

    void removeWait();
    void showWait_upload();

    void removeWait_upload();

    void onFailure(String err_msg);

    void onServerFailure(Ser_Message_Store response);

    void Response(Ser_Message_Store get_info);

    void Upload_Message(Ser_Upload_File get_info);

    void onFailure_upload(String err_msg);

    void onServerFailure_upload(Ser_Upload_File response);
}
