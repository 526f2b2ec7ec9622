/*
 * Holds the reply fields title and data as plain Strings that the getters and setters pass through
 * unchanged; a missing key leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a landing page: its title and its HTML body, shown in a web view.
 */
public class Ser_Landing {

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The Java field can be renamed freely, but the key must stay "data".
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
