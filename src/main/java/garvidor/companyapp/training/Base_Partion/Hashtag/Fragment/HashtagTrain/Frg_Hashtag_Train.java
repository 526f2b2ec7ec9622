/*
 * A Frg_Hashtag_File with only the tag search type and the injection entry swapped, so it reuses
 * the whole paging, retry and logout flow of the files page.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;

/**
 * The trainings page of a tag (Act_List_hashtag, extra "caret"): the trainings carrying the tag
 * (tag search type TYPE), page by page.
 */
public class Frg_Hashtag_Train extends Frg_Hashtag_File {
    public static final int TYPE = 1;

    @Override
    protected int type() {
        return TYPE;
    }

    /**
     * Overridden so that the component injects into this concrete type.
     */
    @Override
    protected void inject() {
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_train(this);
    }
}
