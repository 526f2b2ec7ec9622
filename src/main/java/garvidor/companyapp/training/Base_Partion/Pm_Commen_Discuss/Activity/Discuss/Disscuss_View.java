/*
 * Implemented by the screen that owns the pager; it receives the page models in display order and
 * builds its tabs from them.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * View of the course discussion screen: DiscussPresenter hands it the pages of its pager.
 */
public interface Disscuss_View {

    void OnCreateFrags(List<ForumViewPagerModel> listForumViewPagerModels);
}
