/*
 * A Gson wrapper that holds the data array as a list of Obj_Story. It reads no paging meta, and a
 * missing data key gives null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET v1/firstpage/slide/story (Get_Stories): the stories.
 */
public class Ser_Stories {
    @SerializedName("data")
    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }

    public void setData(List<Obj_Story> data) {
        this.data = data;
    }
}
