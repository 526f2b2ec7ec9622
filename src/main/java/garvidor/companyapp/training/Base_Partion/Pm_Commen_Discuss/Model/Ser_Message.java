/*
 * Wraps a paged list response from the server as parsed by Gson: the data list of Obj_Message
 * items, pagination through links and meta, and channel information. Alongside these come a status
 * flag with a message text, per-media permissions and limits used when sending files, and a
 * subscription state. Nothing here validates values; callers read them through the getters.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Links;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Channel.Model.ChannelInfo;

public class Ser_Message {
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;
    /**
     * Channel information has a getter but no setter, so outside code can only read it.
     */
    @SerializedName("information")
    @Expose
    private ChannelInfo information;
    @SerializedName("links")
    @Expose
    private Obj_Links links;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Sizes are kept as strings exactly as sent; any arithmetic needs parsing by the caller.
     */
    @SerializedName("video_mime")
    @Expose
    private String video_mime;
    @SerializedName("video_size")
    @Expose
    private String video_size;
  @SerializedName("sound_mime")
    @Expose
    private String sound_mime;
    @SerializedName("sound_size")
    @Expose
    private String sound_size;
    /**
     * A boolean here, while the item classes use int status codes; a missing key leaves false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * send_image, send_audio and send_video are int flags without setters, so they are read-only
     * outside Gson.
     */
    @SerializedName("send_image")
    @Expose
    private int send_image;
    @SerializedName("send_audio")
    @Expose
    private int send_audio;
    @SerializedName("send_video")
    @Expose
    private int send_video;
    /**
     * An integer limit read straight from the key; its unit is not fixed by this class.
     */
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;
    @SerializedName("question-subscription_status")
    @Expose
    private boolean subscription_status;
    @SerializedName("question-subscription_message")
    @Expose
    private String subscription_message;

    /**
     * Returns the item list, or null when the response had no data key; each item may nest another
     * Ser_Message through its categoryInfo.
     */
    public List<Obj_Message> getData() {
        return data;
    }

    public ChannelInfo getInformation() {
        return information;
    }

    public Obj_Links getLinks() {
        return links;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public String getMessage() {
        return message;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public int getSend_audio() {
        return send_audio;
    }

    public int getSend_image() {
        return send_image;
    }

    public int getSend_video() {
        return send_video;
    }

    public String getSound_mime() {
        return sound_mime;
    }

    public String getSound_size() {
        return sound_size;
    }

    public String getSubscription_message() {
        return subscription_message;
    }

    public String getVideo_mime() {
        return video_mime;
    }

    public String getVideo_size() {
        return video_size;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public void setData(List<Obj_Message> data) {
        this.data = data;
    }

    public void setLinks(Obj_Links links) {
        this.links = links;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setSound_mime(String sound_mime) {
        this.sound_mime = sound_mime;
    }

    public void setSound_size(String sound_size) {
        this.sound_size = sound_size;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubscription_message(String subscription_message) {
        this.subscription_message = subscription_message;
    }

    public void setSubscription_status(boolean subscription_status) {
        this.subscription_status = subscription_status;
    }

    public void setVideo_mime(String video_mime) {
        this.video_mime = video_mime;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }
}
