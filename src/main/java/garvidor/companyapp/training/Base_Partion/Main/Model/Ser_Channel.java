/*
 * A Gson wrapper around the data array, where each element becomes an Obj_Channel. The list stays
 * null if the data key is missing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the channel list (get_channel_list).
 */
public class Ser_Channel {
    @SerializedName("data")
    @Expose
    private List<Obj_Channel> data;

    public List<Obj_Channel> getData() {
        return data;
    }

    public void setData(List<Obj_Channel> data) {
        this.data = data;
    }
}
