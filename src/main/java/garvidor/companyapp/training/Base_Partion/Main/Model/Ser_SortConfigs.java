/*
 * Holds configuration that Gson maps from JSON: a user study field key, two lists of dashboard
 * buttons, the settings block, a list of sort configurations, and objects for static uuids and a
 * gift button. Some accessors are declared above their fields, which Java allows because a field
 * is visible throughout the class body.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ser_SortConfigs {
    /**
     * This key is an Integer and stays null when it is missing, so unbox it only after a null
     * check.
     */
    @SerializedName("user_study_field_key")
    @Expose
    private Integer user_study_field_key;

    public List<Obj_Dashboard> getDashboard_buttons() {
        return dashboard_buttons;
    }

    public void setDashboard_buttons(List<Obj_Dashboard> dashboard_buttons) {
        this.dashboard_buttons = dashboard_buttons;
    }

    /**
     * Starts as an empty ArrayList. When the JSON has no dashboard_buttons key,
     * getDashboard_buttons returns that empty list rather than null. The setter can still store
     * null.
     */
    @SerializedName("dashboard_buttons")
    @Expose
    private List<Obj_Dashboard> dashboard_buttons = new ArrayList<>();

    public List<Obj_Dashboard> getDashboard_buttons2() {
        return dashboard_buttons2;
    }

    public void setDashboard_buttons2(List<Obj_Dashboard> dashboard_buttons2) {
        this.dashboard_buttons2 = dashboard_buttons2;
    }

    /**
     * This list is read from its own key and gets its own empty ArrayList, so it never shares
     * contents with dashboard_buttons unless a setter passes in the same list.
     */
    @SerializedName("dashboard_buttons2")
    @Expose
    private List<Obj_Dashboard> dashboard_buttons2 = new ArrayList<>();

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    /**
     * Unlike the two dashboard lists, these fields start as null. getSort_config, getStatic_uuids
     * and getStatic_button_gift therefore return null when their keys are absent.
     */
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config = null;
    @SerializedName("static_uuids")
    @Expose
    private Obj_Static_Uuids static_uuids = null;
    @SerializedName("static_button_gift")
    @Expose
    private Obj_Static_Button_gift static_button_gift = null;

    public Integer getUser_study_field_key() {
        return user_study_field_key;
    }

    public void setUser_study_field_key(Integer user_study_field_key) {
        this.user_study_field_key = user_study_field_key;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public void setSort_config(List<Obj_SortConfigs> sort_config) {
        this.sort_config = sort_config;
    }

    public Obj_Static_Uuids getStatic_uuids() {
        return static_uuids;
    }

    public void setStatic_uuids(Obj_Static_Uuids static_uuids) {
        this.static_uuids = static_uuids;
    }

    public Obj_Static_Button_gift getStatic_button_gift() {
        return static_button_gift;
    }

    public void setStatic_button_gift(Obj_Static_Button_gift static_button_gift) {
        this.static_button_gift = static_button_gift;
    }
}
