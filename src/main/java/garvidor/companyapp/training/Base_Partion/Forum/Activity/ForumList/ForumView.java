/*
 * Declares the single callback through which the forum screen receives the full list of pager page
 * models in one call, rather than page by page.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import java.util.List;

/**
 * View of the forum screen: ForumPresenter hands it the pages of the forum pager.
 */
public interface ForumView {

    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);
}
