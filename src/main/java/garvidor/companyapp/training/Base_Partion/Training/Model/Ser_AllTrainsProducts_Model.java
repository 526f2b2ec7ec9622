/*
 * Gson-mapped response holding a meta object, a list of parent categories and a list of data
 * items, with getters and setters so the parsed JSON can be read or replaced.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;

public class Ser_AllTrainsProducts_Model {

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    /**
     * Both lists stay null when the JSON lacks the key or sends null, so callers must check for
     * null rather than expect an empty list.
     */
    @SerializedName("parents")
    @Expose
    private List<Obj_Category> parents = null;
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data = null;

    public List<Obj_Data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public List<Obj_Category> getParents() {
        return parents;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public void setParents(List<Obj_Category> parents) {
        this.parents = parents;
    }
}
