/*
 * Wraps one private SharedPreferences file named by PREF_NAME. Each value has a key constant and a
 * setter that writes it, and most have a getter that reads it back with a fixed default when the
 * key is absent. Lists and config objects are stored as JSON text through one Gson instance and
 * parsed again on every read. Single values are written with apply, so getters see them at once
 * while the disk write happens later. logoutUser instead removes the USER_KEYS with commit, and
 * grouped values go through one editor so they land together.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_All_Shared_Trains;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Base_Partion.Story.ObjCategoryStory;

/**
 * The app's settings and the signed-in user's session, kept in one private SharedPreferences file.
 * Each getter reads the key its setter writes. The user counts as logged in once updateUser has
 * stored the name after a login; logoutUser removes the user's data and keeps the app settings.
 */
public class ClsSharedPreference {

    /**
     * Changing this name points every getter at a new, empty file, so all stored settings and the
     * session would read as defaults.
     */
    private static final String PREF_NAME = "garvidor_training_pref";

    /**
     * The key strings are what sits on disk. A constant's name can change freely, but changing its
     * text leaves the old value unread.
     */
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static final String KEY_NAME = "name";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_PHOTO_PROFILE = "photo_profile";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_WALLET_MAX = "wallet_max";
    private static final String KEY_WALLET_MIN = "wallet_min";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CODE_PHONE = "code_phone";
    private static final String KEY_TIMER_CODE = "timer_code";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COUNT_PAKET = "count_paket";
    private static final String KEY_MESSAGE_COUNT = "message_count";
    private static final String KEY_ALL_SHARED_TRAINS = "all_shared_trains";
    private static final String KEY_SUBSCRIPTION_STATUS = "subscription_status";
    private static final String KEY_USER_STUDY_FIELD_KEY = "user_study_field_key";
    private static final String KEY_EXPIRE_TIME = "expire_time";
    private static final String KEY_ACTIVE_DURATION = "active_duration";
    private static final String KEY_ORDER_EXPIRE = "order_expire";

    /**
     * Server addresses and app settings. None of these are in USER_KEYS, so they stay after
     * logout.
     */
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_BASE_URL_DICTIONARY = "base_url_dictionary";
    private static final String KEY_FILE_URL = "file_url";
    private static final String KEY_RAY_CHAT_URL = "ray_chat_url";
    private static final String KEY_RULE_URL = "rule_url";
    private static final String KEY_LIST_CONFIGS = "list_configs";
    private static final String KEY_SORT_CONFIGS = "sort_configs";
    private static final String KEY_CONFIG_SD_STORAGE = "config_sd_storage";
    private static final String KEY_SD_ACCESS = "sd_access";
    private static final String KEY_SHOW_EXTERNAL_PDF = "show_external_pdf";
    private static final String KEY_TITLE_TOOLS_PAGE = "title_tools_page";
    private static final String KEY_VERSION_TEXT = "version_text";
    private static final String KEY_MESSAGE_ACCESS_TO_TRAINS_DOWNLOAD = "message_access_to_trains_download";
    private static final String KEY_MAX_SIZE_UPLOAD = "max_size_upload";
    private static final String KEY_MAX_SIZE_COUNT = "max_size_count";
    private static final String KEY_WM_COLOR = "wm_color";
    private static final String KEY_WM_POSITION = "wm_position";
    private static final String KEY_WM_SIZE = "wm_size";
    private static final String KEY_PERCENT_ACTIVE = "percent_active";
    private static final String KEY_CHECK_CRASH_REPORT = "check_crash_report";
    private static final String KEY_SEEN_PERMISSION = "seen_permission";
    private static final String KEY_POPUP_UPDATED_AT = "popup_updated_at";
    private static final String KEY_POPUP2_MESSAGE_ID = "popup2_message_id";
    private static final String KEY_LIST_STORY_WATCH = "list_story_watch";
    private static final String KEY_STORY_WATCH = "story_watch";
    private static final String KEY_LAST_FRAGMENT_MAIN = "last_fragment_main";

    /**
     * Player, file, reload and loaded-once keys. Of these, only KEY_ID_CLASS_CURRENT is removed at
     * logout.
     */
    private static final String KEY_ID_CLASS_CURRENT = "id_class_current";
    private static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    private static final String KEY_LINK_FILE = "link_file";
    private static final String KEY_LINK_NAME = "link_name";
    private static final String KEY_PLAY_SPEED = "play_speed";
    private static final String KEY_PLAY_SPEED_X = "play_speed_x";
    private static final String KEY_REPEAT_CHECK = "repeat_check";
    private static final String KEY_DRIVING = "driving";
    private static final String KEY_POINT = "point";
    private static final String KEY_RELOAD = "reload";
    private static final String KEY_BUY_COURSE = "buy_course";
    private static final String KEY_BUY_TRAIN = "buy_train";
    private static final String KEY_STATUS_FAV_FILE = "status_fav_file";
    private static final String KEY_FAV_BLOG = "fav_blog";
    private static final String KEY_FAV_COURSE = "fav_course";
    private static final String KEY_FAV_FILE = "fav_file";
    private static final String KEY_FAV_PRODUCT = "fav_product";
    private static final String KEY_FAV_TRAIN = "fav_train";
    private static final String KEY_LIKE_DISLIKE_ALL = "like_dislike_all";
    private static final String KEY_LIKE_DISLIKE_MY = "like_dislike_my";
    private static final String KEY_LIKE_DISLIKE_SEARCH = "like_dislike_search";
    private static final String KEY_LIKE_DISLIKE_SECOND = "like_dislike_second";
    private static final String KEY_LIKE_DISLIKE_THIRD = "like_dislike_third";
    private static final String KEY_FRG_FORUM_FIRST = "frg_forum_first";
    private static final String KEY_FRG_FORUM_SECOND = "frg_forum_second";
    private static final String KEY_FRG_FORUM_THIRD = "frg_forum_third";
    private static final String KEY_FRG_FORUM_FOUR = "frg_forum_four";
    private static final String KEY_FRG_ALLDISCUSS = "frg_alldiscuss";
    private static final String KEY_FRG_MYDISCUSS = "frg_mydiscuss";
    private static final String KEY_FRG_MYPAYMENT = "frg_mypayment";
    private static final String KEY_FRG_PROFILE = "frg_profile";
    private static final String KEY_FRG_QUIZ_PASSED = "frg_quiz_passed";

    /**
     * The user's data that logoutUser removes.
     */
    private static final String[] USER_KEYS = {
            KEY_IS_LOGGED_IN, KEY_API_TOKEN, KEY_UUID, KEY_DEVICE_UUID, KEY_NAME, KEY_FAMILY,
            KEY_PHOTO_PROFILE, KEY_WALLET, KEY_USER_MOBILE, KEY_PHONE, KEY_CODE_PHONE, KEY_TIMER_CODE,
            KEY_GENDER, KEY_COUNT_PAKET, KEY_MESSAGE_COUNT, KEY_ALL_SHARED_TRAINS, KEY_SUBSCRIPTION_STATUS,
            KEY_USER_STUDY_FIELD_KEY, KEY_EXPIRE_TIME, KEY_ACTIVE_DURATION, KEY_ORDER_EXPIRE,
            KEY_ID_CLASS_CURRENT
    };

    /**
     * getSharedPreferences returns one shared object per file name within a process, so several
     * instances of this class read and write the same values.
     */
    private final SharedPreferences preferences;
    /**
     * Converts the stored lists and config objects to and from JSON strings.
     */
    private final Gson gson = new Gson();

    /**
     * Any Context works, because the file is opened by name; MODE_PRIVATE limits it to this app.
     */
    public ClsSharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each helper opens its own editor and applies it alone, so two calls in a row are two
     * separate writes, not one atomic change.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Ints go through here; the long timer and the float speed use their own putLong and putFloat
     * calls.
     */
    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    // ---- session ----

    public boolean isLoggedIn() {
        // False on a fresh install and after logoutUser, because the removed key falls back to
        // this default. Only updateUser sets it to true here.
        return preferences.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * Stores the user's name and family and marks the user as logged in.
     */
    public void updateUser(String name, String family) {
        // One editor is used, so name, family and the login flag are applied together and a reader
        // never sees the flag without the name.
        preferences.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_FAMILY, family)
                .putBoolean(KEY_IS_LOGGED_IN, true)
                .apply();
    }

    /**
     * commit writes synchronously and blocks the calling thread, so the removal is on disk when
     * this returns. KEY_TOKEN, the wallet limits, the server settings and all screen flags are not
     * in USER_KEYS and survive logout.
     */
    public void logoutUser() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : USER_KEYS) {
            // Removing a key that was never set does nothing, so logout also works on a partly
            // filled session.
            editor.remove(key);
        }
        editor.commit();
    }

    public String getName() {
        // Both name getters are written only by updateUser and are cleared at logout.
        return preferences.getString(KEY_NAME, "");
    }

    public String getFamily() {
        return preferences.getString(KEY_FAMILY, "");
    }

    /**
     * Removed at logout with the rest of USER_KEYS, so a read after logout returns the default.
     */
    public String get_api_token() {
        return preferences.getString(KEY_API_TOKEN, "");
    }

    public void set_api_token(String api_token) {
        putString(KEY_API_TOKEN, api_token);
    }

    /**
     * Separate from KEY_DEVICE_UUID. set_device_uuid writes that other key, and this class has no
     * getter for it.
     */
    public String get_uuid() {
        return preferences.getString(KEY_UUID, "");
    }

    public void set_uuid(String uuid) {
        putString(KEY_UUID, uuid);
    }

    public void set_device_uuid(String device_uuid) {
        putString(KEY_DEVICE_UUID, device_uuid);
    }

    /**
     * Set through SetPhotoProfile and removed at logout.
     */
    public String getPhotoProfile() {
        return preferences.getString(KEY_PHOTO_PROFILE, "");
    }

    public void SetPhotoProfile(String photoProfile) {
        putString(KEY_PHOTO_PROFILE, photoProfile);
    }

    public String getwallet() {
        // The default is the text "0", so parsing an unset balance yields 0 instead of failing;
        // for example, Integer.parseInt("0") is 0.
        return preferences.getString(KEY_WALLET, "0");
    }

    public void setWallet(String wallet) {
        // Stored as given, with no check that it is a number.
        putString(KEY_WALLET, wallet);
    }

    /**
     * Written only. No getter reads KEY_WALLET_MAX or KEY_WALLET_MIN here, and neither is cleared
     * at logout.
     */
    public void setWalletMax(String walletMax) {
        putString(KEY_WALLET_MAX, walletMax);
    }

    public void setWalletmin(String walletMin) {
        putString(KEY_WALLET_MIN, walletMin);
    }

    /**
     * KEY_USER_MOBILE and KEY_PHONE are separate keys with separate setters, and both are removed
     * at logout.
     */
    public String getUserMobile() {
        return preferences.getString(KEY_USER_MOBILE, "");
    }

    public void setUserMobile(String userMobile) {
        putString(KEY_USER_MOBILE, userMobile);
    }

    public String get_phone() {
        return preferences.getString(KEY_PHONE, "");
    }

    public void set_phone(String phone) {
        putString(KEY_PHONE, phone);
    }

    /**
     * Kept under KEY_CODE_PHONE with no getter in this class; logout removes it.
     */
    public void submitCodePhone(String codePhone) {
        putString(KEY_CODE_PHONE, codePhone);
    }

    public void submitTimerCode(long timerCode) {
        // Stored as a long, so a reader must use getLong, because SharedPreferences throws
        // ClassCastException when a key is read as another type.
        preferences.edit().putLong(KEY_TIMER_CODE, timerCode).apply();
    }

    /**
     * An int, with no getter in this class.
     */
    public void setgender(int gender) {
        putInt(KEY_GENDER, gender);
    }

    public void set_token(String token) {
        // Not in USER_KEYS, so this token outlives logout, unlike the api token.
        putString(KEY_TOKEN, token);
    }

    public int getcount_paket() {
        // 0 until setcount_paket stores a value, and 0 again after logout.
        return preferences.getInt(KEY_COUNT_PAKET, 0);
    }

    public void setcount_paket(int count_paket) {
        putInt(KEY_COUNT_PAKET, count_paket);
    }

    /**
     * Same default and logout behaviour as getcount_paket.
     */
    public int getMessageCount() {
        return preferences.getInt(KEY_MESSAGE_COUNT, 0);
    }

    public void setMessageCount(int messageCount) {
        putInt(KEY_MESSAGE_COUNT, messageCount);
    }

    /**
     * Keeps the uuids of the shared trains together with the user's subscription status.
     */
    public void setAllSharedTrains(Obj_All_Shared_Trains allSharedTrains, boolean subscriptionStatus) {
        // One editor is used for both values. allSharedTrains must not be null, since
        // getUserTrains is called on it, and only that list is kept, as JSON.
        preferences.edit()
                .putString(KEY_ALL_SHARED_TRAINS, gson.toJson(allSharedTrains.getUserTrains()))
                .putBoolean(KEY_SUBSCRIPTION_STATUS, subscriptionStatus)
                .apply();
    }

    public List<String> getAllSharedTrains() {
        // Gson returns null for the empty default, and that becomes an empty list; a stored
        // ["a","b"] comes back as two strings. Each call parses the text again, so editing the
        // result changes nothing stored.
        List<String> list = gson.fromJson(preferences.getString(KEY_ALL_SHARED_TRAINS, ""),
                new TypeToken<List<String>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public boolean isSubscriptionStatus() {
        // Written only together with the shared trains, and false once logout removes it.
        return preferences.getBoolean(KEY_SUBSCRIPTION_STATUS, false);
    }

    public int getUserStudyFieldKey() {
        // Returns 0 both when nothing is stored and when 0 was stored; isUserStudyFieldFirstTime
        // tells the two apart.
        return preferences.getInt(KEY_USER_STUDY_FIELD_KEY, 0);
    }

    public void setUserStudyFieldKey(int userStudyFieldKey) {
        putInt(KEY_USER_STUDY_FIELD_KEY, userStudyFieldKey);
    }

    /**
     * True while no study field has been stored.
     */
    public boolean isUserStudyFieldFirstTime() {
        // contains looks only at whether the key is present, so storing 0 still ends the first
        // time. Logout removes the key, so it is the first time again afterwards.
        return !preferences.contains(KEY_USER_STUDY_FIELD_KEY);
    }

    public int get_expire_time() {
        // 0 until set_expire_time stores a value, and 0 again after logout.
        return preferences.getInt(KEY_EXPIRE_TIME, 0);
    }

    public void set_expire_time(int expire_time) {
        putInt(KEY_EXPIRE_TIME, expire_time);
    }

    /**
     * Written only. KEY_ACTIVE_DURATION and KEY_ORDER_EXPIRE have no getters in this class and are
     * cleared at logout.
     */
    public void set_active_duration(String active_duration) {
        putString(KEY_ACTIVE_DURATION, active_duration);
    }

    public void set_order_expire(boolean order_expire) {
        putBoolean(KEY_ORDER_EXPIRE, order_expire);
    }

    // ---- server and app settings ----

    public String getApiUrl() {
        return preferences.getString(KEY_API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        putString(KEY_API_URL, apiUrl);
    }

    public String getBaseUrlDictionary() {
        return preferences.getString(KEY_BASE_URL_DICTIONARY, "");
    }

    public void setBaseUrlDictionary(String baseUrlDictionary) {
        putString(KEY_BASE_URL_DICTIONARY, baseUrlDictionary);
    }

    public String get_file_url() {
        return preferences.getString(KEY_FILE_URL, "");
    }

    public void set_file_url(String file_url) {
        putString(KEY_FILE_URL, file_url);
    }

    /**
     * get_Rey_Chat_Url and set_Ray_Chat_Url are spelled differently but share KEY_RAY_CHAT_URL.
     */
    public String get_Rey_Chat_Url() {
        return preferences.getString(KEY_RAY_CHAT_URL, "");
    }

    public void set_Ray_Chat_Url(String rayChatUrl) {
        putString(KEY_RAY_CHAT_URL, rayChatUrl);
    }

    public String getRuleUrl() {
        return preferences.getString(KEY_RULE_URL, "");
    }

    public void setRuleUrl(String ruleUrl) {
        putString(KEY_RULE_URL, ruleUrl);
    }

    /**
     * Null until setListConfigs has stored a config answer.
     */
    public List<Obj_Configs> getListConfigs() {
        // A TypeToken carries the full List<Obj_Configs> type, which a plain class literal cannot
        // carry because of erasure, so Gson builds Obj_Configs items rather than maps.
        return gson.fromJson(preferences.getString(KEY_LIST_CONFIGS, ""),
                new TypeToken<List<Obj_Configs>>() {
                }.getType());
    }

    public void setListConfigs(Ser_ApplicationConfig applicationConfig) {
        // Keeps only getConfigs of the reply; applicationConfig must not be null.
        putString(KEY_LIST_CONFIGS, gson.toJson(applicationConfig.getConfigs()));
    }

    /**
     * Null until setSortConfigs has stored an answer.
     */
    public Ser_SortConfigs getSortConfigs() {
        // The whole object is stored, so a field added to Ser_SortConfigs is kept and read back
        // with no change here.
        return gson.fromJson(preferences.getString(KEY_SORT_CONFIGS, ""), Ser_SortConfigs.class);
    }

    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        putString(KEY_SORT_CONFIGS, gson.toJson(sortConfigs));
    }

    public String getConfigSdStorage() {
        return preferences.getString(KEY_CONFIG_SD_STORAGE, "");
    }

    public void setConfigSdStorage(String configSdStorage) {
        putString(KEY_CONFIG_SD_STORAGE, configSdStorage);
    }

    public boolean isSdAccess() {
        // Like the other settings flags, false until stored and kept after logout.
        return preferences.getBoolean(KEY_SD_ACCESS, false);
    }

    public void setSdAccess(boolean sdAccess) {
        putBoolean(KEY_SD_ACCESS, sdAccess);
    }

    public boolean isShowExternalPdf() {
        return preferences.getBoolean(KEY_SHOW_EXTERNAL_PDF, false);
    }

    public void setShowExternalPdf(boolean showExternalPdf) {
        putBoolean(KEY_SHOW_EXTERNAL_PDF, showExternalPdf);
    }

    public String getTitleToolsPage() {
        return preferences.getString(KEY_TITLE_TOOLS_PAGE, "");
    }

    public void setTitleToolsPage(String titleToolsPage) {
        putString(KEY_TITLE_TOOLS_PAGE, titleToolsPage);
    }

    public String getVERSION_TEXT() {
        return preferences.getString(KEY_VERSION_TEXT, "");
    }

    public void setVERSION_TEXT(String versionText) {
        putString(KEY_VERSION_TEXT, versionText);
    }

    public String getMessageAccessToTrainsDownload() {
        return preferences.getString(KEY_MESSAGE_ACCESS_TO_TRAINS_DOWNLOAD, "");
    }

    public void setMessageAccessToTrainsDownload(String message) {
        putString(KEY_MESSAGE_ACCESS_TO_TRAINS_DOWNLOAD, message);
    }

    /** In thousands of bytes; 5000 (5 MB) until a page stores the server's limit. */
    public int get_max_size_upload() {
        return preferences.getInt(KEY_MAX_SIZE_UPLOAD, 5000);
    }

    public void set_max_size_upload(int max_size_upload) {
        putInt(KEY_MAX_SIZE_UPLOAD, max_size_upload);
    }

    public int get_max_size_count() {
        return preferences.getInt(KEY_MAX_SIZE_COUNT, 0);
    }

    public void set_max_size_count(int max_size_count) {
        putInt(KEY_MAX_SIZE_COUNT, max_size_count);
    }

    public String get_wm_color() {
        return preferences.getString(KEY_WM_COLOR, "");
    }

    public void set_wm_color(String wm_color) {
        putString(KEY_WM_COLOR, wm_color);
    }

    /**
     * Written only; no getter reads KEY_WM_POSITION here.
     */
    public void set_wm_position(int wm_position) {
        putInt(KEY_WM_POSITION, wm_position);
    }

    /**
     * 0 until a size is stored, and kept after logout.
     */
    public int get_wm_size() {
        return preferences.getInt(KEY_WM_SIZE, 0);
    }

    public void set_wm_size(int wm_size) {
        putInt(KEY_WM_SIZE, wm_size);
    }

    /**
     * Named with get_ although it returns a boolean; false until set_Percent_Active stores true.
     */
    public boolean get_Percent_Active() {
        return preferences.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public void set_Percent_Active(boolean percentActive) {
        putBoolean(KEY_PERCENT_ACTIVE, percentActive);
    }

    /**
     * Nothing writes this key, so the crash screen stays on.
     */
    public boolean getCheckCrashReport() {
        return preferences.getBoolean(KEY_CHECK_CRASH_REPORT, true);
    }

    public boolean getSeenPermission() {
        // False until setSeenPermission(true). It is not removed at logout, so the stored value
        // stays for whoever signs in next on the device.
        return preferences.getBoolean(KEY_SEEN_PERMISSION, false);
    }

    public void setSeenPermission(boolean seenPermission) {
        putBoolean(KEY_SEEN_PERMISSION, seenPermission);
    }

    public String get_popup_Updated_at() {
        // Holds whatever text the setter received; nothing here compares or parses it.
        return preferences.getString(KEY_POPUP_UPDATED_AT, "");
    }

    public void set_popup_Updated_at(String updated_at) {
        putString(KEY_POPUP_UPDATED_AT, updated_at);
    }

    public int get_popup2_message_id() {
        // 0 until a message id is stored, and not cleared at logout.
        return preferences.getInt(KEY_POPUP2_MESSAGE_ID, 0);
    }

    public void set_popup2_message_id(int message_id) {
        putInt(KEY_POPUP2_MESSAGE_ID, message_id);
    }

    /**
     * The watched story categories; empty until setListStoryWatch has stored some.
     */
    public List<Obj_Category> getListStoryWatch() {
        // The whole ObjCategoryStory goes in as JSON and only its list comes back. The check
        // covers both a missing key and a stored object whose list is null.
        ObjCategoryStory objCategoryStory = gson.fromJson(preferences.getString(KEY_LIST_STORY_WATCH, ""),
                ObjCategoryStory.class);
        if (objCategoryStory == null || objCategoryStory.getListCategoryStory() == null) {
            return new ArrayList<>();
        }
        return objCategoryStory.getListCategoryStory();
    }

    public void setListStoryWatch(ObjCategoryStory objCategoryStory) {
        // If objCategoryStory is null, Gson writes "null", which reads back as null and so as an
        // empty list.
        putString(KEY_LIST_STORY_WATCH, gson.toJson(objCategoryStory));
    }

    public void set_Story_watch(boolean story_watch) {
        // Written only; no getter reads KEY_STORY_WATCH here.
        putBoolean(KEY_STORY_WATCH, story_watch);
    }

    /**
     * -1 until a page has been stored.
     */
    public int getLastFragmentMain() {
        return preferences.getInt(KEY_LAST_FRAGMENT_MAIN, -1);
    }

    public void setLastFragmentMain(int lastFragmentMain) {
        // Not in USER_KEYS, so the stored index survives logout.
        putInt(KEY_LAST_FRAGMENT_MAIN, lastFragmentMain);
    }

    // ---- player and files ----

    public String getIdClassCurrent() {
        // The only getter with a null default, so callers must check for null. Logout removes the
        // key, which brings null back.
        return preferences.getString(KEY_ID_CLASS_CURRENT, null);
    }

    public void setIdClassCurrent(String idClassCurrent) {
        putString(KEY_ID_CLASS_CURRENT, idClassCurrent);
    }

    public String getLinkVoiceComment() {
        return preferences.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    public void setLinkVoiceComment(String linkVoiceComment) {
        putString(KEY_LINK_VOICE_COMMENT, linkVoiceComment);
    }

    /**
     * KEY_LINK_FILE and KEY_LINK_NAME are written only, with no getters here.
     */
    public void setLinkFile(String linkFile) {
        putString(KEY_LINK_FILE, linkFile);
    }

    public void setLinkName(String linkName) {
        putString(KEY_LINK_NAME, linkName);
    }

    /**
     * A boolean under KEY_PLAY_SPEED, separate from the float under KEY_PLAY_SPEED_X; this one has
     * no getter.
     */
    public void set_play_speed(boolean play_speed) {
        putBoolean(KEY_PLAY_SPEED, play_speed);
    }

    public float get_play_speed_x() {
        // 1f until set_play_speed_x stores another value.
        return preferences.getFloat(KEY_PLAY_SPEED_X, 1f);
    }

    public void set_play_speed_x(float play_speed_x) {
        // Written directly because there is no float helper, so the value must be read back with
        // getFloat.
        preferences.edit().putFloat(KEY_PLAY_SPEED_X, play_speed_x).apply();
    }

    public int get_repeat_check() {
        return preferences.getInt(KEY_REPEAT_CHECK, 0);
    }

    public void set_repeat_check(int repeat_check) {
        putInt(KEY_REPEAT_CHECK, repeat_check);
    }

    public boolean get_driving() {
        // False until set, and not cleared at logout.
        return preferences.getBoolean(KEY_DRIVING, false);
    }

    public void set_driving(boolean driving) {
        putBoolean(KEY_DRIVING, driving);
    }

    // ---- flags that tell a screen to reload ----

    public boolean get_point() {
        // Nothing in this class resets these flags, so a reader that acts on one must store false
        // again or it stays set. They also survive logout.
        return preferences.getBoolean(KEY_POINT, false);
    }

    public void set_point(boolean point) {
        putBoolean(KEY_POINT, point);
    }

    /**
     * Written only; no getter reads KEY_RELOAD here.
     */
    public void setReload(boolean reload) {
        putBoolean(KEY_RELOAD, reload);
    }

    /**
     * Read and written under KEY_BUY_COURSE; false until set, and kept after logout.
     */
    public boolean getBuycourse() {
        return preferences.getBoolean(KEY_BUY_COURSE, false);
    }

    public void setBuycourse(boolean buycourse) {
        putBoolean(KEY_BUY_COURSE, buycourse);
    }

    /**
     * Only the writer for KEY_BUY_TRAIN exists here; getBuycourse reads the separate course key.
     */
    public void setBuytrain(boolean buytrain) {
        putBoolean(KEY_BUY_TRAIN, buytrain);
    }

    public boolean getStatusFavFile() {
        return preferences.getBoolean(KEY_STATUS_FAV_FILE, false);
    }

    public void SetStatusFavFile(boolean statusFavFile) {
        putBoolean(KEY_STATUS_FAV_FILE, statusFavFile);
    }

    /**
     * These favourite flags are written only; no getters read them in this class.
     */
    public void setFavBlog(boolean favBlog) {
        putBoolean(KEY_FAV_BLOG, favBlog);
    }

    public void setfav_course(boolean fav_course) {
        putBoolean(KEY_FAV_COURSE, fav_course);
    }

    public void setfav_file(boolean fav_file) {
        putBoolean(KEY_FAV_FILE, fav_file);
    }

    public void setfav_product(boolean fav_product) {
        putBoolean(KEY_FAV_PRODUCT, fav_product);
    }

    public void setfav_train(boolean fav_train) {
        putBoolean(KEY_FAV_TRAIN, fav_train);
    }

    /**
     * The all, my and search flags have setters only; the second and third flags also have
     * getters.
     */
    public void Set_like_dislike_all(boolean like_dislike) {
        putBoolean(KEY_LIKE_DISLIKE_ALL, like_dislike);
    }

    public void Set_like_dislike_my(boolean like_dislike) {
        putBoolean(KEY_LIKE_DISLIKE_MY, like_dislike);
    }

    public void Set_like_dislike_search(boolean like_dislike) {
        putBoolean(KEY_LIKE_DISLIKE_SEARCH, like_dislike);
    }

    public boolean get_like_dislike_second() {
        return preferences.getBoolean(KEY_LIKE_DISLIKE_SECOND, false);
    }

    public void Set_like_dislike_second(boolean like_dislike) {
        putBoolean(KEY_LIKE_DISLIKE_SECOND, like_dislike);
    }

    public boolean get_like_dislike_third() {
        return preferences.getBoolean(KEY_LIKE_DISLIKE_THIRD, false);
    }

    public void Set_like_dislike_third(boolean like_dislike) {
        putBoolean(KEY_LIKE_DISLIKE_THIRD, like_dislike);
    }

    // ---- "page already loaded once" flags ----

    public boolean getFrgForumFirst() {
        // False until a page stores true. None of these keys are in USER_KEYS, so the stored
        // values outlast logout.
        return preferences.getBoolean(KEY_FRG_FORUM_FIRST, false);
    }

    public void setFrgForumFirst(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_FIRST, loaded);
    }

    public boolean getFrgForumSecond() {
        return preferences.getBoolean(KEY_FRG_FORUM_SECOND, false);
    }

    public void setFrgForumSecond(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_SECOND, loaded);
    }

    public boolean getFrgForumThird() {
        return preferences.getBoolean(KEY_FRG_FORUM_THIRD, false);
    }

    public void setFrgForumThird(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_THIRD, loaded);
    }

    public boolean getFrgForumFour() {
        return preferences.getBoolean(KEY_FRG_FORUM_FOUR, false);
    }

    public void setFrgForumFour(boolean loaded) {
        putBoolean(KEY_FRG_FORUM_FOUR, loaded);
    }

    public boolean get_frg_alldiscuss() {
        return preferences.getBoolean(KEY_FRG_ALLDISCUSS, false);
    }

    public void set_frg_alldiscuss(boolean loaded) {
        putBoolean(KEY_FRG_ALLDISCUSS, loaded);
    }

    public boolean get_frg_mydiscuss() {
        return preferences.getBoolean(KEY_FRG_MYDISCUSS, false);
    }

    public void set_frg_mydiscuss(boolean loaded) {
        putBoolean(KEY_FRG_MYDISCUSS, loaded);
    }

    public boolean get_frg_mypayment() {
        return preferences.getBoolean(KEY_FRG_MYPAYMENT, false);
    }

    public void set_frg_mypayment(boolean loaded) {
        putBoolean(KEY_FRG_MYPAYMENT, loaded);
    }

    public boolean get_frg_profile() {
        return preferences.getBoolean(KEY_FRG_PROFILE, false);
    }

    public void set_frg_profile(boolean loaded) {
        putBoolean(KEY_FRG_PROFILE, loaded);
    }

    public boolean get_frg_quiz_passed() {
        return preferences.getBoolean(KEY_FRG_QUIZ_PASSED, false);
    }

    public void set_frg_quiz_passed(boolean loaded) {
        putBoolean(KEY_FRG_QUIZ_PASSED, loaded);
    }
}
