/*
 * The callbacks GallerySinglePresenter makes on the main thread: one group for loading the post
 * and a comment page, and a like group whose methods carry the list position of the item being
 * liked.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Single;

import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_Submit_Like;

public interface GallerySingleView {
    void Get_Gallery_List(Ser_GallerySingle ser);
    void onFailure(String appErrorMessage);
    void onServerFailure(Ser_GallerySingle response);
    void showWait();
    void removeWait();
    void showWaitLike(int pos );
    void removeWaitLike(int pos);
    void onFailureLike(String appErrorMessage);
    void responseLike(Ser_Submit_Like ser,int pos);
    void onServerFailureLike(Ser_Submit_Like response);

}
