/*
 * Holds social network and website links read from JSON by Gson. One unprefixed set covers aparat,
 * facebook, instagram, telegram, telegram channel, twitter, website, whatsapp and youtube. Three
 * prefixed sets, bachelor_, electrical_ and engineering_, each cover aparat, instagram, telegram
 * and whatsapp. Each value is a plain String with a getter and a setter and no checking, so a
 * missing key leaves null, except for whatsapp.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_SocialNetworks {


    @SerializedName("aparat")
    @Expose
    private String aparat;

    /**
     * The bachelor_ group holds the four channels aparat, instagram, telegram and whatsapp. The
     * electrical_ and engineering_ groups below follow the same pattern, so adding a channel means
     * adding it to each group.
     */
    @SerializedName("bachelor_aparat")
    @Expose
    private String bachelor_aparat;

    @SerializedName("bachelor_instagram")
    @Expose
    private String bachelor_instagram;

    @SerializedName("bachelor_telegram")
    @Expose
    private String bachelor_telegram;

    @SerializedName("bachelor_whatsapp")
    @Expose
    private String bachelor_whatsapp;

    @SerializedName("electrical_aparat")
    @Expose
    private String electrical_aparat;

    @SerializedName("electrical_instagram")
    @Expose
    private String electrical_instagram;

    @SerializedName("electrical_telegram")
    @Expose
    private String electrical_telegram;

    @SerializedName("electrical_whatsapp")
    @Expose
    private String electrical_whatsapp;

    @SerializedName("engineering_aparat")
    @Expose
    private String engineering_aparat;

    @SerializedName("engineering_instagram")
    @Expose
    private String engineering_instagram;

    @SerializedName("engineering_telegram")
    @Expose
    private String engineering_telegram;

    @SerializedName("engineering_whatsapp")
    @Expose
    private String engineering_whatsapp;

    /**
     * facebook, twitter, website and youtube have no prefixed variants.
     */
    @SerializedName("facebook")
    @Expose
    private String facebook;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    @SerializedName("telegram")
    @Expose
    private String telegram;

    /**
     * The JSON key is telegram_channel while the field and accessors use camel case
     * telegramChannel. Renaming the field is safe, but changing the annotation string changes
     * which key is read.
     */
    @SerializedName("telegram_channel")
    @Expose
    private String telegramChannel;

    @SerializedName("twitter")
    @Expose
    private String twitter;

    @SerializedName("website")
    @Expose
    private String website;

    /**
     * Only whatsapp starts as an empty string. getWhatsapp() therefore gives "" rather than null
     * when the key is missing and the object was built through the default constructor. An
     * explicit JSON null still overwrites it.
     */
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp = "";

    @SerializedName("youtube")
    @Expose
    private String youtube;

    /**
     * Getters return the stored String as is, which is null for any other key the response left
     * out.
     */
    public String getAparat() {
        return aparat;
    }

    /**
     * Setters assign without validating, so null or blank links are stored as given.
     */
    public void setAparat(String aparat) {
        this.aparat = aparat;
    }

    public String getBachelor_aparat() {
        return bachelor_aparat;
    }

    public void setBachelor_aparat(String bachelor_aparat) {
        this.bachelor_aparat = bachelor_aparat;
    }

    public String getBachelor_instagram() {
        return bachelor_instagram;
    }

    public void setBachelor_instagram(String bachelor_instagram) {
        this.bachelor_instagram = bachelor_instagram;
    }

    public String getBachelor_telegram() {
        return bachelor_telegram;
    }

    public void setBachelor_telegram(String bachelor_telegram) {
        this.bachelor_telegram = bachelor_telegram;
    }

    public String getBachelor_whatsapp() {
        return bachelor_whatsapp;
    }

    public void setBachelor_whatsapp(String bachelor_whatsapp) {
        this.bachelor_whatsapp = bachelor_whatsapp;
    }

    public String getElectrical_aparat() {
        return electrical_aparat;
    }

    public void setElectrical_aparat(String electrical_aparat) {
        this.electrical_aparat = electrical_aparat;
    }

    public String getElectrical_instagram() {
        return electrical_instagram;
    }

    public void setElectrical_instagram(String electrical_instagram) {
        this.electrical_instagram = electrical_instagram;
    }

    public String getElectrical_telegram() {
        return electrical_telegram;
    }

    public void setElectrical_telegram(String electrical_telegram) {
        this.electrical_telegram = electrical_telegram;
    }

    public String getElectrical_whatsapp() {
        return electrical_whatsapp;
    }

    public void setElectrical_whatsapp(String electrical_whatsapp) {
        this.electrical_whatsapp = electrical_whatsapp;
    }

    public String getEngineering_aparat() {
        return engineering_aparat;
    }

    public void setEngineering_aparat(String engineering_aparat) {
        this.engineering_aparat = engineering_aparat;
    }

    public String getEngineering_instagram() {
        return engineering_instagram;
    }

    public void setEngineering_instagram(String engineering_instagram) {
        this.engineering_instagram = engineering_instagram;
    }

    public String getEngineering_telegram() {
        return engineering_telegram;
    }

    public void setEngineering_telegram(String engineering_telegram) {
        this.engineering_telegram = engineering_telegram;
    }

    public String getEngineering_whatsapp() {
        return engineering_whatsapp;
    }

    public void setEngineering_whatsapp(String engineering_whatsapp) {
        this.engineering_whatsapp = engineering_whatsapp;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    /**
     * Reads the unprefixed instagram key, and the prefixed groups have their own getters.
     */
    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTelegram() {
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    /**
     * Returns the value of the telegram_channel key, separate from getTelegram(), which reads the
     * telegram key.
     */
    public String getTelegramChannel() {
        return telegramChannel;
    }

    public void setTelegramChannel(String telegramChannel) {
        this.telegramChannel = telegramChannel;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Callers should check for empty as well as null here, because of the "" default.
     */
    public String getWhatsapp() {
        return whatsapp;
    }

    /**
     * Passing null here replaces the empty-string default.
     */
    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

}
