/*
 * Holds one button's title, click action and value as Gson reads them from JSON under the keys
 * btn_title, btn_click_action and btn_value, with plain getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Static_Button_gift {

    /**
     * No defaults are set, unlike Obj_Dashboard's "test" values, so any missing key leaves null.
     */
    @SerializedName("btn_title")
    @Expose
    private String btn_title;

    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action;

    @SerializedName("btn_value")
    @Expose
    private String btn_value;

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_value() {
        return btn_value;
    }

    public void setBtn_click_action(String btn_click_action) {
        this.btn_click_action = btn_click_action;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setBtn_value(String btn_value) {
        this.btn_value = btn_value;
    }
}
