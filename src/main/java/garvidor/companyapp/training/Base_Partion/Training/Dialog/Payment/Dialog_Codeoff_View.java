/*
 * Callback the presenter uses to hand Dialog_Codeoff the finished list of pager pages.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface Dialog_Codeoff_View {
    void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModels);

}
