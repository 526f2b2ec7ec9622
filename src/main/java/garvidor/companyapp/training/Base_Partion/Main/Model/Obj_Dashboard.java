/*
 * Describes one dashboard button as Gson reads it from JSON: title, click action, value, icon,
 * light and dark colours, and a new flag. A separate badge flag is set through its setter.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Dashboard {
    /**
     * String fields start at "test" and the colours at fixed hex values. When Gson builds the
     * object through the no-argument constructor, these values stay for any key missing from the
     * JSON.
     */
    @SerializedName("btn_title")
    @Expose
    private String btn_title = "test";

    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action = "test";

    @SerializedName("btn_value")
    @Expose
    private String btn_value = "test";

    @SerializedName("btn_icon")
    @Expose
    private String btn_icon = "test";

    @SerializedName("btn_color_light")
    @Expose
    private String btn_color_light = "#ff0000";

    @SerializedName("btn_color_dark")
    @Expose
    private String btn_color_dark = "#e25000";
    private boolean badge = false;
    /**
     * is_new has no setter and stays false unless the JSON sets it.
     */
    @SerializedName("is_new")
    @Expose
    private boolean is_new;

    public Obj_Dashboard() {
    }



    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public String getBtn_value() {
        return btn_value;
    }

    public String getBtn_color_dark() {
        return btn_color_dark;
    }

    public String getBtn_color_light() {
        return btn_color_light;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public boolean isNew() {
        return is_new;
    }

    public boolean isBadge() {
        return badge;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setBtn_icon(String icon) {
        this.btn_icon = icon;
    }

    public void setBtn_value(String btn_value) {
        this.btn_value = btn_value;
    }

    public void setBtn_color_dark(String btn_color_dark) {
        this.btn_color_dark = btn_color_dark;
    }

    public void setBtn_color_light(String btn_color_light) {
        this.btn_color_light = btn_color_light;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public void setBadge(boolean has_bage) {
        this.badge = has_bage;
    }
}
