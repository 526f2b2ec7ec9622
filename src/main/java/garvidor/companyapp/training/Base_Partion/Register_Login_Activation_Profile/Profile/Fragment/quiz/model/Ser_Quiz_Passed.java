/*
 * Gson envelope for one response: "data" holds the passed-quiz rows that feed
 * Adapter_Quiz_Passed.setData, and "meta" holds the paging details as an Obj_Meta.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Quiz_Passed {
    /**
     * Null if the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Quiz_Passed> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Quiz_Passed> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setData(List<Obj_Quiz_Passed> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
