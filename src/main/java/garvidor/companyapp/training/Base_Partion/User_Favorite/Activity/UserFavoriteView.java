/*
 * Callbacks a presenter drives on the favourites screen: wait indicators around a request, the raw
 * tab-type reply, and the list of pages once they are built.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;

/**
 * View of the favourites screen: wait, the tab types, and the pages built from them.
 */
public interface UserFavoriteView {
    void showWait();

    void removeWait();

    void Response(Ser_Products body);

    void OnCreateFrags(List<UserFavoriteViewPagerModel> list);
}
