package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of a page of products (trainings or files): wait, one page, server failure and network failure.
 */
public interface HashtagProductView extends TView<Ser_Products> {
}
