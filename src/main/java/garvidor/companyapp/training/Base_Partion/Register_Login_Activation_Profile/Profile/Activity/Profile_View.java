/*
 * A single callback: the implementing screen receives the ForumViewPagerModel list from which it
 * creates its pager pages.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * Callback of the profile screen's ProfilePresenter: the tab list, built once.
 */
public interface Profile_View {

    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);
}
