package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of a page of posts (channels or forum): wait, one page, server failure and network failure.
 */
public interface HashtagMessageView extends TView<Ser_Message> {
}
