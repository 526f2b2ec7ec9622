/*
 * Gson model of a shared-training response. It holds the item list, an image and the subscription
 * description texts, message and status. For the message and the status, two keys carrying a
 * "message-" prefix take precedence in the getters whenever the JSON supplied them.
 */
package garvidor.companyapp.training.Base_Partion.Shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerSharedTrain {

    @SerializedName("data")
    @Expose
    private List<ObjSharedTrain> data;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("subscription_description")
    @Expose
    private String subscription_description;

    @SerializedName("subscription_description_bottom")
    @Expose
    private String subscription_description_bottom;

    @SerializedName("subscription_message")
    @Expose
    private String subscription_message;

    @SerializedName("subscription_status")
    @Expose
    private boolean subscription_status;

    /**
     * A value present under this key overrides subscription_message in getSubscription_message.
     */
    @SerializedName("message-subscription_message")
    @Expose
    private String message_subscription_message;

    /**
     * Boxed so that a missing key stays null and can be told apart from false; the primitive
     * subscription_status simply defaults to false when absent.
     */
    @SerializedName("message-subscription_status")
    @Expose
    private Boolean message_subscription_status;

    public List<ObjSharedTrain> getData() {
        return data;
    }

    public void setData(List<ObjSharedTrain> data) {
        this.data = data;
    }

    public String getImage() {
        return image;
    }

    public String getSubscription_description() {
        return subscription_description;
    }

    public void setSubscription_description(String subscription_description) {
        this.subscription_description = subscription_description;
    }

    public String getSubscription_description_bottom() {
        return subscription_description_bottom;
    }

    public void setSubscription_description_bottom(String subscription_description_bottom) {
        this.subscription_description_bottom = subscription_description_bottom;
    }

    public String getSubscription_message() {
        // The prefixed key wins whenever it is non-null, even if it is an empty string.
        if (message_subscription_message != null)
            return message_subscription_message;
        else
            return subscription_message;
    }

    public void setSubscription_message(String subscription_message) {
        this.subscription_message = subscription_message;
    }

    public boolean isSubscription_status() {
        // For example, if the JSON has subscription_status true and message-subscription_status
        // false, this returns false.
        if (message_subscription_status != null)
            return message_subscription_status;
        else
            return subscription_status;
    }

    /**
     * Writes only the plain field, so a non-null message_subscription_status still decides what
     * isSubscription_status returns.
     */
    public void setSubscription_status(boolean subscription_status) {
        this.subscription_status = subscription_status;
    }

}
