/*
 * Gson data holder with a single String field; although its key is "number", it holds text and
 * nothing here checks that it is numeric.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One hashtag typed on the forum create screen.
 */
public class Obj_Hashtags {
    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
