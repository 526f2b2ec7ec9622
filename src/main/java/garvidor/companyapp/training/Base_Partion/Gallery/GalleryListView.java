/*
 * Callbacks driven by GalleryListPresenter.getInfo: showWait, then removeWait, then one result,
 * except on 401, which goes to UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Gallery;

import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GalleryList;

public interface GalleryListView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Get_Gallery_List(Ser_GalleryList members);

    void onServerFailure(Ser_GalleryList object);
}
