/*
 * Gives many screen and dialog classes one shared RetrofitApiInterface, using Dagger's runtime
 * helpers. Builder collects an optional ApplicationModule and a required NetComponent. build()
 * passes them to the constructor, whose initialize() turns NetComponent.retrofit() into a
 * Provider<Retrofit> and wraps the module's factory in DoubleCheck, so the interface is created at
 * most once per component and then reused. Most interface methods pass their argument to a private
 * inject helper; each helper hands providesGitHubInterfaceProvider.get() to that class's
 * MembersInjector and returns the same object. The two provider fields are the only state, set
 * once during construction and read by every helper afterwards.
 */
package garvidor.companyapp.training.Network;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory;
import garvidor.companyapp.training.Base_Partion.Category.Act_DynamicCategory_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.Act_GalleryList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Gallery.Single.Act_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.Single.Act_GallerySingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Act_HomeWork_MembersInjector;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.Send.Act_SendHomeWork_MembersInjector;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.HomeWork.Single.Act_HomeWork_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Instalment.edit.Act_Edit_Instalment;
import garvidor.companyapp.training.Base_Partion.Instalment.edit.Act_Edit_Instalment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list.Act_InstalmentMethodList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList;
import garvidor.companyapp.training.Base_Partion.Instalment.list.Act_InstalmentList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single;
import garvidor.companyapp.training.Base_Partion.Instalment.payment.Act_Instalment_method_single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.single.Act_InstalmentSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.Frg_MessengerMain;
import garvidor.companyapp.training.Base_Partion.Messenger.Frg_MessengerMain_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting;
import garvidor.companyapp.training.Base_Partion.Messenger.MessengerSetting.Act_MessengerSetting_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerAll;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerAll_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerChannel;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerChannel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerGroup;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerGroup_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerVip;
import garvidor.companyapp.training.Base_Partion.Messenger.tabs.Frg_MessengerVip_MembersInjector;
import garvidor.companyapp.training.Base_Partion.MyQuiz.Act_MyQuiz;
import garvidor.companyapp.training.Base_Partion.MyQuiz.Act_MyQuiz_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Frg_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Frg_Message_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Reagent.Frg_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.Frg_Reagent_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_History_Reagent;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_History_Reagent_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_Request_Deposit;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Act_Request_Deposit_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Best_Seller;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Best_Seller_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Subsets;
import garvidor.companyapp.training.Base_Partion.Reagent.lists.Frg_Subsets_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Frg_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.Frg_Quiz_Passed_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop_MembersInjector;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Splash.Splash_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Story.Activity.StoryPlayerActivity;
import garvidor.companyapp.training.Base_Partion.Story.Activity.StoryPlayerActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsActivity;
import garvidor.companyapp.training.Base_Partion.Tools.ToolsActivity_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_End_Of_Access;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_End_Of_Access_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Fragment.Fragment_Cash_Payment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_CodeoffOld;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_CodeoffOld_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_Codeoffe_walletOld;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.PaymentOld.Dialog_Codeoffe_walletOld_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type_MembersInjector;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite_MembersInjector;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Warranty.Act_WarrantyList;
import garvidor.companyapp.training.Base_Partion.Warranty.Act_WarrantyList_MembersInjector;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing_MembersInjector;

import webinar.UserComment.Act_UserComments;
import webinar.UserComment.Act_UserComments_MembersInjector;
import webinar.UsersResults.Act_UsersResults;
import webinar.UsersResults.Act_UsersResults_MembersInjector;
import webinar.category.WebinarCategoryActivity;
import webinar.category.WebinarCategoryActivity_MembersInjector;
import webinar.list.WebinarActivity;
import webinar.list.WebinarActivity_MembersInjector;
import webinar.single.WebinarSingleActivity;
import webinar.single.WebinarSingleActivity_MembersInjector;

/**
 * Each instance builds its own DoubleCheck in initialize(), so the create-once rule for the API
 * object holds inside one component only. Two components built separately each run the factory for
 * themselves.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Adapter over NetComponent.retrofit(). It is set in initialize() and handed only to the API
     * factory there; no inject helper reads it directly.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * DoubleCheck wrapper: the first get() runs the module's factory and every later get() returns
     * that cached RetrofitApiInterface, even when first calls arrive from several threads at once.
     * For example, if inject_splash runs first, its get() creates the object, and a later
     * inject_frg_home receives that same reference. The field is null until the constructor has
     * run initialize().
     */
    private Provider<RetrofitApiInterface> providesGitHubInterfaceProvider;

    @Override
    public void inject_tools_activity(ToolsActivity toolsActivity) {
        injectToolsActivity(toolsActivity);
    }

    @Override
    public void inject_Message(Act_Message act) {

    }

    /**
     * Act_Landing takes the interface through its RetrofitInterface-named injector. If this is the
     * first injection made on this component, its get() is the call that creates the shared
     * object.
     */
    @Override
    public void inject_landing(Act_Landing act) {
        injectAct_Landing(act);
    }

    /**
     * Act_InstalmentMethodList, Act_InstalmentList, Act_InstalmentSingle, Act_Edit_Instalment and
     * Act_Instalment_method_single all end up holding the same cached RetrofitApiInterface
     * reference, because they share one provider.
     */
    @Override
    public void inject_instalment_method_list(Act_InstalmentMethodList act) {
        injectAct_InstalmentMethodList(act);
    }

    /**
     * Frg_Reagent and the reagent list targets (Frg_Best_Seller, Frg_Subsets, Act_Request_Deposit,
     * Act_History_Reagent) all go through RetrofitInterface-named injectors and receive the same
     * cached object.
     */
    @Override
    public void inject_reagent(Frg_Reagent act) {
        injectFrg_Reagent(act);
    }

    @Override
    public void inject_profilewith_fragment(Act_Profile_with_fragment act) {

    }

    /**
     * Dialog_EditProfile is injected from the same provider as Frg_Profile, so the dialog and the
     * fragment hold one shared RetrofitApiInterface.
     */
    @Override
    public void inject_edit_profile(Dialog_EditProfile dialog) {
        injectDialog_EditProfile(dialog);
    }

    /**
     * Act_MyQuiz and Frg_Quiz_Passed both use the RetrofitApiInterface-named injector and receive
     * the same cached object.
     */
    @Override
    public void inject_myQuiz(Act_MyQuiz act) {
        injectAct_MyQuiz(act);
    }

    @Override
    public void inject_Myquestion(Frg_MyDiscuss myDiscuss) {
        injectFrg_MyDiscuss(myDiscuss);
    }

    /**
     * Act_MoreTeacher and Act_Teachers_Single both take the object through
     * injectRetrofitInterface.
     */
    @Override
    public void inject_MoreTeacher(Act_MoreTeacher act_moreTeacher) {
        injectAct_MoreTeacher(act_moreTeacher);
    }

    @Override
    public void inject_best_seller(Frg_Best_Seller frg) {
        injectFrg_Best_Seller(frg);
    }

    @Override
    public void inject_upload_question(Act_UploadMessage message) {
        injectAct_UploadMessage(message);
    }

    @Override
    public void inject_reagent_subset(Frg_Subsets subsets) {
        injectFrg_Subsets(subsets);
    }

    /**
     * Like the other targets from the Bascket package (Act_add_new_address, Act_List_Buy_Packet,
     * Act_OrderList, Act_Single_order, Act_CommentProduct, Act_AddComment, Act_CompeleteInfo),
     * Act_CreateFactor takes the object through a RetrofitInterface-named injector.
     */
    @Override
    public void inject_create_factor(Act_CreateFactor act) {
        injectAct_CreateFactor(act);
    }

    @Override
    public void inject_reagent_request_deposit(Act_Request_Deposit act) {
        injectAct_Request_Deposit(act);
    }

    /**
     * ActScoreList and ActScoreConvertAndHistory both use injectRetrofitInterface. If the member
     * in either class is renamed, its MembersInjector method name changes and the helper here has
     * to follow.
     */
    @Override
    public void inject_scoreList(ActScoreList list) {
        injectActScoreList(list);
    }

    @Override
    public void inject_instalment_list(Act_InstalmentList insact) {
        injectAct_InstalmentList(insact);
    }

    /**
     * Act_UsersResults comes from the webinar package, but it is wired in the same way as the
     * rest, through this component's single cached provider.
     */
    @Override
    public void inject_resultsUsers_list(Act_UsersResults list) {
        injectAct_UsersResults(list);
    }

    @Override
    public void inject_scoreConvertAndHistory(ActScoreConvertAndHistory act) {
        injectActScoreConvertAndHistory(act);
    }

    /**
     * Act_Instalment_method_single uses the RetrofitApiInterface-named injector, while
     * Act_InstalmentMethodList uses injectRetrofitInterface; both still get the same object.
     */
    @Override
    public void inject_instalment_payment(Act_Instalment_method_single act) {
        injectAct_Instalment_method_single(act);
    }

    @Override
    public void inject_profile(Frg_Profile frg) {
        injectFrg_Profile(frg);
    }

    @Override
    public void inject_quiz_passed(Frg_Quiz_Passed act) {
        injectFrg_Quiz_Passed(act);
    }

    @Override
    public void inject_edit_instalment(Act_Edit_Instalment act) {
        injectAct_Edit_Instalment(act);
    }

    /**
     * Frg_MyPayments and Fragment_Cash_Payment receive the same cached object, through differently
     * named injectors: injectRetrofitApiInterface and injectRetrofitInterface.
     */
    @Override
    public void inject_myPayments(Frg_MyPayments frg) {
        injectFrg_MyPayments(frg);
    }

    /**
     * One of two inject_payment_wallet overloads. Java picks it at compile time when the
     * argument's declared type is Dialog_Codeoffe_walletOld; the other overload takes
     * Dialog_Codeoffe_wallet.
     */
    @Override
    public void inject_payment_wallet(Dialog_Codeoffe_walletOld dialog) {
        injectDialog_Codeoffe_walletOld(dialog);
    }

    /**
     * inject_payment overload chosen for a Dialog_CodeoffOld argument. The Fragment_Cash_Payment
     * overload reaches a different helper but hands over the same cached object.
     */
    @Override
    public void inject_payment(Dialog_CodeoffOld dialog) {
        injectDialog_CodeoffOld(dialog);
    }

    /**
     * Collects the inputs for one component. applicationModule is optional and netComponent is
     * required. Both setters reject null at once, so a null argument fails at the setter rather
     * than later in build().
     */
    public static final class Builder {
        /**
         * Null unless applicationModule() is called. build() then fills it with a new
         * ApplicationModule and keeps it in this field, so a second build() on the same builder
         * reuses that module.
         */
        private ApplicationModule applicationModule;
        /**
         * Required. build() throws IllegalStateException from checkBuilderRequirement if this is
         * still null.
         */
        private NetComponent netComponent;

        /**
         * Public way to make a Builder besides builder(). It delegates to the private constructor,
         * so it starts with both fields null, just like builder().
         */
        public Builder(int i) {
            this();
        }

        /**
         * Leaves both fields null; the setters and build() fill them.
         */
        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null module, so build()
         * never sees an explicit null here. Calling it twice keeps the last module. Returns this
         * for chaining.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Same null check as applicationModule(). A later call replaces the earlier NetComponent.
         * Returns this for chaining.
         */
        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * Creates a new component on each call. Example: builder().netComponent(n).build() with no
         * module sets applicationModule to new ApplicationModule(), then passes (that module, n,
         * 0) to the public constructor. Leaving out netComponent throws IllegalStateException
         * instead, and no component is created.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            // Runs after the default module is stored, so a build() that fails here still leaves
            // that module in the builder for the next attempt.
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            // Goes through the public three-argument constructor and passes 0 for its int.
            return new DaggerApplicationComponent(applicationModule, netComponent, 0);
        }
    }

    /**
     * Usual entry point. Returns a fresh Builder with no module and no NetComponent set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs initialize() before the constructor returns, so both provider fields are set before any
     * inject method can be called on this object.
     */
    private DaggerApplicationComponent(ApplicationModule module, NetComponent component) {
        initialize(module, component);
    }

    /**
     * Route used by Builder.build(), forwarding to the private constructor. It does not null-check
     * its arguments. With a null NetComponent the object is still built, and the failure comes as
     * a NullPointerException once the Retrofit adapter's get() dereferences it.
     */
    public DaggerApplicationComponent(ApplicationModule module, NetComponent component, int i) {
        this(module, component);
    }

    /**
     * inject_payment_wallet overload for Dialog_Codeoffe_wallet. Both wallet overloads end in
     * injectRetrofitInterface injectors and pass the same cached object.
     */
    @Override
    public void inject_payment_wallet(Dialog_Codeoffe_wallet act) {
        injectDialog_Codeoffe_wallet(act);
    }

    @Override
    public void inject_mytrains_list(Act_MyTrains myTrains) {

    }

    /**
     * Frg_MessengerMain and the four Frg_Messenger fragments (All, Group, Channel, Vip) all inject
     * through injectRetrofitInterface, so each holds the same reference.
     */
    @Override
    public void inject_messenger_main(Frg_MessengerMain messengerMain) {
        injectFrg_MessengerMain(messengerMain);
    }

    @Override
    public void inject_messenger_all(Frg_MessengerAll messengerAll) {
        injectFrg_MessengerAll(messengerAll);
    }

    @Override
    public void inject_messenger_group(Frg_MessengerGroup messengerGroup) {
        injectFrg_MessengerGroup(messengerGroup);
    }

    @Override
    public void inject_messenger_channel(Frg_MessengerChannel messengerChannel) {
        injectFrg_MessengerChannel(messengerChannel);
    }

    @Override
    public void inject_messenger_vip(Frg_MessengerVip messengerVip) {
        injectFrg_MessengerVip(messengerVip);
    }

    @Override
    public void inject_login(Act_Login act) {

    }

    /**
     * inject_login is overloaded; this version is chosen at compile time for a Frg_Login argument.
     */
    @Override
    public void inject_login(Frg_Login frg) {
        injectFrg_Login(frg);
    }

    /**
     * Dialog_Vote and Dialog_vote_product both use the RetrofitApiInterface-named injector.
     */
    @Override
    public void inject_dialog_vote(Dialog_Vote dialog_vote) {
        injectDialog_Vote(dialog_vote);
    }

    @Override
    public void inject_message_single(Act_Message_Single act) {
        injectAct_Message_Single(act);
    }

    /**
     * inject_Order_list is overloaded. A declared type of Act_OrderList picks this version;
     * Act_Single_order picks the later one.
     */
    @Override
    public void inject_Order_list(Act_OrderList act) {
        injectAct_OrderList(act);
    }

    /**
     * Act_Activation, Act_Register and Frg_Login all get the same cached object through
     * RetrofitApiInterface-named injectors.
     */
    @Override
    public void inject_activation(Act_Activation act) {
        injectAct_Activation(act);
    }

    @Override
    public void inject_training_type(Frg_Training_Type frg) {
        injectFrg_Training_Type(frg);
    }

    @Override
    public void inject_register(Act_Register act) {
        injectAct_Register(act);
    }

    /**
     * inject_check_code and inject_splash both end in injectSplash. Calling either one, or both,
     * leaves a Splash with the same cached object; calling both repeats the injection with that
     * same object.
     */
    @Override
    public void inject_check_code(Splash splash) {
        injectSplash(splash);
    }

    @Override
    public void inject_splash(Splash splash) {
        injectSplash(splash);
    }

    /**
     * StoryPlayerActivity uses injectRetrofitApiInterface. Dialog_Vote, injected separately by
     * inject_dialog_vote, ends up holding the same object.
     */
    @Override
    public void inject_story(StoryPlayerActivity act) {
        injectStoryPlayerActivity(act);
    }

    /**
     * Act_Shared and Act_Shared_Train are in different packages, but both use
     * injectRetrofitApiInterface and share the cached object.
     */
    @Override
    public void inject_dialog_shared(Act_Shared act) {
        injectAct_Shared(act);
    }

    @Override
    public void inject_dialog_shared_train(Act_Shared_Train act) {
        injectAct_Shared_Train(act);
    }

    /**
     * Act_Category and Act_DynamicCategory share a package, and both use injectRetrofitInterface.
     */
    @Override
    public void inject_category(Act_Category act) {
        injectAct_Category(act);
    }

    @Override
    public void inject_faq(Act_FAQ act) {
        injectAct_FAQ(act);
    }

    @Override
    public void inject_free_file(Act_FreeFileList list) {
        injectAct_FreeFileList(list);
    }

    /**
     * Frg_Forum_First, Frg_Forum_Second and Frg_Forum_Third each need their own call. If nothing
     * has been injected yet, only the first of those calls runs the factory, and the others reuse
     * its result.
     */
    @Override
    public void inject_forum_first(Frg_Forum_First act) {
        injectFrg_Forum_First(act);
    }

    @Override
    public void inject_forum_second(Frg_Forum_Second act) {
        injectFrg_Forum_Second(act);
    }

    @Override
    public void inject_forum_third(Frg_Forum_Third act) {
        injectFrg_Forum_Third(act);
    }

    /**
     * Act_Forum, Act_Forum_Create and Dialog_SelectCategory use injectRetrofitApiInterface, while
     * Act_ForumSingle uses injectRetrofitInterface. All four get the same object.
     */
    @Override
    public void inject_forum(Act_Forum act) {
        injectAct_Forum(act);
    }

    @Override
    public void inject_course_info_percent(Frg_Training_Percent frg) {
        injectFrg_Training_Percent(frg);
    }

    @Override
    public void inject_compelete_info(Act_CompeleteInfo act) {
        injectAct_CompeleteInfo(act);
    }

    @Override
    public void inject_first_page(Act_Main act) {
        injectAct_Main(act);
    }

    @Override
    public void inject_about_us(Act_contact act) {
        injectAct_contact(act);
    }

    /**
     * Act_SendSupportMessage uses injectRetrofitInterface, while Act_Support and
     * Act_Support_Single use injectRetrofitApiInterface. All three still receive one shared
     * object.
     */
    @Override
    public void inject_send_support_message(Act_SendSupportMessage act) {
        injectAct_SendSupportMessage(act);
    }

    @Override
    public void inject_support(Act_Support act) {
        injectAct_Support(act);
    }

    /**
     * Act_List_All_blog, Act_BlogSingle and Act_FavBlog all use injectRetrofitInterface.
     */
    @Override
    public void inject_blog_list(Act_List_All_blog act) {
        injectAct_List_All_blog(act);
    }

    @Override
    public void inject_single_blog(Act_BlogSingle act) {
        injectAct_BlogSingle(act);
    }


    @Override
    public void inject_Special_Offer(Special_offerAct act) {
        injectSpecial_offerAct(act);
    }

    @Override
    public void inject_introduce_list(Act_Introduce_List act) {
        injectAct_Introduce_List(act);
    }

    @Override
    public void inject_introduce_Add_Check(Dialog_SendPhone dialog_add_check) {
        injectDialog_SendPhone(dialog_add_check);
    }

    @Override
    public void inject_fav_blog(Act_FavBlog act) {
        injectAct_FavBlog(act);
    }

    @Override
    public void inject_freecategory(Act_DynamicCategory act) {
        injectAct_DynamicCategory(act);
    }

    /**
     * The Search.Fragment targets Frg_Product, Frg_File, Frg_Train and Frg_Fasl each have their
     * own method, and all use injectRetrofitApiInterface.
     */
    @Override
    public void inject_frg_product(Frg_Product frg) {
        injectFrg_Product(frg);
    }

    @Override
    public void inject_frg_file(Frg_File frg) {
        injectFrg_File(frg);
    }

    /**
     * Frg_Home uses injectRetrofitInterface. If it is injected after Act_Main, both hold the same
     * object, since the provider caches after its first get().
     */
    @Override
    public void inject_frg_home(Frg_Home frg) {
        injectFrg_Home(frg);
    }

    @Override
    public void inject_froum_single(Act_ForumSingle act) {
        injectAct_ForumSingle(act);
    }

    /**
     * The four hashtag fragment methods (channel, file, forum, train) each map to their own
     * helper, and all use injectRetrofitApiInterface.
     */
    @Override
    public void inject_frg_hashtag_channel(Frg_Hashtag_channel hashTag_chanel) {
        injectFrg_Hashtag_channel(hashTag_chanel);
    }

    @Override
    public void inject_frg_hashtag_file(Frg_Hashtag_File hashTag_file) {
        injectFrg_Hashtag_File(hashTag_file);
    }

    @Override
    public void inject_frg_hashtag_forum(Frg_Hashtag_Forum hashTag_forum) {
        injectFrg_Hashtag_Forum(hashTag_forum);
    }

    @Override
    public void inject_frg_hashtag_train(Frg_Hashtag_Train frg) {
        injectFrg_Hashtag_Train(frg);
    }

    /**
     * Act_ChannelComment, Act_ChannelSingle and Act_List_All_Channel all use
     * injectRetrofitInterface.
     */
    @Override
    public void inject_channel_comment(Act_ChannelComment act) {
        injectAct_ChannelComment(act);
    }

    @Override
    public void inject_forum_create(Act_Forum_Create act) {
        injectAct_Forum_Create(act);
    }

    @Override
    public void inject_channel_single(Act_ChannelSingle act) {
        injectAct_ChannelSingle(act);
    }

    @Override
    public void inject_packet_list(Act_List_Buy_Packet act) {
        injectAct_List_Buy_Packet(act);
    }

    @Override
    public void inject_learning_app(Act_Learning_App act) {
        injectAct_Learning_App(act);
    }

    @Override
    public void inject_frg_train(Frg_Train frg) {
        injectFrg_Train(frg);
    }

    /**
     * DialogAddComment uses injectRetrofitApiInterface, while Act_AddComment uses
     * injectRetrofitInterface. They are separate types with separate methods.
     */
    @Override
    public void inject_dialog_add_comment(DialogAddComment dialog) {
        injectDialogAddComment(dialog);
    }

    @Override
    public void inject_warranty_list(Act_WarrantyList act) {
        injectAct_WarrantyList(act);
    }

    @Override
    public void inject_single_question(Act_DiscussSingle act) {
        injectAct_DiscussSingle(act);
    }

    /**
     * Act_WalletCharge is injected from the same provider as both wallet dialogs, so all three
     * share one reference.
     */
    @Override
    public void inject_walletcharge(Act_WalletCharge act) {
        injectAct_WalletCharge(act);
    }
    @Override
    public void inject_instalment_single(Act_InstalmentSingle act) {
        injectAct_InstalmentSingle(act);
    }



    /**
     * Act_GalleryList and Act_GallerySingle both use injectRetrofitInterface.
     */
    @Override
    public void inject_gallery_list(Act_GalleryList list) {
        injectAct_GalleryList(list);
    }

    /**
     * Dialog_End_Of_Access uses injectRetrofitApiInterface, unlike Dialog_CodeoffOld and
     * Dialog_Codeoffe_wallet, which use injectRetrofitInterface.
     */
    @Override
    public void inject_dialog_end_of_access(Dialog_End_Of_Access dialog) {
        injectDialog_End_Of_Access(dialog);
    }

    @Override
    public void inject_gallery_single(Act_GallerySingle list) {
        injectAct_GallerySingle(list);
    }

    /**
     * Act_Training_Single, Frg_Training, Frg_Training_Percent and Frg_Training_Type all use
     * injectRetrofitApiInterface.
     */
    @Override
    public void inject_train_single(Act_Training_Single list) {
        injectAct_Training_Single(list);
    }

    @Override
    public void inject_dialog_select_category(Dialog_SelectCategory dialog) {
        injectDialog_SelectCategory(dialog);
    }

    @Override
    public void inject_course_description(Frg_Description list) {
        injectFrg_Description(list);
    }

    @Override
    public void inject_list_comments(Frg_Comments list) {
        injectFrg_Comments(list);
    }

    @Override
    public void inject_cource_single(Act_Course_Single_New list) {
        injectAct_Course_Single_New(list);
    }


    /**
     * Act_HomeWork and Act_HomeWork_Single use injectRetrofitApiInterface, while Act_SendHomeWork
     * uses injectRetrofitInterface.
     */
    @Override
    public void inject_homeWork(Act_HomeWork list) {
        injectAct_HomeWork(list);
    }


    @Override
    public void inject_homeWorkSingle(Act_HomeWork_Single list) {
        injectAct_HomeWork_Single(list);
    }

    @Override
    public void inject_Trainlist(Act_Category_Single act) {
        injectAct_Category_Single(act);
    }


    /**
     * Frg_User_Favorite and Act_User_Favorite have separate methods; both helpers use
     * injectRetrofitApiInterface.
     */
    @Override
    public void inject_user_favorite_course(Frg_User_Favorite act) {
        injectFrg_User_Favorite(act);
    }

    @Override
    public void inject_user_favorite(Act_User_Favorite act) {
        injectAct_User_Favorite(act);
    }

    @Override
    public void inject_allcarets_list(Act_List_All_Caters act) {
        injectAct_List_All_Caters(act);
    }

    @Override
    public void inject_course_info(Frg_Training act) {
        injectFrg_Training(act);
    }

    @Override
    public void inject_offline_train(Act_Offline_Train act) {
        injectAct_Offline_Train(act);
    }

    /**
     * WebinarActivity and WebinarCategoryActivity use injectRetrofitInterface, while
     * WebinarSingleActivity uses injectRetrofitApiInterface.
     */
    @Override
    public void inject_webinarActivity(WebinarActivity act) {
        injectWebinarActivity(act);
    }

    @Override
    public void inject_webinarCategoryActivity(WebinarCategoryActivity act) {
        injectWebinarCategoryActivity(act);
    }

    @Override
    public void inject_webinar_single(WebinarSingleActivity act) {
        injectWebinarSingleActivity(act);
    }

    @Override
    public void inject_act_userComments(Act_UserComments act) {
        injectAct_UserComments(act);
    }

    @Override
    public void inject_video_file(Frg_Type_File list) {
        injectFrg_Type_File(list);
    }

    /**
     * Act_ShopProductSingle uses injectRetrofitInterface, while Dialog_vote_product uses
     * injectRetrofitApiInterface.
     */
    @Override
    public void inject_ShopProductSingle(Act_ShopProductSingle act) {
        injectAct_ShopProductSingle(act);
    }

    @Override
    public void inject_dialog_voteproduct(Dialog_vote_product dialog_vote_product) {
        injectDialog_vote_product(dialog_vote_product);
    }

    /**
     * Act_List_All_Shop and Act_List_All_Train both use injectRetrofitInterface.
     */
    @Override
    public void inject_allshop_list(Act_List_All_Shop act) {
        injectAct_List_All_Shop(act);
    }

    @Override
    public void inject_alltrain_list(Act_List_All_Train act) {
        injectAct_List_All_Train(act);
    }

    @Override
    public void inject_Addcomment(Act_AddComment act) {
        injectAct_AddComment(act);
    }

    @Override
    public void inject_favorite_list(Act_FavProduct act) {
        injectAct_FavProduct(act);
    }

    @Override
    public void inject_allchannel_list(Act_List_All_Channel act) {
        injectAct_List_All_Channel(act);
    }

    @Override
    public void inject_commentproduct(Act_CommentProduct act) {
        injectAct_CommentProduct(act);
    }

    /**
     * inject_Order_list overload for Act_Single_order. It leads to a different helper from the
     * Act_OrderList overload, though both pass the same cached object.
     */
    @Override
    public void inject_Order_list(Act_Single_order act) {
        injectAct_Single_order(act);
    }

    @Override
    public void inject_new_address(Act_add_new_address act) {
        injectAct_add_new_address(act);
    }

    @Override
    public void inject_teacher_single(Act_Teachers_Single act) {
        injectAct_Teachers_Single(act);
    }


    @Override
    public void inject_question(Frg_AllDiscuss question) {
        injectFrg_AllDiscuss(question);
    }

    @Override
    public void inject_payment(Dialog_Codeoff dialog) {

    }

    /**
     * inject_Message is overloaded; a Frg_Message argument selects this version.
     */
    @Override
    public void inject_Message(Frg_Message frg) {
        injectFrg_Message(frg);
    }

    /**
     * inject_mytrains_list overload chosen for a Frg_MyTrains argument; its helper uses
     * injectRetrofitInterface.
     */
    @Override
    public void inject_mytrains_list(Frg_MyTrains myTrains) {
        injectFrg_MyTrains(myTrains);
    }

    /**
     * inject_payment overload for Fragment_Cash_Payment. Java chooses among the inject_payment
     * overloads by the argument's declared type at compile time.
     */
    @Override
    public void inject_payment(Fragment_Cash_Payment payment) {
        injectFragment_Cash_Payment(payment);
    }

    @Override
    public void inject_SendHomeWork(Act_SendHomeWork act) {
        injectAct_SendHomeWork(act);
    }

    /**
     * Act_Single_post_Hashtag uses injectRetrofitApiInterface like the hashtag fragments, while
     * Act_List_All_Caters in the same Hashtag package uses injectRetrofitInterface.
     */
    @Override
    public void inject_Single_Post_Hashtag(Act_Single_post_Hashtag act) {
        injectAct_Single_post_Hashtag(act);
    }

    @Override
    public void inject_dialog_device(Dialog_Device dialog) {
        injectDialog_Device(dialog);
    }

    @Override
    public void inject_frg_fasl(Frg_Fasl frg) {
        injectFrg_Fasl(frg);
    }

    @Override
    public void inject_history_reagent(Act_History_Reagent act) {
        injectAct_History_Reagent(act);
    }

    /**
     * Act_MessengerSetting uses injectRetrofitApiInterface, unlike the Frg_Messenger fragments,
     * which use injectRetrofitInterface.
     */
    @Override
    public void inject_messenger_setting(Act_MessengerSetting act) {
        injectAct_MessengerSetting(act);
    }

    @Override
    public void inject_push(Act_Setting_Push act) {
        injectAct_Setting_Push(act);
    }

    @Override
    public void inject_support_single(Act_Support_Single act) {
        injectAct_Support_Single(act);
    }

    /**
     * Must run before any injection. The order of its two steps matters: the factory is handed
     * retrofitProvider, so swapping the lines would give it a null field.
     */
    private void initialize(ApplicationModule module, NetComponent component) {
        // No Retrofit is requested here. netComponent.retrofit() is only called when something
        // calls get() on this adapter.
        this.retrofitProvider = new garvidor_companyapp_training_Network_NetComponent_retrofit(component);
        // DoubleCheck.provider makes the factory, built from the module chosen in the Builder, run
        // at most once per component; every later get() returns the cached RetrofitApiInterface.
        this.providesGitHubInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvidesGitHubInterfaceFactory.create(module, retrofitProvider));
    }

    @CanIgnoreReturnValue
    private Act_InstalmentSingle injectAct_InstalmentSingle(Act_InstalmentSingle instance) {
        // get() is called on every injection, but only the first call in this component runs the
        // factory; this call and every later one return the same object.
        Act_InstalmentSingle_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Called only from inject_cource_single; Act_Course_Single_New's injector is
     * RetrofitApiInterface-named.
     */
    @CanIgnoreReturnValue
    private Act_Course_Single_New injectAct_Course_Single_New(Act_Course_Single_New instance) {
        Act_Course_Single_New_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Called only from inject_scoreConvertAndHistory, which ignores the returned instance.
     */
    @CanIgnoreReturnValue
    private ActScoreConvertAndHistory injectActScoreConvertAndHistory(ActScoreConvertAndHistory instance) {
        ActScoreConvertAndHistory_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    @CanIgnoreReturnValue
    private Act_HomeWork_Single injectAct_HomeWork_Single(Act_HomeWork_Single instance) {
        Act_HomeWork_Single_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Called only from inject_homeWork.
     */
    @CanIgnoreReturnValue
    private Act_HomeWork injectAct_HomeWork(Act_HomeWork instance) {
        Act_HomeWork_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_scoreList.
     */
    @CanIgnoreReturnValue
    private ActScoreList injectActScoreList(ActScoreList instance) {
        ActScoreList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Called only from inject_instalment_payment.
     */
    @CanIgnoreReturnValue
    private Act_Instalment_method_single injectAct_Instalment_method_single(Act_Instalment_method_single instance) {
        Act_Instalment_method_single_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Reached from the Dialog_Codeoffe_walletOld overload of inject_payment_wallet; it uses
     * injectRetrofitInterface.
     */
    @CanIgnoreReturnValue
    private Dialog_Codeoffe_walletOld injectDialog_Codeoffe_walletOld(Dialog_Codeoffe_walletOld instance) {
        Dialog_Codeoffe_walletOld_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }




    @CanIgnoreReturnValue
    private Act_InstalmentList injectAct_InstalmentList(Act_InstalmentList instance) {
        Act_InstalmentList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MyPayments injectFrg_MyPayments(Frg_MyPayments instance) {
        Frg_MyPayments_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Act_OrderList overload of inject_Order_list.
     */
    @CanIgnoreReturnValue
    private Act_OrderList injectAct_OrderList(Act_OrderList instance) {
        Act_OrderList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Quiz_Passed injectFrg_Quiz_Passed(Frg_Quiz_Passed instance) {
        Frg_Quiz_Passed_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Profile injectFrg_Profile(Frg_Profile instance) {
        Frg_Profile_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Act_Single_order overload of inject_Order_list.
     */
    @CanIgnoreReturnValue
    private Act_Single_order injectAct_Single_order(Act_Single_order instance) {
        Act_Single_order_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }


    @CanIgnoreReturnValue
    private Act_GallerySingle injectAct_GallerySingle(Act_GallerySingle instance) {
        Act_GallerySingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }




    /**
     * Called only from inject_about_us, the only method here that takes an Act_contact.
     */
    @CanIgnoreReturnValue
    private Act_contact injectAct_contact(Act_contact instance) {
        Act_contact_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Category injectAct_Category(Act_Category instance) {
        Act_Category_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Home injectFrg_Home(Frg_Home instance) {
        Frg_Home_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }




    @CanIgnoreReturnValue
    private Frg_Product injectFrg_Product(Frg_Product instance) {
        Frg_Product_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }




    @CanIgnoreReturnValue
    private Frg_File injectFrg_File(Frg_File instance) {
        Frg_File_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_CommentProduct injectAct_CommentProduct(Act_CommentProduct instance) {
        Act_CommentProduct_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_course_info_percent.
     */
    @CanIgnoreReturnValue
    private Frg_Training_Percent injectFrg_Training_Percent(Frg_Training_Percent instance) {
        Frg_Training_Percent_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_CompeleteInfo injectAct_CompeleteInfo(Act_CompeleteInfo instance) {
        Act_CompeleteInfo_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }


    /**
     * Called only from inject_upload_question, whose parameter type is Act_UploadMessage.
     */
    @CanIgnoreReturnValue
    private Act_UploadMessage injectAct_UploadMessage(Act_UploadMessage instance) {
        Act_UploadMessage_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }


    @CanIgnoreReturnValue
    private Special_offerAct injectSpecial_offerAct(Special_offerAct instance) {
        Special_offerAct_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_question, whose parameter type is Frg_AllDiscuss.
     */
    @CanIgnoreReturnValue
    private Frg_AllDiscuss injectFrg_AllDiscuss(Frg_AllDiscuss instance) {
        Frg_AllDiscuss_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_End_Of_Access injectDialog_End_Of_Access(Dialog_End_Of_Access instance) {
        Dialog_End_Of_Access_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Support_Single injectAct_Support_Single(Act_Support_Single instance) {
        Act_Support_Single_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_first_page. Act_Main has no interface method named after it.
     */
    @CanIgnoreReturnValue
    private Act_Main injectAct_Main(Act_Main instance) {
        Act_Main_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_course_description.
     */
    @CanIgnoreReturnValue
    private Frg_Description injectFrg_Description(Frg_Description instance) {
        Frg_Description_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_SendSupportMessage injectAct_SendSupportMessage(Act_SendSupportMessage instance) {
        Act_SendSupportMessage_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Setting_Push injectAct_Setting_Push(Act_Setting_Push instance) {
        Act_Setting_Push_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_freecategory, whose parameter type is Act_DynamicCategory.
     */
    @CanIgnoreReturnValue
    private Act_DynamicCategory injectAct_DynamicCategory(Act_DynamicCategory instance) {
        Act_DynamicCategory_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ToolsActivity injectToolsActivity(ToolsActivity instance) {
        ToolsActivity_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_single_question.
     */
    @CanIgnoreReturnValue
    private Act_DiscussSingle injectAct_DiscussSingle(Act_DiscussSingle instance) {
        Act_DiscussSingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Frg_Message overload of inject_Message.
     */
    @CanIgnoreReturnValue
    private Frg_Message injectFrg_Message(Frg_Message instance) {
        Frg_Message_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Forum_Second injectFrg_Forum_Second(Frg_Forum_Second instance) {
        Frg_Forum_Second_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Reagent injectFrg_Reagent(Frg_Reagent instance) {
        Frg_Reagent_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_EditProfile injectDialog_EditProfile(Dialog_EditProfile instance) {
        Dialog_EditProfile_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_MyQuiz injectAct_MyQuiz(Act_MyQuiz instance) {
        Act_MyQuiz_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_MoreTeacher injectAct_MoreTeacher(Act_MoreTeacher instance) {
        Act_MoreTeacher_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_course_info. The similarly named inject_course_info_percent goes to
     * injectFrg_Training_Percent instead.
     */
    @CanIgnoreReturnValue
    private Frg_Training injectFrg_Training(Frg_Training instance) {
        Frg_Training_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Introduce_List injectAct_Introduce_List(Act_Introduce_List instance) {
        Act_Introduce_List_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_FavBlog injectAct_FavBlog(Act_FavBlog instance) {
        Act_FavBlog_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called from both inject_check_code and inject_splash, so one Splash may pass through here
     * more than once; each pass supplies the same cached object.
     */
    @CanIgnoreReturnValue
    private Splash injectSplash(Splash instance) {
        Splash_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private StoryPlayerActivity injectStoryPlayerActivity(StoryPlayerActivity instance) {
        StoryPlayerActivity_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }




    @CanIgnoreReturnValue
    private Act_FAQ injectAct_FAQ(Act_FAQ instance) {
        Act_FAQ_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Forum_Third injectFrg_Forum_Third(Frg_Forum_Third instance) {
        Frg_Forum_Third_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_video_file.
     */
    @CanIgnoreReturnValue
    private Frg_Type_File injectFrg_Type_File(Frg_Type_File instance) {
        Frg_Type_File_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_Device injectDialog_Device(Dialog_Device instance) {
        Dialog_Device_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_FreeFileList injectAct_FreeFileList(Act_FreeFileList instance) {
        Act_FreeFileList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Offline_Train injectAct_Offline_Train(Act_Offline_Train instance) {
        Act_Offline_Train_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Training_Type injectFrg_Training_Type(Frg_Training_Type instance) {
        Frg_Training_Type_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Training_Single injectAct_Training_Single(Act_Training_Single instance) {
        Act_Training_Single_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private DialogAddComment injectDialogAddComment(DialogAddComment instance) {
        DialogAddComment_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private WebinarSingleActivity injectWebinarSingleActivity(WebinarSingleActivity instance) {
        WebinarSingleActivity_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_MessengerSetting injectAct_MessengerSetting(Act_MessengerSetting instance) {
        Act_MessengerSetting_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_ChannelComment injectAct_ChannelComment(Act_ChannelComment instance) {
        Act_ChannelComment_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Hashtag_channel injectFrg_Hashtag_channel(Frg_Hashtag_channel instance) {
        Frg_Hashtag_channel_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Single_post_Hashtag injectAct_Single_post_Hashtag(Act_Single_post_Hashtag instance) {
        Act_Single_post_Hashtag_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_ShopProductSingle injectAct_ShopProductSingle(Act_ShopProductSingle instance) {
        Act_ShopProductSingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_AddComment injectAct_AddComment(Act_AddComment instance) {
        Act_AddComment_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_BlogSingle injectAct_BlogSingle(Act_BlogSingle instance) {
        Act_BlogSingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_UsersResults injectAct_UsersResults(Act_UsersResults instance) {
        Act_UsersResults_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_WalletCharge injectAct_WalletCharge(Act_WalletCharge instance) {
        Act_WalletCharge_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_WarrantyList injectAct_WarrantyList(Act_WarrantyList instance) {
        Act_WarrantyList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_CreateFactor injectAct_CreateFactor(Act_CreateFactor instance) {
        Act_CreateFactor_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_add_new_address injectAct_add_new_address(Act_add_new_address instance) {
        Act_add_new_address_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_ChannelSingle injectAct_ChannelSingle(Act_ChannelSingle instance) {
        Act_ChannelSingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Frg_MyTrains overload of inject_mytrains_list.
     */
    @CanIgnoreReturnValue
    private Frg_MyTrains injectFrg_MyTrains(Frg_MyTrains instance) {
        Frg_MyTrains_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_History_Reagent injectAct_History_Reagent(Act_History_Reagent instance) {
        Act_History_Reagent_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_favorite_list.
     */
    @CanIgnoreReturnValue
    private Act_FavProduct injectAct_FavProduct(Act_FavProduct instance) {
        Act_FavProduct_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_packet_list.
     */
    @CanIgnoreReturnValue
    private Act_List_Buy_Packet injectAct_List_Buy_Packet(Act_List_Buy_Packet instance) {
        Act_List_Buy_Packet_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }


    @CanIgnoreReturnValue
    private Act_SendHomeWork injectAct_SendHomeWork(Act_SendHomeWork instance) {
        Act_SendHomeWork_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * The parameter is named subsets rather than instance, but the steps match the other helpers:
     * inject, then return the same object. Called from inject_reagent_subset.
     */
    @CanIgnoreReturnValue
    private Frg_Subsets injectFrg_Subsets(Frg_Subsets subsets) {
        Frg_Subsets_MembersInjector.injectRetrofitInterface(subsets, providesGitHubInterfaceProvider.get());

        return subsets;
    }


    @CanIgnoreReturnValue
    private Act_UserComments injectAct_UserComments(Act_UserComments instance) {
        Act_UserComments_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }


    /**
     * Called only from inject_reagent_request_deposit; like Frg_Subsets, it uses
     * injectRetrofitInterface.
     */
    @CanIgnoreReturnValue
    private Act_Request_Deposit injectAct_Request_Deposit(Act_Request_Deposit act) {
        Act_Request_Deposit_MembersInjector.injectRetrofitInterface(act, providesGitHubInterfaceProvider.get());

        return act;
    }

    @CanIgnoreReturnValue
    private WebinarCategoryActivity injectWebinarCategoryActivity(WebinarCategoryActivity instance) {
        WebinarCategoryActivity_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private WebinarActivity injectWebinarActivity(WebinarActivity instance) {
        WebinarActivity_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Fasl injectFrg_Fasl(Frg_Fasl instance) {
        Frg_Fasl_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Comments injectFrg_Comments(Frg_Comments instance) {
        Frg_Comments_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Forum injectAct_Forum(Act_Forum instance) {
        Act_Forum_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Hashtag_Train injectFrg_Hashtag_Train(Frg_Hashtag_Train instance) {
        Frg_Hashtag_Train_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_introduce_Add_Check, whose parameter type is Dialog_SendPhone.
     */
    @CanIgnoreReturnValue
    private Dialog_SendPhone injectDialog_SendPhone(Dialog_SendPhone instance) {
        Dialog_SendPhone_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Shared injectAct_Shared(Act_Shared instance) {
        Act_Shared_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    @CanIgnoreReturnValue
    private Act_User_Favorite injectAct_User_Favorite(Act_User_Favorite instance) {
        Act_User_Favorite_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());

        return instance;
    }

    /**
     * Reached only from the Dialog_Codeoffe_wallet overload of inject_payment_wallet.
     */
    @CanIgnoreReturnValue
    private Dialog_Codeoffe_wallet injectDialog_Codeoffe_wallet(Dialog_Codeoffe_wallet dialog) {
        Dialog_Codeoffe_wallet_MembersInjector.injectRetrofitInterface(dialog, providesGitHubInterfaceProvider.get());

        return dialog;
    }

    /**
     * Called only from inject_user_favorite_course; the parameter is named actUserFavorite but is
     * a Frg_User_Favorite.
     */
    @CanIgnoreReturnValue
    private Frg_User_Favorite injectFrg_User_Favorite(Frg_User_Favorite actUserFavorite) {
        Frg_User_Favorite_MembersInjector.injectRetrofitApiInterface(actUserFavorite, providesGitHubInterfaceProvider.get());
        return actUserFavorite;
    }

    @CanIgnoreReturnValue
    private Act_Activation injectAct_Activation(Act_Activation instance) {
        Act_Activation_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_Trainlist.
     */
    @CanIgnoreReturnValue
    private Act_Category_Single injectAct_Category_Single(Act_Category_Single instance) {
        Act_Category_Single_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Edit_Instalment injectAct_Edit_Instalment(Act_Edit_Instalment instance) {
        Act_Edit_Instalment_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_ForumSingle injectAct_ForumSingle(Act_ForumSingle instance) {
        Act_ForumSingle_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Forum_Create injectAct_Forum_Create(Act_Forum_Create instance) {
        Act_Forum_Create_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_GalleryList injectAct_GalleryList(Act_GalleryList instance) {
        Act_GalleryList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_InstalmentMethodList injectAct_InstalmentMethodList(Act_InstalmentMethodList instance) {
        Act_InstalmentMethodList_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Landing injectAct_Landing(Act_Landing instance) {
        Act_Landing_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Learning_App injectAct_Learning_App(Act_Learning_App instance) {
        Act_Learning_App_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_allcarets_list.
     */
    @CanIgnoreReturnValue
    private Act_List_All_Caters injectAct_List_All_Caters(Act_List_All_Caters instance) {
        Act_List_All_Caters_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_List_All_Channel injectAct_List_All_Channel(Act_List_All_Channel instance) {
        Act_List_All_Channel_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_List_All_Shop injectAct_List_All_Shop(Act_List_All_Shop instance) {
        Act_List_All_Shop_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_List_All_Train injectAct_List_All_Train(Act_List_All_Train instance) {
        Act_List_All_Train_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_List_All_blog injectAct_List_All_blog(Act_List_All_blog instance) {
        Act_List_All_blog_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Message_Single injectAct_Message_Single(Act_Message_Single instance) {
        Act_Message_Single_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Register injectAct_Register(Act_Register instance) {
        Act_Register_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Shared_Train injectAct_Shared_Train(Act_Shared_Train instance) {
        Act_Shared_Train_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Support injectAct_Support(Act_Support instance) {
        Act_Support_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Act_Teachers_Single injectAct_Teachers_Single(Act_Teachers_Single instance) {
        Act_Teachers_Single_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Dialog_CodeoffOld overload of inject_payment.
     */
    @CanIgnoreReturnValue
    private Dialog_CodeoffOld injectDialog_CodeoffOld(Dialog_CodeoffOld instance) {
        Dialog_CodeoffOld_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_SelectCategory injectDialog_SelectCategory(Dialog_SelectCategory instance) {
        Dialog_SelectCategory_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_Vote injectDialog_Vote(Dialog_Vote instance) {
        Dialog_Vote_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Dialog_vote_product injectDialog_vote_product(Dialog_vote_product instance) {
        Dialog_vote_product_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Fragment_Cash_Payment overload of inject_payment.
     */
    @CanIgnoreReturnValue
    private Fragment_Cash_Payment injectFragment_Cash_Payment(Fragment_Cash_Payment instance) {
        Fragment_Cash_Payment_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Best_Seller injectFrg_Best_Seller(Frg_Best_Seller instance) {
        Frg_Best_Seller_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Forum_First injectFrg_Forum_First(Frg_Forum_First instance) {
        Frg_Forum_First_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Hashtag_File injectFrg_Hashtag_File(Frg_Hashtag_File instance) {
        Frg_Hashtag_File_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Hashtag_Forum injectFrg_Hashtag_Forum(Frg_Hashtag_Forum instance) {
        Frg_Hashtag_Forum_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Reached only from the Frg_Login overload of inject_login.
     */
    @CanIgnoreReturnValue
    private Frg_Login injectFrg_Login(Frg_Login instance) {
        Frg_Login_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MessengerAll injectFrg_MessengerAll(Frg_MessengerAll instance) {
        Frg_MessengerAll_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MessengerChannel injectFrg_MessengerChannel(Frg_MessengerChannel instance) {
        Frg_MessengerChannel_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MessengerGroup injectFrg_MessengerGroup(Frg_MessengerGroup instance) {
        Frg_MessengerGroup_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MessengerMain injectFrg_MessengerMain(Frg_MessengerMain instance) {
        Frg_MessengerMain_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_MessengerVip injectFrg_MessengerVip(Frg_MessengerVip instance) {
        Frg_MessengerVip_MembersInjector.injectRetrofitInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Called only from inject_Myquestion, whose parameter type is Frg_MyDiscuss.
     */
    @CanIgnoreReturnValue
    private Frg_MyDiscuss injectFrg_MyDiscuss(Frg_MyDiscuss instance) {
        Frg_MyDiscuss_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private Frg_Train injectFrg_Train(Frg_Train instance) {
        Frg_Train_MembersInjector.injectRetrofitApiInterface(instance, providesGitHubInterfaceProvider.get());
        return instance;
    }

    /**
     * Adapts NetComponent.retrofit() to Provider<Retrofit> so it can be handed to the factory. It
     * keeps no cache of its own; each get() asks the NetComponent again.
     */
    public static class garvidor_companyapp_training_Network_NetComponent_retrofit implements Provider<Retrofit> {
        /**
         * Held as given; the constructor does not null-check it.
         */
        private final NetComponent netComponent;

        public garvidor_companyapp_training_Network_NetComponent_retrofit(NetComponent netComponent) {
            this.netComponent = netComponent;
        }

        /**
         * Preconditions.checkNotNull turns a null from NetComponent.retrofit() into a
         * NullPointerException with this message, rather than passing null on to the factory.
         * initialize() never calls get(), so this check runs only once get() is reached, not
         * during build().
         */
        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(netComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
