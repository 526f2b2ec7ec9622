/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds an implementation
 * at runtime, and each abstract method becomes one request: the annotation gives the verb and
 * relative path, and the arguments become query parameters, form fields, multipart parts or
 * headers. All but three methods return an RxJava Observable of Response. Such a request is sent
 * only when someone subscribes, and again on each new subscription, and HTTP error statuses arrive
 * as emitted values instead of errors. The interface keeps no state, so identity travels with each
 * call, mostly as a uuid and api_token pair beside device_os and version.
 */
package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Ser_delivery_information;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Ser_AllOrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models.Obj_OrderSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.Base_Partion.FavProduct.models.Ser_Favorite_Product;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_Submit_Like;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork;
import garvidor.companyapp.training.Base_Partion.HomeWork.model.Ser_HomeWork_Single;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehod;
import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Ser_InstalmentMehodSingle;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Ser_Instalment_Single;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Add;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_Check;
import garvidor.companyapp.training.Base_Partion.Introduce.Model.Ser_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.MyQuiz.model.Ser_MyQuiz;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.model.SerShared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Deatil_Disscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Detail;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerReagent;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerRequestDeposit;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubset;
import garvidor.companyapp.training.Base_Partion.Reagent.model.SerSubsetPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model.Ser_Quiz_Passed;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Base_Partion.Search.model.Ser_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Ser_Single_Shop_Product_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Base_Partion.Tools.SerDegreeList;
import garvidor.companyapp.training.Base_Partion.Tools.SerSubmitTools;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Info;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Instalment_Set;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Peyment_cafebazar;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_Wallet_Product;
import garvidor.companyapp.training.Base_Partion.Warranty.data.Ser_WarrantyList;
import garvidor.companyapp.training.Base_Partion.landing.Ser_Landing;

import webinar.model.SerWebinar;
import webinar.model.SerWebinarSingle;
import webinar.model.Ser_GetLoginUrlWebinar;

/**
 * Every path lacks a leading slash, so Retrofit resolves it against the base URL the service is
 * built with, and Retrofit requires that base URL to end in a slash. Several paths are declared by
 * more than one method with different fields or result types. The method a caller picks therefore
 * decides both what is posted and which model the reply is parsed into. What reaches the server is
 * the key string inside each annotation, not the Java parameter name, so renaming a Java method or
 * parameter changes nothing on the wire.
 */
public interface RetrofitApiInterface {


    /**
     * Plain GET with all values in the query string. With sample values the URL ends like
     * ?uuid=U&api_token=T&device_os=1&version=30. Retrofit leaves a null uuid or api_token out of
     * the URL entirely rather than sending it empty. The two int values are primitives, so they
     * are always present.
     */
    @GET("v1/firstpage/product/training")
    Observable<Response<Ser_Trainings>> Get_Trains(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Same query shape as the other firstpage GETs, and only the path and parsed type differ.
     * Ser_Category is also the result of several POST list methods further down, so a change to
     * that model must fit every one of those replies.
     */
    @GET("v1/firstpage/product/category")
    Observable<Response<Ser_Category>> Get_Categories(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * The only GET here with a fifth query value, version_sdk_android. Because it is a primitive
     * int it is always sent, so callers must pass a number even when they have nothing better than
     * zero.
     */
    @GET("v1/sort-config")
    Observable<Response<Ser_SortConfigs>> getSort_Config(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version, @Query("version_sdk_android") int version_sdk_android);

    /**
     * Parsed into Ser_Teacher, the same model moreteacher returns, so both replies must share one
     * JSON shape.
     */
    @GET("v1/firstpage/user/teacher")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Same four-value query as the other firstpage reads. The reply is parsed into Ser_Stories.
     */
    @GET("v1/firstpage/slide/story")
    Observable<Response<Ser_Stories>> Get_Stories(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Parsed into Ser_Blogs. The paged blog list GetList uses a different model, Ser_blog, so the
     * two are not interchangeable.
     */
    @GET("v1/firstpage/product/blog")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * The reply maps to Ser_Carets, which get_carets_list also returns, so both endpoints must
     * produce the same structure.
     */
    @GET("v1/firstpage/tag/tag")
    Observable<Response<Ser_Carets>> Get_HashTags(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * One of four slide endpoints that all deserialize into Ser_Sliders, together with slider, ad
     * and banner. A field added to that model has to make sense for every one of the four paths.
     */
    @GET("v1/firstpage/slide/special-offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Shop products are parsed into Ser_Trainings, the same type as Get_Trains. Callers tell the
     * two lists apart by which method they called, not by the result type.
     */
    @GET("v1/firstpage/shop-product/shop-product")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Same Ser_Sliders mapping as the special-offer, ad and banner reads. Only the final path
     * segment differs.
     */
    @GET("v1/firstpage/slide/slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Ad slides share the Ser_Sliders model with the other three slide paths.
     */
    @GET("v1/firstpage/slide/ad")
    Observable<Response<Ser_Sliders>> Get_Ad(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Banner slides, also parsed into Ser_Sliders.
     */
    @GET("v1/firstpage/slide/banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Query("uuid") String uuid, @Query("api_token") String api_token, @Query("device_os") int device_os, @Query("version") int version);

    /**
     * Sends no uuid or api_token, only device_os and version, so it can be called before any user
     * is known.
     */
    @GET("v1/about-us")
    Observable<Response<Ser_AboutUs>> Get_AboutUS(@Query("device_os") int device_os, @Query("version") int version);

    /**
     * Another identity-free GET, answered with Ser_Products.
     */
    @GET("v1/type_list")
    Observable<Response<Ser_Products>> get_tablayout_favotire(@Query("device_os") int device_os, @Query("version") int version);

    /**
     * Form-encoded POST that carries the device profile together with the user identity. Any null
     * String among these eleven fields is dropped from the body instead of being posted empty. The
     * build number goes out under the key app_version, not version as on most other calls, and its
     * label goes as app_version_name.
     */
    @FormUrlEncoded
    @POST("v1/firstpage")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                     @Field("device_id") String device_id, @Field("device_name") String device_name,
                                                     @Field("device_os") int device_os, @Field("device_version") String device_version,
                                                     @Field("channel_collection") String channel_collection, @Field("push_token") String push_token,
                                                     @Field("app_version") int app_version, @Field("mac_address") String mac_address,
                                                     @Field("app_version_name") String app_version_name);

    /**
     * One prepare path serves several kinds of purchase. Callers pass null for the ids that do not
     * apply, for example a product_uuid with null order_uuid and subscription ids, and Retrofit
     * omits those keys. The fields type and wallet_online are primitive ints and are always
     * posted. price is a String, so its text goes out exactly as the caller formats it.
     * submitPaymentWebinar posts to this same path with webinar fields.
     */
    @FormUrlEncoded
    @POST("v2/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid,
                                                                   @Field("subscription_id") String subscription_id, @Field("order_uuid") String order_uuid, @Field("question_subscription_uuid") String question_subscription_uuid,
                                                                   @Field("message_subscription_uuid") String message_subscription_uuid,
                                                                   @Field("type") int type, @Field("price") String price, @Field("code") String code, @Field("agent_uuid") String agent_uuid, @Field("wallet_online") int wallet_online,
                                                                   @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The third Java parameter is named product_uuid, but its value is posted under the key
     * installment_request_uuid. Callers must therefore pass the installment request id in that
     * position.
     */
    @FormUrlEncoded
    @POST("v1/installment/payment")
    Observable<Response<Ser_Submit_Payment>> submitInstallmentPayment(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("installment_request_uuid") String product_uuid,
                                                                      @Field("wallet_online") int wallet_online, @Field("agent_uuid") String agent_uuid,
                                                                      @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Records a store purchase against the wallet. The json value is posted as one form field, so
     * form encoding percent-escapes its braces and quotes. purchase_time is a long and goes out as
     * its decimal digits. order_id, sku and token are posted as given.
     */
    @FormUrlEncoded
    @POST("v1/payment/charge_wallet_cafebazaar")
    Observable<Response<Ser_Peyment_cafebazar>> charge_wallet_cafebazaar(
            @Field("api_token") String api_token, @Field("uuid") String uuid,
            @Field("json") String json, @Field("token") String token,
            @Field("order_id") String order_id, @Field("sku") String sku,
            @Field("purchase_time") long purchase_time, @Field("agent_uuid") String agent_uuid,
            @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends device_id and mac_address alongside the identity pair. The server receives these two
     * values together with the account being logged out.
     */
    @FormUrlEncoded
    @POST("v1/user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * A POST that carries only identity and the two device values, parsed into Ser_DialogFirstApp.
     */
    @FormUrlEncoded
    @POST("v1/firstpage/dialog")
    Observable<Response<Ser_DialogFirstApp>> checkDialog(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged blog list with no uuid or api_token. A null category_uuid is omitted, while page is
     * always sent.
     */
    @FormUrlEncoded
    @POST("v1/product/list/blog")
    Observable<Response<Ser_blog>> GetList(@Field("page") int page, @Field("category_uuid") String category_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged category list with only page and the device values, parsed into Ser_Category like
     * Get_Categories.
     */
    @FormUrlEncoded
    @POST("v1/product/list/category")
    Observable<Response<Ser_Category>> category_list(@Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts to the main-category single path but reuses Ser_Category for the reply, with page and
     * category_uuid as the selectors.
     */
    @FormUrlEncoded
    @POST("v1/main-category/single")
    Observable<Response<Ser_Category>> getSubcategoryList(@Field("page") int page, @Field("category_uuid") String category_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The Java names deviceOs and deviceVersion map to the usual device_os and version keys.
     * v1/category/list is also declared by getMessengerCategoryList and getcategoryStories, each
     * with a different field set, and all three are parsed into Ser_Category.
     */
    @FormUrlEncoded
    @POST("v1/category/list")
    Observable<Response<Ser_Category>> getcategoryList(@Field("page") int page, @Field("type") int type, @Field("category_uuid") String category_uuid, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Blog categories, paged and filtered by category_uuid, returning the shared Ser_Category
     * model.
     */
    @FormUrlEncoded
    @POST("v1/product/list/blogCategory")
    Observable<Response<Ser_Category>> getBlogCategory(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("category_uuid") String category_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts to v1/product/single but parses the reply as Ser_Single_blog. get_course and get_files
     * hit the same path and parse Ser_Products_Single, so the same server path feeds two different
     * models depending on the caller.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Single_blog>> getsingle(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The rating is a float posted under value, even though the Java parameter is called desc.
     * Retrofit's default string conversion uses toString, so a rating of 4f goes out as 4.0.
     * story_uuid and shopProduct_uuid are both optional; whichever is null is left out.
     */
    @FormUrlEncoded
    @POST("v1/action/rate/store")
    Observable<Response<Ser_Status_Change>> productVote(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("story_uuid") String story_uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("value") float desc, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Reactive variant of the push-token update. Send_PushTokenService posts the same fields to
     * the same path.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("push_token") String push_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Returns a plain Call instead of an Observable, so nothing is sent until the caller runs
     * execute, which blocks the calling thread, or enqueue. A Call can run only once; retrying
     * needs clone. HTTP errors do not throw here: they show up as an unsuccessful Response from
     * execute.
     */
    @FormUrlEncoded
    @POST("v1/user/push_token")
    Call<Ser_User_Update> Send_PushTokenService(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("push_token") String push_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts identity to the push-setting list path and parses the reply as Ser_Push, despite the
     * method name.
     */
    @FormUrlEncoded
    @POST("v1/user-push-setting/list")
    Observable<Response<Ser_Push>> Send_Push(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * All the edited settings travel in the single data form value. Any structure in them has to
     * be encoded by the caller into that one string before the call.
     */
    @FormUrlEncoded
    @POST("v1/user-push-setting/edit")
    Observable<Response<Ser_Change_Push>> edit_Push(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("data") String data, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Carries identity only, with no file or image id. The reply is Ser_Delete_Image, the same
     * type deleteNationalCard returns.
     */
    @FormUrlEncoded
    @POST("v1/user/delete_image")
    Observable<Response<Ser_Delete_Image>> Delete_Image(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged channel list. category_uuid and channel_collection are optional filters and are
     * dropped when null, while page is always sent.
     */
    @FormUrlEncoded
    @POST("v1/channel/list")
    Observable<Response<Ser_Channel>> get_channel_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("category_uuid") String category_uuid,
                                                       @Field("channel_collection") String channel_collection,
                                                       @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * One channel with its content paged by page, parsed into Ser_Single_Channel.
     */
    @FormUrlEncoded
    @POST("v1/channel/single")
    Observable<Response<Ser_Single_Channel>> get_channel_single(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                @Field("channel_uuid") String channel_uuid, @Field("page") int page,
                                                                @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Fetches one channel post by its messageTitle_uuid. The model lives in the Hashtag package
     * but is used here for channel posts.
     */
    @FormUrlEncoded
    @POST("v1/channel/post-single")
    Observable<Response<Ser_Single_Post_Channel>> get_single_post_channel(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("messageTitle_uuid") String messageTitle_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Searches message titles by body text. product_uuid and webinar_uuid narrow the search when
     * set; passing both as null sends neither key.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/search")
    Observable<Response<Ser_Message>> get_discuss_search(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("product_uuid") String product_uuid,
                                                         @Field("webinar_uuid") String webinar_uuid,
                                                         @Field("body") String body, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Creates or replies to a message title. It shares its path with SubmitForum, which swaps the
     * product, webinar, shopProduct and messageTitle ids for a category_uuid. is_public and type
     * are always posted as ints, for example 1 and 0. tags is a single string, so several tags
     * must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> Submit(
            @Field("uuid") String uuid, @Field("api_token") String api_token,
            @Field("description") String description, @Field("title") String title,
            @Field("file_uuid") String file_uuid, @Field("product_uuid") String product_uuid,
            @Field("webinar_uuid") String webinar_uuid, @Field("shopProduct_uuid") String shopProduct_uuid,
            @Field("messageTitle_uuid") String messageTitle_uuid, @Field("is_public") int is_public,
            @Field("type") int type, @Field("tags") String tags, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Forum variant of the same set path. It sends category_uuid in place of the product-related
     * ids, and the server tells the two apart only by which keys are present.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/set")
    Observable<Response<Ser_Message_Store>> SubmitForum(
            @Field("uuid") String uuid, @Field("api_token") String api_token,
            @Field("description") String description, @Field("title") String title,
            @Field("file_uuid") String file_uuid, @Field("category_uuid") String category_uuid,
            @Field("is_public") int is_public,
            @Field("type") int type, @Field("tags") String tags, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Result type SerSharedTrain is shared with sharedTrainPlan, although the two paths differ.
     */
    @FormUrlEncoded
    @POST("v1/message-subscription/list")
    Observable<Response<SerSharedTrain>> getMessageSubscriptionList(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged list of free files for one product, parsed into Ser_Trainings_Free.
     */
    @FormUrlEncoded
    @POST("v1/product/list/free-file")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                            @Field("product_uuid") String product_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts an answer under a message title. message_uuid and file_uuid may be null and are then
     * omitted, while type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/message/set-answer")
    Observable<Response<Ser_Message_Store>> SubmitAnswer(
            @Field("uuid") String uuid, @Field("api_token") String api_token,
            @Field("description") String description,
            @Field("file_uuid") String file_uuid,
            @Field("messageTitle_uuid") String messageTitle_uuid,
            @Field("message_uuid") String message_uuid, @Field("type") int type, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The user's paged message list, parsed into Ser_Message like several other list and search
     * calls.
     */
    @FormUrlEncoded
    @POST("v1/message/message/list")
    Observable<Response<Ser_Message>> get_MessageList(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                      @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * First of three declarations of v1/messageTitle/single. This one sends no page key at all, so
     * the server applies whatever default it uses.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> get_MessageSingle(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                               @Field("messageTitle_uuid") String messageTitle_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Same path and model as get_MessageSingle, with an explicit page for paging through the
     * thread.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Detail>> getSingleData(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("messageTitle_uuid") String messageTitle_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Same path again, with page, but parsed into Ser_Message_Deatil_Disscuss. The JSON must fit
     * whichever model the caller picked.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/single")
    Observable<Response<Ser_Message_Deatil_Disscuss>> getSingledisscuss(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                        @Field("messageTitle_uuid") String messageTitle_uuid, @Field("page") int page,
                                                                        @Field("device_os") int device_os, @Field("version") int version);

    /**
     * General message title listing. The five uuid filters drop out when null, while type, orderBy
     * and page are ints that are always posted, even as zero.
     */
    @FormUrlEncoded
    @POST("v1/messageTitle/list")
    Observable<Response<Ser_Message>> get_question(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                   @Field("product_uuid") String product_uuid,
                                                   @Field("webinar_uuid") String webinar_uuid,
                                                   @Field("category_uuid") String category_uuid,
                                                   @Field("messageTitle_uuid") String messageTitle_uuid,
                                                   @Field("type") int type,
                                                   @Field("orderBy") int orderBy,
                                                   @Field("shopProduct_uuid") String shopProduct_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Single shop product lookup by shopProduct_uuid, parsed into Ser_Single_Shop_Product_Single.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/single")
    Observable<Response<Ser_Single_Shop_Product_Single>> shopProduct_single(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts the identity pair and a shopProduct_uuid to the alert path, answered with the generic
     * Ser_Status_Change.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/alert")
    Observable<Response<Ser_Status_Change>> set_alert(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Uses the shared v1/product/single path with source, page and learning_status.
     * learning_status is an int and so is always present; get_files differs by sending file_type
     * instead.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_course(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("source") String source, @Field("page") int page, @Field("learning_status") int learning_status, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Lists a product's files filtered by the int file_type, which is always sent.
     */
    @FormUrlEncoded
    @POST("v1/product/all-files")
    Observable<Response<Ser_all_file>> get_allfile(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("file_type") int file_type, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Study progress is posted as one file_studies string. Any batching of several files must be
     * encoded into that value before the call.
     */
    @FormUrlEncoded
    @POST("v1/file-study/send")
    Observable<Response<Ser_Message_Store>> setPercentFile(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                           @Field("file_studies") String file_studies, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts a product_uuid to the watch-educational path and reads back Ser_Submit.
     */
    @FormUrlEncoded
    @POST("v1/watch-educational")
    Observable<Response<Ser_Submit>> setWatchEducational(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid,
                                                         @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Same field set as setWatchEducational, sent to the access-request store path.
     */
    @FormUrlEncoded
    @POST("v1/access-request/store")
    Observable<Response<Ser_Submit>> setRequsetAccessAgain(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid,
                                                          @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The Java parameter is named percent but is posted under the key collection, so callers pass
     * the whole watch collection string in that position.
     */
    @FormUrlEncoded
    @POST("v1/file-watch/send")
    Observable<Response<Ser_Status_Change>> setfile_watch(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                          @Field("collection") String percent, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends the mobile number without any uuid or api_token. The country code key here is
     * camel-cased countryCode, whereas the introduce calls use country_code, and the server sees
     * exactly these strings.
     */
    @FormUrlEncoded
    @POST("v1/user/store")
    Observable<Response<Ser_Status_Change>> store_number(@Field("mobile") String mobile, @Field("countryCode") String countryCode, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts both an os and a device_os key, with version placed between them. Three int parameters
     * in a row of this signature means a caller swapping os, version and device_os still compiles,
     * so argument order must be checked against the field keys.
     */
    @FormUrlEncoded
    @POST("v1/user/verification")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile,
                                                         @Field("postal_code") String postal_code, @Field("verification_code") String verification_code,
                                                         @Field("device_id") String device_id, @Field("name") String name,
                                                         @Field("os") int os, @Field("push_token") String push_token,
                                                         @Field("version") int version, @Field("mac_address") String mac_address,
                                                         @Field("device_os") int device_os);

    /**
     * Reads the current user profile, parsed into Ser_User_Show, which removeDevice also returns.
     */
    @FormUrlEncoded
    @POST("v1/user/show")
    Observable<Response<Ser_User_Show>> show(@Field("api_token") String api_token,
                                             @Field("uuid") String uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Full profile update. gender and city_id are primitive ints, so a caller with no city still
     * posts a number such as 0. Null Strings, for example an empty shaba_number passed as null,
     * are omitted rather than cleared. Many adjacent String parameters mean positional mistakes
     * compile silently.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> edit(@Field("api_token") String api_token,
                                               @Field("uuid") String uuid,
                                               @Field("first_name") String first_name,
                                               @Field("last_name") String last_name,
                                               @Field("gender") int gender,
                                               @Field("reagent_code") String reagent_code,
                                               @Field("shaba_number") String shaba_number,
                                               @Field("national_code") String national_code,
                                               @Field("personal_id") String personal_id,
                                               @Field("date_of_birth") String date_of_birth,
                                               @Field("card_number") String card_number,
                                               @Field("city_id") int city_id,
                                               @Field("address") String address,
                                               @Field("postal_code") String postal_code,
                                               @Field("device_os") int device_os,
                                               @Field("version") int version);

    /**
     * Shorter update on the same path as edit. Here reagent_code comes before gender, the reverse
     * of edit, and it adds agent_uuid, so the two signatures are not positionally interchangeable.
     */
    @FormUrlEncoded
    @POST("v1/user/update")
    Observable<Response<Ser_User_Update>> update(@Field("api_token") String api_token,
                                                 @Field("uuid") String uuid,
                                                 @Field("first_name") String first_name,
                                                 @Field("last_name") String last_name,
                                                 @Field("reagent_code") String reagent_code,
                                                 @Field("gender") int gender,
                                                 @Field("agent_uuid") String agent_uuid,
                                                 @Field("device_os") int device_os,
                                                 @Field("version") int version);

    /**
     * Multipart upload. api_token and uuid are RequestBody parts sent as built by the caller. The
     * file part is a MultipartBody.Part that carries its own form name and filename, so it has no
     * name in the annotation. The int parts go through Retrofit's configured request body
     * converter instead.
     */
    @Multipart
    @POST("v1/user/upload")
    Observable<Response<Ser_User_Upload_Image>> upload_Image(@Part("api_token") RequestBody api_token,
                                                             @Part("uuid") RequestBody uuid,
                                                             @Part MultipartBody.Part file,
                                                             @Part("device_os") int device_os,
                                                             @Part("version") int version);

    /**
     * Same part layout as upload_Image, posted to the national card path and parsed into the same
     * Ser_User_Upload_Image model.
     */
    @Multipart
    @POST("v1/user/uploadNationalCard")
    Observable<Response<Ser_User_Upload_Image>> uploadNationalCard(@Part("api_token") RequestBody api_token,
                                                                   @Part("uuid") RequestBody uuid,
                                                                   @Part MultipartBody.Part file,
                                                                   @Part("device_os") int device_os,
                                                                   @Part("version") int version);

    /**
     * Generic upload. Unlike the RequestBody parts, type is a plain String and is turned into a
     * part by the configured converter, so its encoding depends on that converter rather than on
     * the caller.
     */
    @Multipart
    @POST("v1/upload")
    Observable<Response<Ser_Upload_File>> upload_File(@Part("api_token") RequestBody api_token,
                                                      @Part("uuid") RequestBody uuid,
                                                      @Part MultipartBody.Part file,
                                                      @Part("type") String type, @Part("device_os") int device_os, @Part("version") int version);

    /**
     * Gallery listing with a search term; a null search is omitted, while page is always sent.
     */
    @FormUrlEncoded
    @POST("v1/gallery/list")
    Observable<Response<Ser_GalleryList>> get_gallery(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("search") String search, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The Java parameter is named product_uuid but posts under post_uuid, so callers pass the
     * gallery post id there.
     */
    @FormUrlEncoded
    @POST("v1/gallery/like")
    Observable<Response<Ser_Submit_Like>> gallery_like(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("post_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged comments for one gallery post, parsed into Ser_GallerySingle.
     */
    @FormUrlEncoded
    @POST("v1/gallery/post/comments")
    Observable<Response<Ser_GallerySingle>> get_gallery_comments(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("post_uuid") String post_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Takes uuid before api_token, the reverse of the neighbouring gallery calls. Both are
     * Strings, so swapped arguments would still compile.
     */
    @FormUrlEncoded
    @POST("v1/gallery/comment")
    Observable<Response<Ser_Submit>> gallery_add_comment(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("post_uuid") String post_uuid, @Field("description") String description, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Bookmark store for either a product or a shop product, whichever id is non-null. value is an
     * int and is always sent.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/store")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("value") int value, @Field("shopProduct_uuid") String shopProduct_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Bookmark list filtered by describe_uuid, returned as Ser_Products.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list")
    Observable<Response<Ser_Products>> get_favorite(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("describe_uuid") String describe_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Reads a category's products from v1/category/single, parsed into Ser_Products_Single rather
     * than a category model.
     */
    @FormUrlEncoded
    @POST("v1/category/single")
    Observable<Response<Ser_Products_Single>> getProductListOfCategory(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("category_uuid") String category_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged list of the user's installment requests.
     */
    @FormUrlEncoded
    @POST("v1/installment/request/list")
    Observable<Response<Ser_Instalment>> get_instalments(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * One installment request by its uuid, parsed into Ser_Instalment_Single.
     */
    @FormUrlEncoded
    @POST("v1/installment/request/single")
    Observable<Response<Ser_Instalment_Single>> get_instalment_single(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("installment_request_uuid") String installment_request_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Lists installment methods for either a product or an order. The null id is omitted, and page
     * is always posted.
     */
    @FormUrlEncoded
    @POST("v1/installment/product/listMethod")
    Observable<Response<Ser_InstalmentMehod>> get_instalmentsMethod(@Field("api_token") String api_token,
                                                                    @Field("uuid") String uuid,
                                                                    @Field("product_uuid") String product_uuid,
                                                                    @Field("order_uuid") String order_uuid,
                                                                    @Field("page") int page, @Field("device_os") int device_os,
                                                                    @Field("version") int version);

    /**
     * One installment method, resolved by method_uuid against an order_uuid.
     */
    @FormUrlEncoded
    @POST("v1/installment/method/single")
    Observable<Response<Ser_InstalmentMehodSingle>> get_instalmentsMethodSingle(@Field("api_token") String api_token,
                                                                                @Field("uuid") String uuid,
                                                                                @Field("method_uuid") String method_uuid,
                                                                                @Field("order_uuid") String order_uuid,
                                                                                @Field("device_os") int device_os,
                                                                                @Field("version") int version);

    /**
     * Every cheque detail, including check_amount and check_date, is posted as a String.
     * Formatting such as digit grouping or date layout is therefore whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("v1/installment/set")
    Observable<Response<Ser_Instalment_Set>> instalmentSet(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("product_uuid") String product_uuid,
                                                           @Field("check_number") String check_number,
                                                           @Field("check_holder_name") String check_holder_name,
                                                           @Field("check_date") String check_date,
                                                           @Field("check_amount") String check_amount,
                                                           @Field("file_uuid") String file_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts all cheques as one checks string together with the chosen method and order. Any list
     * structure must be encoded into that string by the caller.
     */
    @FormUrlEncoded
    @POST("v1/installment/set/request")
    Observable<Response<Ser_Instalment_Set>> installmentSetRequest(@Field("api_token") String api_token,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("method_uuid") String method_uuid,
                                                                   @Field("order_uuid") String order_uuid,
                                                                   @Field("checks") String checks,
                                                                   @Field("device_os") int device_os,
                                                                   @Field("version") int version);

    /**
     * Sends only the identity pair and the checks string. No request or order id is posted, so
     * nothing else on the wire selects which request is updated.
     */
    @FormUrlEncoded
    @POST("v1/installment/update/request")
    Observable<Response<Ser_Instalment_Set>> instalmentUpdate(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("checks") String checks,
                                                              @Field("device_os") int device_os,
                                                              @Field("version") int version);

    /**
     * Subscription plans, optionally narrowed by category_uuid, parsed into SerSharedTrain.
     */
    @FormUrlEncoded
    @POST("v1/subscription/list")
    Observable<Response<SerSharedTrain>> sharedTrainPlan(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("category_uuid") String category_uuid,
                                                         @Field("device_os") int device_os,
                                                         @Field("version") int version);

    /**
     * Identity-only request returning the degree list, parsed into SerDegreeList.
     */
    @FormUrlEncoded
    @POST("v1/degrees")
    Observable<Response<SerDegreeList>> getDegreeList(@Field("uuid") String uuid,
                                                      @Field("api_token") String api_token,
                                                      @Field("device_os") int device_os,
                                                      @Field("version") int version);

    /**
     * Paged list of users under the current user's reagent account.
     */
    @FormUrlEncoded
    @POST("v1/reagent/list-user")
    Observable<Response<SerSubset>> listSubset(@Field("api_token") String api_token,
                                               @Field("uuid") String uuid,
                                               @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Reagent summary for the current user, with no paging.
     */
    @FormUrlEncoded
    @POST("v1/reagent")
    Observable<Response<SerReagent>> reagent(@Field("api_token") String api_token,
                                             @Field("uuid") String uuid,
                                             @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends device_os but no version key, unlike most calls. The device is named both by
     * device_uuid and by device_id, and the reply reuses Ser_User_Show.
     */
    @FormUrlEncoded
    @POST("v1/user/remove/devices")
    Observable<Response<Ser_User_Show>> removeDevice(@Field("api_token") String api_token,
                                                     @Field("uuid") String uuid,
                                                     @Field("device_uuid") String device_uuid,
                                                     @Field("device_id") String device_id,
                                                     @Field("name") String name,
                                                     @Field("device_os") int device_os);


    /**
     * The reply is a top-level JSON array, parsed into a List of Ser_Devices. Only the identity
     * pair is posted, with no device_os or version.
     */
    @FormUrlEncoded
    @POST("v1/user/devices")
    Observable<Response<List<Ser_Devices>>> listDevices(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid);

    /**
     * Paged deposit request history for the reagent account.
     */
    @FormUrlEncoded
    @POST("v1/reagent/request/list")
    Observable<Response<SerRequestDeposit>> getRequestDeposit(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("page") int page,
                                                              @Field("device_os") int device_os,
                                                              @Field("version") int version);

    /**
     * Paged payments made by subset users, parsed into SerSubsetPayments.
     */
    @FormUrlEncoded
    @POST("v1/reagent/payment/list")
    Observable<Response<SerSubsetPayments>> getPaymentSubsets(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("page") int page,
                                                              @Field("device_os") int device_os,
                                                              @Field("version") int version);


    /**
     * amount, shaba_number and card_number are all Strings, so the amount text is posted exactly
     * as formatted by the caller.
     */
    @FormUrlEncoded
    @POST("v1/reagent/request/set")
    Observable<Response<Ser_Submit>> reagentRequestSet(@Field("api_token") String api_token,
                                                       @Field("uuid") String uuid,
                                                       @Field("amount") String amount,
                                                       @Field("shaba_number") String shaba_number,
                                                       @Field("card_number") String card_number,
                                                       @Field("device_os") int device_os,
                                                       @Field("version") int version);

    /**
     * Question subscription plans, parsed into SerShared, a different type from the SerSharedTrain
     * plans.
     */
    @FormUrlEncoded
    @POST("v1/question-subscription/list")
    Observable<Response<SerShared>> sharedPlan(@Field("uuid") String uuid,
                                               @Field("api_token") String api_token,
                                               @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The subscription check reply is parsed into Ser_Message, the same model as message lists.
     */
    @FormUrlEncoded
    @POST("v1/question-subscription/check-subscription")
    Observable<Response<Ser_Message>> checkSubscription(@Field("uuid") String uuid,
                                                        @Field("api_token") String api_token,
                                                        @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged questions the user has asked, optionally narrowed by product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/question-subscription/list-question-user")
    Observable<Response<Ser_Message>> getSupportList(@Field("uuid") String uuid,
                                                     @Field("api_token") String api_token,
                                                     @Field("product_uuid") String product_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * One support question with its replies paged by page, parsed into Ser_Message_Detail.
     */
    @FormUrlEncoded
    @POST("v1/question-subscription/single-question")
    Observable<Response<Ser_Message_Detail>> getSupportSingle(@Field("uuid") String uuid,
                                                              @Field("api_token") String api_token,
                                                              @Field("question_uuid") String question_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts a new question, or a follow-up when question_uuid is set. file_uuid and product_uuid
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/question-subscription/set-question")
    Observable<Response<Ser_Message>> setQuestionSupport(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("description") String description,
                                                         @Field("file_uuid") String file_uuid,
                                                         @Field("product_uuid") String product_uuid,
                                                         @Field("question_uuid") String question_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends no device_os key, only version, together with the chosen address id and the int
     * delivery_way_id.
     */
    @FormUrlEncoded
    @POST("v1/order/choose_delivery_way")
    Observable<Response<Ser_Status_Change>> set_final_address(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("communication_uuid") String communication_uuid,
                                                              @Field("delivery_way_id") int delivery_way_id, @Field("version") int version);

    /**
     * Deletes an address identified by communication_uuid.
     */
    @FormUrlEncoded
    @POST("v1/user/delete-address")
    Observable<Response<Ser_Status_Change>> get_Delete_Address(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                               @Field("communication_uuid") String communication_uuid, @Field("device_os") int device_os,
                                                               @Field("version") int version);

    /**
     * Identity-only request, answered with Ser_Delete_Image like Delete_Image.
     */
    @FormUrlEncoded
    @POST("v1/user/deleteNationalCard")
    Observable<Response<Ser_Delete_Image>> deleteNationalCard(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Creates or edits an address. city_id is an int, so a city must be chosen, and a null
     * communication_uuid is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/user/address")
    Observable<Response<Ser_Status_Change>> set_address(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid,
                                                        @Field("communication_uuid") String communication_uuid,
                                                        @Field("address") String address,
                                                        @Field("postal_code") String postal_code, @Field("city_id") int city_id, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * GET that carries only the two device values as query parameters, parsed into
     * Ser_Provinces_City.
     */
    @GET("v1/province/list")
    Observable<Response<Ser_Provinces_City>> getProvinces(@Query("device_os") int device_os, @Query("version") int version);

    /**
     * Cities of one province, selected by the int province_id. The reply uses the same
     * Ser_Provinces_City model as the province list.
     */
    @FormUrlEncoded
    @POST("v1/city/list")
    Observable<Response<Ser_Provinces_City>> getCities(@Field("province_id") int province_id, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Generic vote. value_type and value are ints that are always sent, and value_uuid names the
     * target.
     */
    @FormUrlEncoded
    @POST("v1/action/vote/store")
    Observable<Response<Ser_Vote>> submit_vote(@Field("api_token") String api_token, @Field("uuid") String uuid
            , @Field("value_type") int value_type, @Field("value_uuid") String value_uuid, @Field("value") int value, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Both dates are posted as strings in the caller's format, and degree_id is an int that is
     * always sent.
     */
    @FormUrlEncoded
    @POST("v1/calculation")
    Observable<Response<SerSubmitTools>> submitTools(@Field("uuid") String uuid,
                                                     @Field("api_token") String api_token,
                                                     @Field("degree_id") int degree_id,
                                                     @Field("last_degree_date") String last_degree_date,
                                                     @Field("previous_degree_date") String previous_degree_date, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Lists introductions made for one product, parsed into Ser_Introduce_List.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/list")
    Observable<Response<Ser_Introduce_List>> list_introduce(@Field("api_token") String api_token,
                                                            @Field("uuid") String uuid,
                                                            @Field("product_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Checks a phone number using the snake-case country_code key, unlike store_number's
     * countryCode.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/check")
    Observable<Response<Ser_Introduce_Check>> introduce_check(@Field("api_token") String api_token,
                                                              @Field("uuid") String uuid,
                                                              @Field("country_code") String country_code,
                                                              @Field("mobile") String mobile, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Adds an introduction. It carries the same number fields as introduce_check plus the
     * product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/product/introduce/add")
    Observable<Response<Ser_Introduce_Add>> introduce_add(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("country_code") String country_code,
                                                          @Field("mobile") String mobile,
                                                          @Field("product_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends version but no device_os key, and pages the final invoice by page.
     */
    @FormUrlEncoded
    @POST("v1/order/final")
    Observable<Response<Ser_Create_factor>> get_order(@Field("api_token") String api_token,
                                                      @Field("uuid") String uuid,
                                                      @Field("order_uuid") String order_uuid, @Field("page") int page, @Field("version") int version);

    /**
     * Same field set as get_order, posted to the order single path and parsed into
     * Obj_OrderSingle.
     */
    @FormUrlEncoded
    @POST("v1/order/single")
    Observable<Response<Obj_OrderSingle>> get_orderSingle(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("order_uuid") String order_uuid, @Field("page") int page, @Field("version") int version);

    /**
     * First of two methods on the discount apply path. This one posts an order_uuid with the code
     * and reads a plain Ser_Status_Change.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_Status_Change>> discouunt(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                      @Field("code") String code, @Field("order_uuid") String order_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Same path as discouunt, but it posts product, subscription, webinar and price ids instead of
     * an order. The reply is parsed into Ser_applyDiscountCode, so the result type follows the
     * method chosen.
     */
    @FormUrlEncoded
    @POST("v1/discount/apply")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                  @Field("product_uuid") String product_uuid, @Field("subscription_id") String subscription_id,
                                                                  @Field("webinar_uuid") String webinar_uuid, @Field("price_uuid") String price_uuid,
                                                                  @Field("code") String code, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged warranty list for the user, parsed into Ser_WarrantyList.
     */
    @FormUrlEncoded
    @POST("v1/user-warranty")
    Observable<Response<Ser_WarrantyList>> userWarranty(@Field("api_token") String api_token,
                                                        @Field("uuid") String uuid,
                                                        @Field("page") int page,
                                                        @Field("device_os") int device_os,
                                                        @Field("version") int version);

    /**
     * Training products by category, parsed into Ser_AllTrainsProducts_Model, the same type
     * get_shop_list returns.
     */
    @FormUrlEncoded
    @POST("v1/product/list/training")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_training_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                        @Field("category_uuid") String category_uuid, @Field("page") int page,
                                                                        @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Page-only request with no user identity.
     */
    @FormUrlEncoded
    @POST("v1/product/list/education")
    Observable<Response<Ser_Products>> get_education_list(@Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Shop listing with the same field order and result type as get_training_list, posted to a
     * different path.
     */
    @FormUrlEncoded
    @POST("v1/shopProduct/list")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_shop_list(@Field("api_token") String api_token,
                                                                    @Field("uuid") String uuid, @Field("category_uuid") String category_uuid,
                                                                    @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Adds a shop product to the basket. color_uuid and attribute_uuid are dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/basket/add")
    Observable<Response<Ser_Status_Change>> add_basket(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("shopProduct_uuid") String shopProduct_uuid
            , @Field("color_uuid") String color_uuid, @Field("attribute_uuid") String attribute_uuid, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts version but no device_os key, and names the item by basket_uuid.
     */
    @FormUrlEncoded
    @POST("v1/basket/delete")
    Observable<Response<Ser_Status_Change>> delete_product(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("basket_uuid") String basket_uuid, @Field("version") int version);

    /**
     * Another call without a device_os key; it pages bookmarked blogs.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list/blog")
    Observable<Response<Ser_FavBlog>> get_favBlog(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                  @Field("page") int page, @Field("version") int version);

    /**
     * Paged bookmarked shop products, parsed into Ser_Favorite_Product.
     */
    @FormUrlEncoded
    @POST("v1/action/bookmark/list/shop-product")
    Observable<Response<Ser_Favorite_Product>> get_list_fav_shop_product(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                         @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Basket listing that sends version but no device_os key.
     */
    @FormUrlEncoded
    @POST("v1/basket/list")
    Observable<Response<Ser_Basket_List>> getList_basket(@Field("api_token") String api_token,
                                                         @Field("uuid") String uuid,
                                                         @Field("page") int page, @Field("version") int version);

    /**
     * Paged order history, parsed into Ser_AllOrderList.
     */
    @FormUrlEncoded
    @POST("v1/order/list")
    Observable<Response<Ser_AllOrderList>> get_order_list(@Field("api_token") String api_token,
                                                          @Field("uuid") String uuid,
                                                          @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * The basket contents travel in the single data string, and the chosen address and delivery
     * way travel beside it. delivery_way_id is an int and is always posted.
     */
    @FormUrlEncoded
    @POST("v1/basket/final")
    Observable<Response<Ser_Status_Change>>
    final_basket(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("data") String data,
            @Field("communication_uuid") String communication_uuid,
            @Field("delivery_way_id") int delivery_way_id, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts the basket data string and reads back Ser_Check_BascketList, the same model
     * check_order uses.
     */
    @FormUrlEncoded
    @POST("v1/basket/check")
    Observable<Response<Ser_Check_BascketList>>
    check_packet(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("data") String data, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Checks an existing order with an optional discount_code, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/order/check")
    Observable<Response<Ser_Check_BascketList>>
    check_order(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("order_uuid") String order_uuid,
            @Field("discount_code") String discount_code,
            @Field("device_os") int device_os,
            @Field("version") int version);

    /**
     * Identity-only request for delivery options, parsed into Ser_delivery_information.
     */
    @FormUrlEncoded
    @POST("v1/order/delivery_information")
    Observable<Response<Ser_delivery_information>>
    get_delivery_information(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Posts only the identity pair and a channel_uuid, with no device_os or version keys.
     */
    @FormUrlEncoded
    @POST("v1/user/toggle-membership/channel")
    Observable<Response<Ser_Status_Change>>
    toggle_membership_channel(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("channel_uuid") String channel_uuid
    );

    /**
     * Same shape as the channel variant, naming the target group by category_uuid.
     */
    @FormUrlEncoded
    @POST("v1/user/toggle-membership/group")
    Observable<Response<Ser_Status_Change>>
    toggle_membership_group(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("category_uuid") String category_uuid
    );

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * The config path has no v1 prefix and the reply comes back as a Call. It runs only on execute
     * or enqueue, and it posts just uuid and version.
     */
    @POST("application/config")
    @FormUrlEncoded
    Call<Ser_ApplicationConfig> getConfig(@Field("uuid") String uuid, @Field("version") int version);

    /**
     * Here type is a String, whereas most other type fields in this interface are ints. The reply
     * reuses Ser_Favorite_Store.
     */
    @FormUrlEncoded
    @POST("v1/payment/buy-free-product")
    Observable<Response<Ser_Favorite_Store>>
    freeFile(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("product_uuid") String product_uuid,
            @Field("type") String type, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged quizzes the user has taken part in, parsed into Ser_MyQuiz.
     */
    @FormUrlEncoded
    @POST("v1/user/list-quiz")
    Observable<Response<Ser_MyQuiz>> getMyQuizList(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                   @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);


    /**
     * Paged score list, parsed into Ser_Score like scoreHistory.
     */
    @FormUrlEncoded
    @POST("v1/score/score-user")
    Observable<Response<Ser_Score>> scoreList(@Field("api_token") String api_token,
                                              @Field("uuid") String uuid,
                                              @Field("page") int page,
                                              @Field("device_os") int device_os,
                                              @Field("version") int version);

    /**
     * Conversion history shares Ser_Score with scoreList, so one model covers both shapes.
     */
    @FormUrlEncoded
    @POST("v1/score/conversion-score-list")
    Observable<Response<Ser_Score>> scoreHistory(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                 @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Converts the score entry chosen by the int score_id.
     */
    @FormUrlEncoded
    @POST("v1/score/conversion")
    Observable<Response<Ser_Submit>> setScoreConvert(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                     @Field("score_id") int score_id, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Homework list for one product, with the Java names deviceOs and deviceVersion sent as
     * device_os and version.
     */
    @FormUrlEncoded
    @POST("v1/homeWork/list-product-home-work")
    Observable<Response<Ser_HomeWork>> getHomeWorkList(@Field("uuid") String uuid,
                                                       @Field("api_token") String api_token,
                                                       @Field("product_uuid") String product_uuid,
                                                       @Field("page") int page, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * The same fields as getHomeWorkList, posted to the user homework path.
     */
    @FormUrlEncoded
    @POST("v1/homeWork/list-home-work-user")
    Observable<Response<Ser_HomeWork>> getHomeWorkUserList(@Field("uuid") String uuid,
                                                           @Field("api_token") String api_token,
                                                           @Field("product_uuid") String product_uuid,
                                                           @Field("page") int page, @Field("device_os") int deviceOs,
                                                           @Field("version") int deviceVersion);

    /**
     * homeWork_id is a String here, so any numeric id is posted as given.
     */
    @FormUrlEncoded
    @POST("v1/homeWork/single-product-home-work")
    Observable<Response<Ser_HomeWork_Single>> getHomeWorkSingle(@Field("uuid") String uuid,
                                                                @Field("api_token") String api_token,
                                                                @Field("homeWork_id") String homeWork_id,
                                                                @Field("page") int page, @Field("device_os") int deviceOs,
                                                                @Field("version") int deviceVersion);

    /**
     * Submits homework. files_uuid is one string, so several files must be joined into it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/homeWork/set")
    Observable<Response<Ser_Message>> setHomeWork(@Field("uuid") String uuid,
                                                  @Field("api_token") String api_token,
                                                  @Field("description") String description,
                                                  @Field("files_uuid") String files_uuid,
                                                  @Field("homeWork_id") String homeWork_id,
                                                  @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Identity goes as the HTTP headers user_api_token and user_uuid, not as form fields, and a
     * null header is left out. The form still has page and the device values, which Retrofit needs
     * because a form-encoded method must contain at least one field.
     */
    @FormUrlEncoded
    @POST("v1/quiz/get-product-quiz-taken-by-user")
    Observable<Response<Ser_Products_Single>> getTrainsQuiz(@Header("user_api_token") String user_api_token,
                                                            @Header("user_uuid") String user_uuid,
                                                            @Field("page") int page, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Same header-based identity as getTrainsQuiz, with product_uuid narrowing the list of passed
     * quizzes.
     */
    @FormUrlEncoded
    @POST("v1/quiz/get-quiz-taken-by-user")
    Observable<Response<Ser_Quiz_Passed>> getQuizPassedList(@Header("user_api_token") String user_api_token,
                                                            @Header("user_uuid") String user_uuid,
                                                            @Field("product_uuid") String product_uuid,
                                                            @Field("page") int page, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Homework products use form fields for identity, unlike the quiz calls beside it that use
     * headers.
     */
    @FormUrlEncoded
    @POST("v1/homeWork/list-product-home-work-user")
    Observable<Response<Ser_Products_Single>> getTrainsHomeWork(@Field("api_token") String api_token,
                                                                @Field("uuid") String uuid,
                                                                @Field("page") int page, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Looks up installment terms for a product, optionally a specific installment_uuid.
     */
    @FormUrlEncoded
    @POST("v1/installment/get")
    Observable<Response<Ser_Instalment_Info>> getInstallmentInfo(@Field("api_token") String api_token,
                                                                 @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("installment_uuid") String installment_uuid, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * The page type is a String and comes first, before the identity pair.
     */
    @FormUrlEncoded
    @POST("v1/landing")
    Observable<Response<Ser_Landing>> getLanding(@Field("type") String type, @Field("api_token") String api_token, @Field("uuid") String uuid, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Shared products for a category, with uuid ahead of api_token.
     */
    @FormUrlEncoded
    @POST("v1/product/list/list-all-shared-products")
    Observable<Response<Ser_Products>> getListAllSharedProducts(@Field("uuid") String uuid,
                                                                @Field("api_token") String api_token,
                                                                @Field("category_uuid") String category_uuid, @Field("device_os") int deviceOs, @Field("version") int deviceVersion);

    /**
     * Global search. body holds the query text, type is an int that is always sent, and results
     * are paged.
     */
    @FormUrlEncoded
    @POST("v1/search")
    Observable<Response<Ser_Search>> get_search(
            @Field("uuid") String uuid,
            @Field("api_token") String api_token,
            @Field("body") String body,
            @Field("type") int type,
            @Field("page") int page,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * Webinar listing filtered by category_uuid or product_uuid, whichever is non-null.
     */
    @FormUrlEncoded
    @POST("v1/webinar/list")
    Observable<Response<SerWebinar>> webinar(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("category_uuid") String category_uuid,
            @Field("product_uuid") String product_uuid,
            @Field("page") int page,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * One webinar by its uuid, parsed into SerWebinarSingle.
     */
    @FormUrlEncoded
    @POST("v1/webinar/single")
    Observable<Response<SerWebinarSingle>> webinarSingle(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("webinar_uuid") String webinar_uuid,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * Requests a login URL for one webinar, parsed into Ser_GetLoginUrlWebinar.
     */
    @FormUrlEncoded
    @POST("v1/webinar/get-login-url")
    Observable<Response<Ser_GetLoginUrlWebinar>> getLoginUrlWebinar(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("webinar_uuid") String webinar_uuid,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * First of two methods on the user result list path. This one filters by product_uuid.
     */
    @FormUrlEncoded
    @POST("v1/user-result/list")
    Observable<Response<Ser_Products>> listUserResult(
            @Field("uuid") String uuid,
            @Field("api_token") String api_token,
            @Field("product_uuid") String product_uuid,
            @Field("page") int page,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * Same path and model as listUserResult, filtering by webinar_uuid instead.
     */
    @FormUrlEncoded
    @POST("v1/user-result/list")
    Observable<Response<Ser_Products>> listUserResultWebinar(
            @Field("uuid") String uuid,
            @Field("api_token") String api_token,
            @Field("webinar_uuid") String webinar_uuid,
            @Field("page") int page,
            @Field("device_os") int deviceOs,
            @Field("version") int deviceVersion);

    /**
     * Overloaded with the next method and told apart only by arity: seven parameters here, eight
     * there. The third to fifth Strings are order_uuid, product_uuid and code here, but
     * product_uuid, subscription_id and code there, so the same arguments land under different
     * keys depending on which overload runs.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("api_token") String api_token,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("order_uuid") String order_uuid,
                                                                   @Field("product_uuid") String product_uuid,
                                                                   @Field("code") String code,
                                                                   @Field("device_os") int deviceOs,
                                                                   @Field("version") int deviceVersion);

    /**
     * Wallet purchase of a product or subscription. question_subscription_uuid comes last, after
     * the two int device values, and is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_wallet(@Field("api_token") String api_token,
                                                                   @Field("uuid") String uuid,
                                                                   @Field("product_uuid") String product_uuid,
                                                                   @Field("subscription_id") String subscription_id,
                                                                   @Field("code") String code,
                                                                   @Field("device_os") int deviceOs,
                                                                   @Field("version") int deviceVersion,
                                                                   @Field("question_subscription_uuid") String question_subscription_uuid);

    /**
     * Third method on the wallet buy path, adding price_uuid, webinar_uuid and instagram. All of
     * these are dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("v1/wallet/buy")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletWebinar(@Field("api_token") String api_token,
                                                                          @Field("uuid") String uuid,
                                                                          @Field("product_uuid") String product_uuid,

                                                                          @Field("price_uuid") String price_uuid,
                                                                          @Field("webinar_uuid") String webinar_uuid,
                                                                          @Field("instagram") String instagram,
                                                                          @Field("code") String code,
                                                                          @Field("device_os") int deviceOs,
                                                                          @Field("version") int deviceVersion);

    /**
     * Paged payment history, parsed into Ser_History_Wallet, the same type history_wallet returns.
     */
    @FormUrlEncoded
    @POST("v1/payment/myPayments")
    Observable<Response<Ser_History_Wallet>> getmyPayments(@Field("api_token") String api_token,
                                                           @Field("uuid") String uuid,
                                                           @Field("page") int page,
                                                           @Field("device_os") int deviceOs,
                                                           @Field("version") int deviceVersion);

    /**
     * Shares the prepare path with submit_payment_online and adds price_uuid, webinar_uuid and
     * instagram. type is an int and is always posted.
     */
    @FormUrlEncoded
    @POST("v1/payment/prepare")
    Observable<Response<Ser_Submit_Payment>> submitPaymentWebinar(@Field("api_token") String api_token,
                                                                  @Field("uuid") String uuid,
                                                                  @Field("product_uuid") String product_uuid,
                                                                  @Field("order_uuid") String order_uuid,
                                                                  @Field("type") int type,
                                                                  @Field("price") String price, @Field("price_uuid") String price_uuid,
                                                                  @Field("webinar_uuid") String webinar_uuid,
                                                                  @Field("instagram") String instagram,
                                                                  @Field("code") String code, @Field("agent_uuid") String agent_uuid,
                                                                  @Field("device_os") int deviceOs,
                                                                  @Field("version") int deviceVersion);

    /**
     * Identity-only request for wallet products, parsed into Ser_Wallet_Product.
     */
    @FormUrlEncoded
    @POST("v1/wallet/product")
    Observable<Response<Ser_Wallet_Product>> walletProduct(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Wallet history from a user path, parsed into the same model as getmyPayments.
     */
    @FormUrlEncoded
    @POST("v1/user/history-wallet")
    Observable<Response<Ser_History_Wallet>> history_wallet(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                            @Field("page") int page,
                                                            @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Sends no user identity. FAQ entries are selected by shopProduct_uuid or product_uuid, with
     * page always posted.
     */
    @FormUrlEncoded
    @POST("v1/CommonQuestion/getItems")
    Observable<Response<Ser_FAQ>> FAQ_list(@Field("page") int page, @Field("shopProduct_uuid") String shopProduct_uuid,
                                           @Field("product_uuid") String product_uuid,
                                           @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Third declaration of v1/category/list. It adds identity, is_vip and messenger, which are
     * ints and therefore always posted.
     */
    @FormUrlEncoded
    @POST("v1/category/list")
    Observable<Response<Ser_Category>> getMessengerCategoryList(
            @Field("api_token") String api_token,
            @Field("uuid") String uuid,
            @Field("page") int page,
            @Field("type") int type,
            @Field("is_vip") int is_vip,
            @Field("messenger") int messenger, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Fourth use of the category list path, sending type without a page key.
     */
    @FormUrlEncoded
    @POST("v1/category/list")
    Observable<Response<Ser_Category>> getcategoryStories(
            @Field("api_token") String api_token, @Field("uuid") String uuid,
            @Field("type") int type, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Free file categories with optional category_uuid, paged by page.
     */
    @FormUrlEncoded
    @POST("v1/product/free-category")
    Observable<Response<Ser_Category>> getFreeFileCategory(
            @Field("api_token") String api_token, @Field("uuid") String uuid,
            @Field("category_uuid") String category_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged tag list, parsed into Ser_Carets like Get_HashTags.
     */
    @FormUrlEncoded
    @POST("v1/tag/list")
    Observable<Response<Ser_Carets>> get_carets_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                     @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Tag search parsed as Ser_Products. hashtagChannelForumSearch posts identical fields to the
     * same path but parses Ser_Message, so the caller's type value and choice of method must
     * match.
     */
    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Products>> hashtagFileSearch(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("body") String body, @Field("type") int type, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Same request as hashtagFileSearch with the reply parsed into Ser_Message. A reply shaped for
     * files would not fit this model.
     */
    @FormUrlEncoded
    @POST("v1/tag/search")
    Observable<Response<Ser_Message>> hashtagChannelForumSearch(@Field("uuid") String uuid,
                                                         @Field("api_token") String api_token,
                                                         @Field("body") String body, @Field("type") int type, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Teacher page selected by the user_uuid field, sent without any api_token.
     */
    @FormUrlEncoded
    @POST("v1/teacher/single")
    Observable<Response<Ser_Teacher_Single>> teachersingle(@Field("user_uuid") String user_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Page-only teacher list, parsed into Ser_Teacher like Get_Teachers.
     */
    @FormUrlEncoded
    @POST("v1/teacher/list")
    Observable<Response<Ser_Teacher>> moreteacher(@Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Paged list of the user's own products, parsed into Ser_Products.
     */
    @FormUrlEncoded
    @POST("v1/product/user-product")
    Observable<Response<Ser_Products>> get_mytraining_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);

    /**
     * Fourth user of v1/product/single. It posts source and the int file_type, so file_type is
     * always sent, while get_course posts learning_status in its place.
     */
    @FormUrlEncoded
    @POST("v1/product/single")
    Observable<Response<Ser_Products_Single>> get_files(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                        @Field("product_uuid") String product_uuid, @Field("source") String source,
                                                        @Field("file_type") int file_type,
                                                        @Field("page") int page, @Field("device_os") int device_os, @Field("version") int version);
}
