/*
 * Declares the callbacks that ProfilePresenter invokes for the profile screen, grouped by request:
 * show, delete photo, edit, provinces, cities, photo upload, national-card delete and
 * national-card upload. Each group has a showWait/removeWait pair around the request, a String
 * failure for network or parsing errors, a success callback and a server-error callback. The
 * presenter delivers all of them on the Android main thread.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

public interface ProfileView {

    void showWait_show();
    void removeWait_show();
    /**
     * appErrorMessage is the Throwable's message and may be null. The same holds for every
     * onFailure method here.
     */
    void onFailure_show(String appErrorMessage);
    void GetProfile_show(Ser_User_Show body);
    /**
     * Receives the body of a reply that is neither 200 nor 401. Retrofit leaves that body null for
     * codes outside 200 to 299.
     */
    void onServerFailure_show(Ser_User_Show body);

    void showWait_delete();
    void removeWait_delete();
    void onFailure_delete(String appErrorMessage);
    void GetProfile_delete(Ser_Delete_Image body);
    void onServerFailure_delete(Ser_Delete_Image body);

    void showWaitEdit();
    void removeWaitEdit();
    void onFailureEdit(String appErrorMessage);
    void ResponseEdit(Ser_User_Update body);
    /**
     * Called for a 203 reply to edit. Because 203 is a success-range code, the body arrives
     * parsed.
     */
    void GetFaild(Ser_User_Update body);
    void onServerFailureEdit(Ser_User_Update body);

    void showWaitProvinces();
    void removeWaitProvinces();
    void onFailureProvinces(String appErrorMessage);
    /**
     * GetProvinces and GetCities share the Ser_Provinces_City type.
     */
    void GetProvinces(Ser_Provinces_City body);
    void onServerFailureProvinces(Ser_Provinces_City body);

    void showWaitCities();
    void removeWaitCities();
    void onFailureCities(String appErrorMessage);
    void GetCities(Ser_Provinces_City body);
    void onServerFailureCities(Ser_Provinces_City body);

    void showWait_upload();
    void removeWait_upload();
    void onFailure_upload(String appErrorMessage);
    void GetProfile_upload(Ser_User_Upload_Image body);
    void onServerFailure_upload(Ser_User_Upload_Image body);

    void showWait_deleteNationalCard();
    void removeWait_deleteNationalCard();
    void onFailure_deleteNationalCard(String appErrorMessage);
    void GetProfile_deleteNationalCard(Ser_Delete_Image body);
    void onServerFailure_deleteNationalCard(Ser_Delete_Image body);

    void showWait_uploadNationalCard();
    void removeWait_uploadNationalCard();
    void onFailure_uploadNationalCard(String appErrorMessage);
    void GetProfile_uploadNationalCard(Ser_User_Upload_Image body);
    void onServerFailure_uploadNationalCard(Ser_User_Upload_Image body);

    /**
     * During either upload, each progress update sends the same value to both percent methods.
     */
    void showWait_percent(int percentage);

    void showWait_percentNationalCard(int percentage);
}
