/*
 * Declares the callbacks a home screen view receives as its sections load. Thirteen groups,
 * including the unsuffixed first-page group, share one five-method shape: showWait and removeWait
 * with no data, onFailure with a message string, and Responce and onServerFailure, each taking the
 * section's body type. Sort configs and the first-app dialog have only the three result callbacks
 * and no wait pair. Shared trains has a single response callback, and blockUser and blockDevice
 * stand alone.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface HomeMainView {

    void showWait();

    void removeWait();

    void onFailure(String message);

    /**
     * The unsuffixed group is the only one that carries Ser_First_Page, and it is the only group
     * without a section suffix.
     */
    void Responce(Ser_First_Page body);

    void onServerFailure(Ser_First_Page body);

    void showWait_banner();

    void removeWait_banner();

    void onFailure_banner(String message);

    /**
     * The banner, slider, special offer and ad groups all take Ser_Sliders bodies, so an
     * implementer can tell these four sources apart only by which method was called.
     */
    void Responce_banner(Ser_Sliders body);

    void onServerFailure_banner(Ser_Sliders body);

    /**
     * Neither blockUser nor blockDevice carries a body or message, so the implementer receives
     * nothing beyond the call itself.
     */
    void blockUser();

    void blockDevice();

    void showWait_tag();

    void removeWait_tag();

    void onFailure_tag(String message);

    void Responce_tag(Ser_Carets body);

    void onServerFailure_tag(Ser_Carets body);

    void showWait_category();

    void removeWait_category();

    void onFailure_category(String message);

    /**
     * Ser_Category arrives both here and in the category stories group, so the same body type
     * feeds two separate callback sets.
     */
    void Responce_category(Ser_Category body);

    void onServerFailure_category(Ser_Category body);

    void showWait_blog();

    void removeWait_blog();

    void onFailure_blog(String message);

    void Responce_blog(Ser_Blogs body);

    void onServerFailure_blog(Ser_Blogs body);

    void showWait_teacher();

    void removeWait_teacher();

    void onFailure_teacher(String message);

    void Responce_teacher(Ser_Teacher body);

    void onServerFailure_teacher(Ser_Teacher body);

    void showWait_free_files();

    void removeWait_free_files();

    void onFailure_free_files(String message);

    void Responce_free_files(Ser_Trainings_Free body);

    void onServerFailure_free_files(Ser_Trainings_Free body);

    void showWait_training();

    void removeWait_training();

    void onFailure_training(String message);

    void Responce_training(Ser_Trainings body);

    void onServerFailure_training(Ser_Trainings body);

    void showWait_slider();

    void removeWait_slider();

    void onFailure_slider(String message);

    void Responce_slider(Ser_Sliders body);

    void onServerFailure_slider(Ser_Sliders body);

    void showWait_special_offer();

    void removeWait_special_offer();

    void onFailure_special_offer(String message);

    void Responce_special_offer(Ser_Sliders body);

    void onServerFailure_special_offer(Ser_Sliders body);

    void showWait_shop_product();

    void removeWait_shop_product();

    void onFailure_shop_product(String message);

    /**
     * Shop products reuse Ser_Trainings, the same body type that the training group receives.
     */
    void Responce_shop_product(Ser_Trainings body);

    void onServerFailure_shop_product(Ser_Trainings body);

    void showWait_ad();

    void removeWait_ad();

    void onFailure_ad(String message);

    void Responce_ad(Ser_Sliders body);

    void onServerFailure_ad(Ser_Sliders body);

    void showWait_CategoryStories();

    void removeWait_CategoryStories();

    void onFailure_CategoryStories(String message);

    void Responce_CategoryStories(Ser_Category body);

    void onServerFailure_CategoryStories(Ser_Category body);

    // sort configs
    void onFailure_SortConfigs(String message);
    /**
     * Unlike the sections above, sort configs offer no wait callbacks, so this interface gives an
     * implementer no signal for when that request starts or ends.
     */
    void Responce_SortConfigs(Ser_SortConfigs body);
    void onServerFailure_SortConfigs(Ser_SortConfigs body);

    //get first app dialog
    void ResponseDialogFirstApp(Ser_DialogFirstApp body);
    /**
     * The first-app dialog follows the same three-result shape as sort configs and likewise has no
     * wait callbacks.
     */
    void onServerFailureDialogFirstApp(Ser_DialogFirstApp body);
    void onFailureDialogFirstApp(String message);

    /**
     * This callback has no failure or wait counterpart, and its Ser_Products type comes from the
     * base model package rather than the home model package.
     */
    void ResponseAllSharedTrains(Ser_Products body);
}
