/*
 * Declares the callbacks of a file-list screen. Frg_Type_FilePresenter calls only showWait,
 * removeWait, onFailure, onServerFailure and Get_List_Files; Frg_Type_File leaves the all-files
 * and bookmark methods empty.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks for a product's file list of one type: the paged list, the all-files reply and the
 * bookmark call, each with its own wait and failure methods.
 */
public interface Frg_Type_FileView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    /**
     * Receives the reply body as given, which Retrofit leaves null for non-2xx codes.
     */
    void onServerFailure(Ser_Products_Single response);

    void Get_List_Files(Ser_Products_Single response);

    void showWait_all_files();

    void removeWait_all_files();

    void onFailure_all_files(String appErrorMessage);

    void onServerFailure_all_files(Ser_all_file Response);

    void Get_List_File_all_filess(Ser_all_file response);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store Response);

    void Favorite_Store(Ser_Favorite_Store Response);
}
