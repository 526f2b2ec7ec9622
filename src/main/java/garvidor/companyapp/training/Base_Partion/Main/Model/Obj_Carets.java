/*
 * Gson maps the JSON key name onto the single field. @Expose keeps that field when Gson is
 * configured to honour the annotation.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tag (hashtag) shown as a chip on the home page and on posts.
 */
public class Obj_Carets {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
