/*
 * Gson model for the settings-list reply. Its data list feeds PushView.Responce and is null if the
 * reply lacks a "data" key.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/user-push-setting/list: the user's push-setting groups.
 */
public class Ser_Push {

    @SerializedName("data")
    @Expose
    private List<Obj_Push> data;

    public List<Obj_Push> getData() {
        return data;
    }

    public void setData(List<Obj_Push> data) {
        this.data = data;
    }
}
