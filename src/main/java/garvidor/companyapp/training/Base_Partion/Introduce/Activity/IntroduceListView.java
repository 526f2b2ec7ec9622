package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of the introduce list: wait, the introduced people, server failure and network failure.
 */
public interface IntroduceListView extends TView<Ser_Introduce_List> {
}
