/*
 * Models an app settings JSON response for Gson: a few top-level strings plus a nested "general"
 * object whose fields are read into the inner class Obj_general. Several keys, such as about_us,
 * file_url, new_app_url, server_url and privacy, exist at both levels and map to separate fields,
 * so the value read depends on whether a caller goes through getGeneral(). Fields are filled by
 * Gson through @SerializedName or by the setters, and the class does no checking or conversion.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    @SerializedName("about_us")
    @Expose
    private String about_us;

    @SerializedName("file_url")
    @Expose
    private String file_url;

    /**
     * A non-static inner class, so creating one in code needs an enclosing Obj_Settings instance,
     * as in settings.new Obj_general().
     */
    public class Obj_general {
        /**
         * The Java name differs from the JSON key "message_access_trains_in_download", and only
         * the annotation decides which key fills this field.
         */
        @SerializedName("message_access_trains_in_download")
        @Expose
        private String message_access_to_trains_download;

        @SerializedName("about_us")
        @Expose
        private String about_us;

        /**
         * Read and written through getBaseUrlDictionary and setBaseUrlDictionary, whose names do
         * not follow the field's snake_case.
         */
        @SerializedName("base_url_dictionary")
        @Expose
        private String base_url_dictionary;

        @SerializedName("chargeWalletReagentCode")
        @Expose
        private String chargeWalletReagentCode;

        @SerializedName("config_sd_storage")
        @Expose
        private String config_sd_storage;

        /**
         * This file_url is the one under general, and the top-level field of the same name is read
         * by Obj_Settings.getFile_url instead.
         */
        @SerializedName("file_url")
        @Expose
        private String file_url;

        @SerializedName("limited_device")
        @Expose
        private String limited_device;

        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;

        @SerializedName("optional_version_android")
        @Expose
        private String optional_version_android;

        @SerializedName("privacy")
        @Expose
        private String privacy;

        /**
         * Like the other int fields here, privacy_status is 0 when the key is absent, because
         * primitives cannot be null. A JSON value that is not a number makes the whole parse fail.
         */
        @SerializedName("privacy_status")
        @Expose
        private int privacy_status;

        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;

        @SerializedName("rules_url")
        @Expose
        private String rules_url;

        /**
         * This server_url is separate from the top-level server_url field, so setting one leaves
         * the other unchanged.
         */
        @SerializedName("server_url")
        @Expose
        private String server_url;

        /**
         * show_external_pdf and config_sd_storage are stored as raw Strings rather than booleans,
         * and null means the key was missing.
         */
        @SerializedName("show_external_pdf")
        @Expose
        private String show_external_pdf;

        @SerializedName("title_tools_page")
        @Expose
        private String title_tools_page;

        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * Holds an integer code, while the matching version_android and optional_version_android
         * are Strings, and this class compares none of them.
         */
        @SerializedName("update_status_android")
        @Expose
        private int update_status_android;

        @SerializedName("version_android")
        @Expose
        private String version_android;

        @SerializedName("version_text_android")
        @Expose
        private String version_text_android;

        /**
         * The wallet charge limits arrive as Strings. A caller that needs numbers must parse them
         * and handle null when the key is missing.
         */
        @SerializedName("walletChargeMaximum")
        @Expose
        private String walletChargeMaximum;

        @SerializedName("walletChargeMinimum")
        @Expose
        private String walletChargeMinimum;

        /**
         * watermark_color is a String, while watermark_position and watermark_size are ints that
         * fall back to 0 when absent.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;

        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;

        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;

        public Obj_general() {
        }

        public String getAbout_us() {
            return about_us;
        }

        /**
         * Setters assign without checks, so null or empty strings are stored as given.
         */
        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getMessage_access_to_trains_download() {
            return message_access_to_trains_download;
        }

        public void setMessage_access_to_trains_download(String Message_access_to_trains_download) {
            this.message_access_to_trains_download = Message_access_to_trains_download;
        }

        public String getBaseUrlDictionary() {
            return base_url_dictionary;
        }

        public void setBaseUrlDictionary(String baseUrlDictionary) {
            this.base_url_dictionary = baseUrlDictionary;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public String getConfig_sd_storage() {
            return config_sd_storage;
        }

        public void setConfig_sd_storage(String config_sd_storage) {
            this.config_sd_storage = config_sd_storage;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public void setOptional_version_android(String optional_version_android) {
            this.optional_version_android = optional_version_android;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public String getRules_url() {
            return rules_url;
        }

        public void setRules_url(String rules_url) {
            this.rules_url = rules_url;
        }

        public String getServer_url() {
            return server_url;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public String getShow_external_pdf() {
            return show_external_pdf;
        }

        public void setShow_external_pdf(String show_external_pdf) {
            this.show_external_pdf = show_external_pdf;
        }

        public String getTitle_tools_page() {
            return title_tools_page;
        }

        public void setTitle_tools_page(String title_tools_page) {
            this.title_tools_page = title_tools_page;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public void setUpdate_status_android(int update_status_android) {
            this.update_status_android = update_status_android;
        }

        public String getVersion_android() {
            return version_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public void setVersion_text_android(String version_text_android) {
            this.version_text_android = version_text_android;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }

        /**
         * can_show_keyboard has only this getter and no code here assigns it. It is filled only by
         * deserialization and is null if the key is missing.
         */
        public String getCan_show_keyboard() {
            return can_show_keyboard;
        }
        @SerializedName("can_show_keyboard")
        @Expose
        private String can_show_keyboard;
    }

    /**
     * These top-level keys sit beside "general" in the JSON, not inside it.
     */
    @SerializedName("new_app_url")
    @Expose
    private String new_app_url;

    @SerializedName("server_url")
    @Expose
    private String server_url;

    /**
     * version_app and version_text are top-level keys, distinct from version_android and
     * version_text_android inside general.
     */
    @SerializedName("version_app")
    @Expose
    private String version_app;

    @SerializedName("version_text")
    @Expose
    private String version_text;

    @SerializedName("privacy")
    @Expose
    private String privacy;

    /**
     * Null when the response has no "general" object, so chained calls like
     * getGeneral().getServer_url() need a null check first.
     */
    @SerializedName("general")
    @Expose
    private Obj_general general;

    /**
     * Gson can construct the object through this no-argument constructor, and all top-level fields
     * start null.
     */
    public Obj_Settings() {
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    /**
     * Returns the same nested instance Gson filled, not a copy, so setters called on it change
     * this object's state.
     */
    public Obj_general getGeneral() {
        return general;
    }

    /**
     * Replaces the whole nested object, and passing null makes later getGeneral() callers receive
     * null.
     */
    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getNew_app_url() {
        return new_app_url;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getVersion_app() {
        return version_app;
    }

    /**
     * Replaces only the top-level version and leaves the general object's version fields
     * untouched.
     */
    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }


}
