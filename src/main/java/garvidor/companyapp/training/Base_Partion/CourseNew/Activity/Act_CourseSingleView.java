/*
 * Lists the callbacks Act_CourseSinglePresenter drives, in four groups: file list, course
 * bookmark, file bookmark (the "class" methods) and free file. Each group has its own wait,
 * remove-wait, network-failure, server-failure and success method, so one group's state never
 * clears another's.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * Callbacks for a course page: its file list, the course's bookmark, a file's bookmark ("class")
 * and the free-file request, each with its own wait and failure methods.
 */
public interface Act_CourseSingleView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products_Single body);

    void Get_List(Ser_Products_Single body);

    void showWaitFav();

    void removeWaitFav();

    void onFailureFav(String appErrorMessage);

    void onServerFailureFav(Ser_Favorite_Store body);

    void Favorite_Store(Ser_Favorite_Store body);

    void showWaitFavclass();

    void removeWaitFavclass();

    void onFailureFavclass(String appErrorMessage);

    void onServerFailureFavclass(Ser_Favorite_Store body);

    void Favorite_Storeclass(Ser_Favorite_Store body);

    /**
     * The free-file methods get back the type and row position the request was started with.
     */
    void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void onFailure_freeFile(String appErrorMessage, Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    void onServerFailure_freeFile(Ser_Favorite_Store body, Adapter_List_File_New.TYPE_FREE_FILE type, int position);

    /**
     * The presenter passes its link argument as downlnk and its playType argument as path.
     */
    void response_freeFile(Ser_Favorite_Store body, String downlnk, int position, Adapter_List_File_New.TYPE_FREE_FILE type, String path);
}
