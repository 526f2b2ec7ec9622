package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of a page of tags: wait, one page, server failure and network failure.
 */
public interface AllCaretsView extends TView<Ser_Carets> {
}
