/*
 * Carries the first-page response as Gson maps it from JSON. It holds channel, forum and message
 * counts, a score, a current_time value, a wallet string, two Popup objects, the settings block
 * and a list of study fields. All getters come before all setters, and no accessor transforms its
 * value.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_First_Page {
    /**
     * The counts, score and current_time are primitives. A missing key therefore leaves 0 rather
     * than null, and a real zero cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("channel_count")
    private int channel_count;
    /**
     * current_time is a long, so it can hold values above 2147483647 that an int field would not
     * fit. It is stored as delivered, with no unit conversion.
     */
    @Expose
    @SerializedName("current_time")
    private long current_time;
    @Expose
    @SerializedName("forum_count")
    private int forum_count;
    @Expose
    @SerializedName("message_count")
    private int message_count;
    /**
     * popup and popup_message share the Popup type but are read from separate keys. Either one can
     * be null while the other is set.
     */
    @Expose
    @SerializedName("popup")
    private Popup popup;
    @Expose
    @SerializedName("popup_message")
    private Popup popup_message;
    @Expose
    @SerializedName("score")
    private int score;
    @Expose
    @SerializedName("settings")
    private Obj_Settings settings;
    @Expose
    @SerializedName("study_fields")
    private List<ObjKeyValue> study_fields;
    /**
     * The wallet is a String, so any arithmetic on it needs parsing by the caller first.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;

    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getForum_count() {
        return forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public Popup getPopup() {
        return popup;
    }

    public Popup getPopup_message() {
        return popup_message;
    }

    public int getScore() {
        return score;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public List<ObjKeyValue> getStudy_fields() {
        return study_fields;
    }

    public String getWallet() {
        return wallet;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public void setPopup_message(Popup popup_message) {
        this.popup_message = popup_message;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setStudy_fields(List<ObjKeyValue> study_fields) {
        this.study_fields = study_fields;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
