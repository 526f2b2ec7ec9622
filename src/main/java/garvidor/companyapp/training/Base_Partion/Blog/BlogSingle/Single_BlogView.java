/*
 * Callback contract for the article screen. The article request and the bookmark request each
 * report through their own set of methods, so one can wait or fail without the other's callbacks
 * being called.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * View of the blog article screen: the article request and the bookmark request, each with its
 * own wait, result, server failure and network failure.
 */
public interface Single_BlogView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_blog body);

    void onServerFailure(Ser_Single_blog body);

    void onFailure(String appErrorMessage);

    /**
     * Bookmark callbacks carry a Fav suffix and are only called by set_favotite.
     */
    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store body);

    void onServerFailureFav(Ser_Favorite_Store body);

    void onFailureFav(String appErrorMessage);
}
