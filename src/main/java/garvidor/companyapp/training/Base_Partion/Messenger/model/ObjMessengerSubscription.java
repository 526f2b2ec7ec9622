/*
 * Holds one subscription record as Gson reads it from JSON. Each field maps to the snake_case key
 * named in its @SerializedName, and @Expose keeps the field when the Gson instance is built to
 * handle only exposed fields. Callers read values through the getters, while setMockFields fills
 * every field directly so an object can be built without parsing any JSON.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjMessengerSubscription  {

    @Expose
    @SerializedName("is_member")
    private boolean is_member;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("is_vip")
    private boolean is_vip;

    /**
     * Stays 0 when the JSON lacks this key, just as the primitive booleans above stay false.
     */
    @Expose
    @SerializedName("days_left")
    private int days_left;

    @Expose
    @SerializedName("expire_date")
    private String expire_date;

    @Expose
    @SerializedName("subscription_uuid")
    private String subscription_uuid;

    public int getDaysLeft() {
        return days_left;
    }

    public String getExpireDate() {
        return expire_date;
    }

    public String getImage() {
        return image;
    }

    public String getSubscriptionUuid() {
        return subscription_uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isMember() {
        return is_member;
    }

    public boolean isVip() {
        return is_vip;
    }


    /**
     * The parameters come in a different order from the fields, with is_vip before is_member, so
     * positional calls must follow this signature and not the field order.
     */
    public void setMockFields(String uuid, String title, String image, String type, boolean is_vip, boolean is_member, int days_left, String expire_date, String subscription_uuid) {
        this.uuid = uuid;
        this.title = title;
        this.image = image;
        this.type = type;
        this.is_vip = is_vip;
        this.is_member = is_member;
        this.days_left = days_left;
        this.expire_date = expire_date;
        this.subscription_uuid = subscription_uuid;
    }
}
