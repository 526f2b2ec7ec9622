/*
 * Declares the Dagger component that fills the injected members of the app's screens, fragments
 * and dialogs. Each void method takes one instance and, when called, sets that instance's injected
 * fields and methods. The values come from ApplicationModule bindings and from whatever
 * NetComponent exposes through provision methods, such as the Retrofit, Glide RequestManager and
 * SharedPreferences returned by DaggerNetComponent. Nothing is injected on its own: a caller
 * builds the component with a NetComponent instance, then calls the method for its own type before
 * touching any injected field, which stays null until then. Method names mean nothing to Dagger;
 * only the parameter type selects what gets filled.
 */
package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment;
import garvidor.companyapp.training.Base_Partion.Gallery.Single.Act_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.Instalment.edit.Act_Edit_Instalment;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Messenger.Frg_MessengerMain;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerAll;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerChannel;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerGroup;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerVip;
import garvidor.companyapp.training.Base_Partion.MyQuiz.Act_MyQuiz;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Frg_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Reagent.Frg_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_History_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_Request_Deposit;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Best_Seller;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Subsets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Frg_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.StoryPlayerActivity;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsActivity;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_End_Of_Access;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_CodeoffOld;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_Codeoffe_walletOld;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.Warranty.Act_WarrantyList;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;

import webinar.UserComment.Act_UserComments;
import webinar.UsersResults.Act_UsersResults;
import webinar.category.WebinarCategoryActivity;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;

/**
 * RetrofitScope ties any ApplicationModule binding that carries that scope to one
 * ApplicationComponent instance, so every object injected through the same instance shares it,
 * while unscoped bindings are built anew for each injection. Naming NetComponent as a dependency
 * means its instance must be passed in when this component is built, and only its provision
 * methods become bindings here. In DaggerNetComponent those methods are glide, retrofit and
 * sharedPreferences, so the Gson, Cache, OkHttpClient and ClsSharedPreference it also holds are
 * not offered here by that route.
 */
@RetrofitScope
@Component(dependencies = NetComponent.class, modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject_first_page(Act_Main act_main);

    /**
     * Frg_Home and Frg_Reagent get methods of their own; injecting an activity does not reach the
     * fragment objects it shows, so each fragment must make its own call.
     */
    void inject_frg_home(Frg_Home frg_home);

    void inject_reagent(Frg_Reagent frg_reagent);

    void inject_story(StoryPlayerActivity storyPlayerActivity);

    /**
     * inject_splash and inject_check_code both take Splash and so fill exactly the same members;
     * calling both assigns them twice, and an unscoped binding yields a new object on the second
     * call while a RetrofitScope one yields the same object.
     */
    void inject_splash(Splash splash);

    void inject_check_code(Splash splash);

    void inject_cource_single(Act_Course_Single_New act_course_single_new);

    /**
     * inject_course_info serves Frg_Training and inject_course_info_percent serves
     * Frg_Training_Percent; since names and types differ, search by parameter type when looking
     * for a class's injector.
     */
    void inject_course_info(Frg_Training frg_training);

    void inject_frg_train(Frg_Train frg_train);

    void inject_frg_product(Frg_Product frg_product);

    void inject_frg_file(Frg_File frg_file);

    void inject_frg_fasl(Frg_Fasl frg_fasl);

    /**
     * Act_Training_Single, Act_List_All_Train and Frg_Training_Type each need their own call, as
     * one method never covers more than its single parameter type and that type's superclasses.
     */
    void inject_train_single(Act_Training_Single act_training_single);

    void inject_course_info_percent(Frg_Training_Percent frg_training_percent);

    void inject_alltrain_list(Act_List_All_Train act_list_all_train);

    void inject_training_type(Frg_Training_Type frg_training_type);

    void inject_category(Act_Category act_category);

    void inject_free_file(Act_FreeFileList act_freeFileList);

    void inject_best_seller(Frg_Best_Seller frg_best_seller);

    /**
     * WebinarActivity and WebinarSingleActivity come from the separate webinar package yet use
     * this same component, so they draw on the same bindings and RetrofitScope objects as the
     * garvidor types injected through that instance.
     */
    void inject_webinarActivity(WebinarActivity webinarActivity);

    void inject_webinar_single(WebinarSingleActivity webinarSingleActivity);

    void inject_packet_list(Act_List_Buy_Packet act_packet_list);

    void inject_reagent_subset(Frg_Subsets frg_subsets);

    /**
     * Frg_Profile is injected apart from Act_Profile_with_fragment further down; each object sees
     * only what was injected into itself, whatever order a host and its fragments make their calls
     * in.
     */
    void inject_profile(Frg_Profile frg_profile);

    void inject_myQuiz(Act_MyQuiz act_myQuiz);

    void inject_webinarCategoryActivity(WebinarCategoryActivity webinarCategoryActivity);

    void inject_reagent_request_deposit(Act_Request_Deposit act_request_deposit);

    void inject_history_reagent(Act_History_Reagent act_history_reagent);

    /**
     * inject_login is overloaded, taking Act_Login here and Frg_Login further down; Java chooses
     * by the argument's compile-time type, so an argument typed as some shared supertype matches
     * neither overload and does not compile.
     */
    void inject_login(Act_Login act_login);

    void inject_dialog_shared_train(Act_Shared_Train act_shared_train);

    void inject_offline_train(Act_Offline_Train act_offline_train);

    void inject_dialog_vote(Dialog_Vote dialog_vote);

    /**
     * The two inject_Message overloads split on Frg_Message versus Act_Message; this parameter is
     * named act_message but its type is Frg_Message, and parameter names have no effect on
     * injection.
     */
    void inject_Message(Frg_Message act_message);

    void inject_Message(Act_Message act_message);

    void inject_dialog_voteproduct(Dialog_vote_product dialog_voteproduct);

    void inject_walletcharge(Act_WalletCharge act_walletcharge);

    void inject_MoreTeacher(Act_MoreTeacher act_MoreTeacher);

    void inject_teacher_single(Act_Teachers_Single act_teachers_single);

    void inject_myPayments(Frg_MyPayments frg_myPayments);

    void inject_about_us(Act_contact act_contact);


    void inject_commentproduct(Act_CommentProduct act_comment);

    void inject_Addcomment(Act_AddComment act_addComment);

    void inject_ShopProductSingle(Act_ShopProductSingle act_shopProductSingle);

    void inject_favorite_list(Act_FavProduct act_fav);

    void inject_create_factor(Act_CreateFactor act_createFactor);

    void inject_Trainlist(Act_Category_Single act_trainList);

    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);

    void inject_dialog_device(Dialog_Device dialog_device);

    /**
     * Both inject_Order_list overloads share one name but fill unrelated types: Act_OrderList here
     * and Act_Single_order below.
     */
    void inject_Order_list(Act_OrderList act_order_list);

    void inject_Order_list(Act_Single_order act_single_order);

    /**
     * Deleting an entry such as this one still lets ActScoreList build, but its injected fields
     * stay null at runtime, and the first dereference of one throws NullPointerException.
     */
    void inject_scoreList(ActScoreList actScoreList);

    void inject_scoreConvertAndHistory(ActScoreConvertAndHistory actScoreConvertAndHistory);


    /*login Register*/
    void inject_register(Act_Register act_register);

    /**
     * Frg_Login and Act_Login are injected separately, so a Frg_Login object needs this call even
     * when an Act_Login has already been injected.
     */
    void inject_login(Frg_Login frg_login);

    void inject_activation(Act_Activation act_activation);

    void inject_profilewith_fragment(Act_Profile_with_fragment act_profile_with_fragment);

    void inject_introduce_list(Act_Introduce_List act_introduce_list);

    void inject_introduce_Add_Check(Dialog_SendPhone dialog_sendPhone);

    void inject_edit_profile(Dialog_EditProfile dialog_editProfile);

    void inject_blog_list(Act_List_All_blog act_list_all_blog);

    void inject_single_blog(Act_BlogSingle act_blog_single);

    void inject_fav_blog(Act_FavBlog act_fav_blog);

    void inject_new_address(Act_add_new_address act_add_new_address);

    void inject_compelete_info(Act_CompeleteInfo act_compeleteInfo);

    /*Channel*/
    void inject_channel_single(Act_ChannelSingle act_channel_single);

    void inject_allchannel_list(Act_List_All_Channel act_list_all_channel);

    void inject_channel_comment(Act_ChannelComment act_channel_comment);

    void inject_landing(Act_Landing act_landing);

    void inject_faq(Act_FAQ act_faq);

    void inject_warranty_list(Act_WarrantyList act_warranty_list);

    void inject_support(Act_Support act_support);

    void inject_support_single(Act_Support_Single act_support_single);

    void inject_send_support_message(Act_SendSupportMessage act_sendSupportMessage);

    void inject_upload_question(Act_UploadMessage act_upload_message);

    /**
     * The instalment types, Act_InstalmentList here and the method list, payment, edit and single
     * screens below, are spread through the interface; declaration order has no effect on Dagger,
     * so entries can be regrouped freely.
     */
    void inject_instalment_list(Act_InstalmentList act_instalment_list);

    void inject_single_question(Act_DiscussSingle act_single_question);

    void inject_question(Frg_AllDiscuss frg_allDiscuss);

    void inject_Myquestion(Frg_MyDiscuss frg_myDiscuss);

    void inject_list_comments(Frg_Comments frg_comments);

    void inject_Special_Offer(Special_offerAct special_offerAct);

    void inject_dialog_shared(Act_Shared act_shared);

    /**
     * inject_payment has three overloads, for Dialog_Codeoff, Fragment_Cash_Payment and
     * Dialog_CodeoffOld. Each fills its own type, and the parameter name dialog_codeoff on the
     * Fragment_Cash_Payment overload has no bearing on which one is chosen.
     */
    void inject_payment(Dialog_Codeoff dialog_codeoff);

    void inject_payment(Fragment_Cash_Payment dialog_codeoff);
    void inject_payment(Dialog_CodeoffOld dialog_codeoff);

    /**
     * The two inject_payment_wallet overloads likewise split on Dialog_Codeoffe_wallet versus
     * Dialog_Codeoffe_walletOld; were one type a subclass of the other, Java would pick the most
     * specific overload for the argument's declared type.
     */
    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);

    void inject_payment_wallet(Dialog_Codeoffe_walletOld dialog_codeoffe_wallet);

    void inject_instalment_payment(Act_Instalment_method_single act_instalment_method_single);

    void inject_instalment_method_list(Act_InstalmentMethodList act_instalment_method_list);

    void inject_edit_instalment(Act_Edit_Instalment act_edit_instalment);

    void inject_dialog_end_of_access(Dialog_End_Of_Access dialog_end_of_access);

    /**
     * The four hashtag fragments each have their own method, so every one must inject itself;
     * injecting Act_Single_post_Hashtag or Act_List_All_Caters fills none of them.
     */
    void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_hashtag_channel);

    void inject_frg_hashtag_file(Frg_Hashtag_File frg_hashtag_file);

    void inject_frg_hashtag_forum(Frg_Hashtag_Forum frg_hashtag_forum);

    void inject_frg_hashtag_train(Frg_Hashtag_Train frg_hashtag_train);

    void inject_instalment_single(Act_InstalmentSingle act_instalmentSingle);

    void inject_allcarets_list(Act_List_All_Caters act_list_all_caters);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag act_single_post_hashtag);

    void inject_gallery_list(Act_GalleryList act_gallery_list);

    void inject_gallery_single(Act_GallerySingle act_gallery_single);

    void inject_dialog_add_comment(DialogAddComment dialog_add_comment);

    void inject_tools_activity(ToolsActivity toolsActivity);

    void inject_froum_single(Act_ForumSingle act_froum_single);

    void inject_forum(Act_Forum act_forum);

    void inject_forum_create(Act_Forum_Create act_forum_create);

    void inject_freecategory(Act_DynamicCategory act_dynamicCategory);

    /**
     * Frg_Forum_First, Frg_Forum_Second, Frg_Forum_Third and Dialog_SelectCategory are injected
     * one by one; any RetrofitScope object they receive is the same object only when they are
     * injected through the same ApplicationComponent instance.
     */
    void inject_forum_first(Frg_Forum_First frg_forum_first);

    void inject_forum_second(Frg_Forum_Second frg_forum_second);

    void inject_forum_third(Frg_Forum_Third frg_forum_third);

    void inject_dialog_select_category(Dialog_SelectCategory dialog_selectCategory);

    /**
     * inject_mytrains_list is overloaded for Act_MyTrains here and for Frg_MyTrains two entries
     * below; overloads need not sit next to each other.
     */
    void inject_mytrains_list(Act_MyTrains act_mytrains_list);

    void inject_learning_app(Act_Learning_App act_learning_app);

    void inject_mytrains_list(Frg_MyTrains frg_mytrains_list);

    void inject_video_file(Frg_Type_File frg_video_file);

    void inject_course_description(Frg_Description frg_course_description);

    void inject_quiz_passed(Frg_Quiz_Passed frg_quiz_passed);

    void inject_homeWork(Act_HomeWork act_homeWork);

    void inject_homeWorkSingle(Act_HomeWork_Single act_homeWork_single);

    void inject_user_favorite(Act_User_Favorite act_user_favorite);

    /**
     * inject_user_favorite_course takes Frg_User_Favorite even though its parameter is named
     * act_user_favorite; only the type decides what Dagger fills.
     */
    void inject_user_favorite_course(Frg_User_Favorite act_user_favorite);

    void inject_SendHomeWork(Act_SendHomeWork act_sendHomeWork);

    void inject_resultsUsers_list(Act_UsersResults act_usersResults);

    void inject_act_userComments(Act_UserComments act_userComments);

    /**
     * Frg_MessengerMain and the four fragments Frg_MessengerAll, Frg_MessengerVip,
     * Frg_MessengerGroup and Frg_MessengerChannel are injected one by one. Injecting
     * Frg_MessengerMain fills only its own members and those of its superclasses.
     */
    void inject_messenger_main(Frg_MessengerMain frg_messenger_main);

    void inject_messenger_all(Frg_MessengerAll frg_messenger_all);

    void inject_messenger_vip(Frg_MessengerVip frg_messenger_vip);

    void inject_messenger_group(Frg_MessengerGroup frg_messenger_group);

    void inject_messenger_channel(Frg_MessengerChannel frg_messenger_channel);

    void inject_message_single(Act_Message_Single act_message_single);

    void inject_messenger_setting(Act_MessengerSetting act_messenger_setting);

    /**
     * New injectable types are added as further one-parameter void methods like this one, since
     * Dagger treats any such method on a component as a members-injection request.
     */
    void inject_push(Act_Setting_Push act_setting_push);

}
