/*
 * Gson reads the data array into a list of Obj_Carets. A reply without data leaves the list null,
 * so readers must check it before iterating.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET v1/firstpage/tag/tag: the tags of the home page.
 */
public class Ser_Carets {
    @SerializedName("data")
    @Expose
    private List<Obj_Carets> data;

    public List<Obj_Carets> getData() {
        return data;
    }

    public void setData(List<Obj_Carets> data) {
        this.data = data;
    }
}
