package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of one favourites tab: wait, the bookmarked products, server failure and network failure.
 */
public interface UserFavoriteListView extends TView<Ser_Products> {
}
