package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of the blog list: wait, one page of posts, server failure and network failure.
 */
public interface BlogListView extends TView<Ser_blog> {
}
