/*
 * Gson reads the data array into Obj_Teacher items in the order they arrive. A reply without data
 * leaves the list null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET v1/firstpage/user/teacher: the teachers of the home page.
 */
public class Ser_Teacher {
    @SerializedName("data")
    @Expose
    private List<Obj_Teacher> data;

    public List<Obj_Teacher> getData() {
        return data;
    }

    public void setData(List<Obj_Teacher> data) {
        this.data = data;
    }
}
