/*
 * Holds the parsed form of a JSON response for one product. The top level carries max_size beside
 * data, and data in turn groups the product's information, parent, list, config and meta objects.
 * Each nested type is a non-static inner class whose fields are bound to JSON keys by
 * @SerializedName, so a renamed key has to be changed in the annotation rather than in the Java
 * field name. There is no logic beyond getters and setters. A field whose key is missing from the
 * JSON keeps the value the new instance started with (null, 0 or false for unset fields), so
 * readers must expect nulls in any object or list.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;

/**
 * Wrapper read straight from the response root; max_size sits beside data, not inside the product.
 */
public class Ser_Products_Single {
    /**
     * Primitive int, so a response without max_size reads as 0 and callers cannot tell a missing
     * value from a real zero.
     */
    @SerializedName("max_size")
    @Expose
    private int max_size;
    /**
     * Null when the response has no data key, so every chain of nested getters has to start with a
     * check here.
     */
    @SerializedName("data")
    @Expose
    private Obj_Product data;

    public Obj_Product getData() {
        return data;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    //------------------------------------Inner Class List
    public class Obj_Product {
        /**
         * This and the other inner classes are non-static, so code outside deserialization can
         * only create them from an existing Ser_Products_Single instance, as outer.new
         * Obj_Product().
         */
        @SerializedName("information")
        @Expose
        private Obj_Information information;
        /**
         * parent and the items of list share the Obj_Data type, so one element and each list entry
         * are read with the same field mapping.
         */
        @SerializedName("parent")
        @Expose
        private Obj_Data parent;
        /**
         * getList hands back this same list reference, so a caller that changes it changes this
         * object; null when the key is absent.
         */
        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;
        @SerializedName("config")
        @Expose
        private Obj_Config config;
        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;


        public Obj_Information getInformation() {
            return information;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public List<Obj_Data> getList() {
            return list;
        }

        public Obj_Config getConfig() {
            return config;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }
    }

    /**
     * Flat record of the product's details, access flags, prices and location, copied unchanged
     * from the JSON; the int flags are not range-checked here and their meaning is left to
     * callers.
     */
    public class Obj_Information {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * The JSON key progress_percent is read into the Java field percent, so getPercent and
         * setPercent work on the progress value.
         */
        @SerializedName("progress_percent")
        @Expose
        private int percent;
        @SerializedName("continuous")
        @Expose
        private int continuous;
        /**
         * educational_video_status, support_status and homework_status start at 1 instead of 0
         * when the class constructor runs, and a value present in the JSON replaces that start
         * value.
         */
        @SerializedName("educational_video_status")
        @Expose
        private int educational_video_status = 1;
        @SerializedName("support_status")
        @Expose
        private int support_status = 1;
        @SerializedName("homework_status")
        @Expose
        private int homework_status = 1;
        /**
         * slider and tags start as null, so a missing or null key leaves them null rather than
         * empty, and iterating without a check throws NullPointerException.
         */
        @SerializedName("slider")
        @Expose
        private List<Obj_Slider> slider = null;
        @SerializedName("tags")
        @Expose
        private List<Obj_Carets> tags = null;
        /**
         * price and ex_price are kept as the strings that were sent; any arithmetic needs parsing
         * by the caller, which fails on a null or non-numeric value.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("ex_price")
        @Expose
        private String ex_price;
        @SerializedName("educational_video_file")
        @Expose
        private String educational_video_file;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Coordinates also stay strings; lat and longData are set and read separately, and nothing
         * here checks that both are present.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        /**
         * The key long cannot be a Java field name because long is a reserved word, so it is bound
         * to longData instead.
         */
        @SerializedName("long")
        @Expose
        private String longData;
        @SerializedName("bookmark")
        @Expose
        private int bookmark;
        @SerializedName("remember_status")
        @Expose
        private int remember_status;
        @SerializedName("introduce_count")
        @Expose
        private int introduce_count;
        @SerializedName("introduce_status")
        @Expose
        private int introduce_status;
        @SerializedName("userAccessCount")
        @Expose
        private int userAccessCount;
        @SerializedName("installment_status")
        @Expose
        private int installment_status;
        @SerializedName("installment_message")
        @Expose
        private String installment_message;
        /**
         * Typed as the WarrantyAccess class nested in Obj_Data, so the field mapping for this
         * object is defined there, not here.
         */
        @SerializedName("warranty_access")
        @Expose
        private Obj_Data.WarrantyAccess warranty_access;
        /**
         * end_of_access_status and end_of_access_message have getters but no setters, so only
         * deserialization fills them.
         */
        @SerializedName("end_of_access_status")
        @Expose
        private int end_of_access_status;
        @SerializedName("end_of_access_message")
        @Expose
        private String end_of_access_message;
        /**
         * Boxed Integer, unlike the int flags around it, so a missing key reads as null; unboxing
         * it into an int without a check throws NullPointerException.
         */
        @SerializedName("subscription")
        @Expose
        private Integer subscription;
        @SerializedName("popup_access")
        @Expose
        private Popup popup_access;
        /**
         * The key common_question_status maps to commonQuestionStatus; with only a getter, it is
         * filled by deserialization alone.
         */
        @SerializedName("common_question_status")
        @Expose
        private int commonQuestionStatus;
        /**
         * Read as a boolean rather than an int flag; a missing key leaves it false.
         */
        @SerializedName("access_request_status")
        @Expose
        private boolean access_request_status;
        /**
         * message_accessibility and status_accessibility, like ex_price and installment_status,
         * have getters only and no setters.
         */
        @SerializedName("message_accessibility")
        @Expose
        private String message_accessibility;
        @SerializedName("status_accessibility")
        @Expose
        private int status_accessibility;

        public String getTitle() {
            return title;
        }


        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }

        public String getUuid() {
            return uuid;
        }

        public String getDescription() {
            return description;
        }

        public int getPercent() {
            return percent;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public String getPrice() {
            return price;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public String getEducational_video_file() {
            return educational_video_file;
        }

        public int getSupport_status() {
            return support_status;
        }

        public int getHomework_status() {
            return homework_status;
        }

        public int getBookmark() {
            return bookmark;
        }

        public String getLat() {
            return lat;
        }

        public String getLongData() {
            return longData;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSupport_status(int support_status) {
            this.support_status = support_status;
        }

        public void setHomework_status(int homework_status) {
            this.homework_status = homework_status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLongData(String longData) {
            this.longData = longData;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public String getInstallment_message() {
            return installment_message;
        }

        public int getInstallment_status() {
            return installment_status;
        }

        public void setInstallment_message(String installment_message) {
            this.installment_message = installment_message;
        }

        public Obj_Data.WarrantyAccess getWarranty_access() {
            return warranty_access;
        }

        public void setWarranty_access(Obj_Data.WarrantyAccess warranty_access) {
            this.warranty_access = warranty_access;
        }

        public int getEnd_of_access_status() {
            return end_of_access_status;
        }

        public String getEnd_of_access_message() {
            return end_of_access_message;
        }

        public Integer getSubscription() {
            return subscription;
        }


        public Popup getPopup_access() {
            return popup_access;
        }

        public void setPopup_access(Popup popup_access) {
            this.popup_access = popup_access;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public int getCommonQuestionStatus() {
            return commonQuestionStatus;
        }

        public int getEducational_video_status() {
            return educational_video_status;
        }

        public boolean isAccess_request_status() {
            return access_request_status;
        }

        public void setAccess_request_status(boolean access_request_status) {
            this.access_request_status = access_request_status;
        }

        public String getEx_price() {
            return ex_price;
        }

        public String getMessage_accessibility() {
            return message_accessibility;
        }

        public int getStatus_accessibility() {
            return status_accessibility;
        }
    }


    /**
     * Per-product feature switches read from the *_able keys as plain ints; nothing here limits
     * them to particular values, and a missing key reads as 0.
     */
    public class Obj_Config {
        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;
        @SerializedName("comment_able")
        @Expose
        private int comment_able;
        @SerializedName("quiz_able")
        @Expose
        private int quiz_able;
        @SerializedName("quiz_advice_able")
        @Expose
        private int quiz_advice_able;
        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;

        public int getDiscuss_able() {
            return discuss_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public int getQuiz_able() {
            return quiz_able;
        }

        public int getQuiz_advice_able() {
            return quiz_advice_able;
        }

        public int getBookmark_able() {
            return bookmark_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public void setQuiz_able(int quiz_able) {
            this.quiz_able = quiz_able;
        }

        public void setQuiz_advice_able(int quiz_advice_able) {
            this.quiz_advice_able = quiz_advice_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }
    }

}
