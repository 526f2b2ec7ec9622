package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of a search page: wait, one page of results, server failure and network failure.
 */
public interface SearchView extends TView<Ser_Search> {
}
