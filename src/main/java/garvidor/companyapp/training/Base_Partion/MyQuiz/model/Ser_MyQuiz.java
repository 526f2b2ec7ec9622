/*
 * Gson wrapper for a quiz list response: the "data" array becomes the list of quiz entries and
 * "meta" becomes an Obj_Meta. If either key is absent, its getter returns null.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_MyQuiz {

    @SerializedName("data")
    @Expose
    private List<Obj_MyQuiz> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;



    public List<Obj_MyQuiz> getData() {
        return data;
    }

    public void setData(List<Obj_MyQuiz> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

}
