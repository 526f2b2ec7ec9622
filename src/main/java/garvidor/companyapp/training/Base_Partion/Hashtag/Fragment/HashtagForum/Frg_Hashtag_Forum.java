/*
 * A Frg_Hashtag_channel variant for forum threads. It changes only the tag search type, the
 * component's injection entry and the forum() flag, and inherits all loading and paging.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;

/**
 * The forum page of a tag (Act_List_hashtag, extra "caret"): the forum threads carrying the tag
 * (tag search type TYPE), page by page.
 */
public class Frg_Hashtag_Forum extends Frg_Hashtag_channel {
    public static final int TYPE = 4;

    @Override
    protected int type() {
        return TYPE;
    }

    @Override
    protected void inject() {
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_hashtag_forum(this);
    }

    /**
     * The only switch in this subclass besides type(); what true changes is decided in
     * Frg_Hashtag_channel.
     */
    @Override
    protected boolean forum() {
        return true;
    }
}
