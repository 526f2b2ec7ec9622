/*
 * Holds the plans reply as Gson maps it, read by Act_Shared's Response. The @Expose marks take
 * effect only if the Gson instance is built to filter on them.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Shared.model.ObjSharedTrain;

/**
 * Gson reply of question-subscription/list: the support plans (same item shape as the training
 * subscription plans), the texts shown above and below them, and whether the user already has a
 * support subscription, with its message.
 */
public class SerShared {
    /**
     * Null when the key is absent, and Act_Shared treats that as an empty plan list.
     */
    @SerializedName("data")
    @Expose
    private List<ObjSharedTrain> data;
    @SerializedName("subscription_description")
    @Expose
    private String subscription_description;
    @SerializedName("subscription_description_bottom")
    @Expose
    private String subscription_description_bottom;
    /**
     * Shown on screen only when subscription_status is true.
     */
    @SerializedName("subscription_message")
    @Expose
    private String subscription_message;
    /**
     * A primitive, so a missing or null key leaves it false and the message stays hidden.
     */
    @SerializedName("subscription_status")
    @Expose
    private boolean subscription_status;

    /**
     * Returns the field itself, so Act_Shared's addAll reads the same list Gson built.
     */
    public List<ObjSharedTrain> getData() {
        return data;
    }

    public void setData(List<ObjSharedTrain> data) {
        this.data = data;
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
        return subscription_message;
    }

    public void setSubscription_message(String subscription_message) {
        this.subscription_message = subscription_message;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public void setSubscription_status(boolean subscription_status) {
        this.subscription_status = subscription_status;
    }
}
