package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of the bookmarked posts list: wait, one page of them, server failure and network failure.
 */
public interface FavBlogView extends TView<Ser_FavBlog> {
}
