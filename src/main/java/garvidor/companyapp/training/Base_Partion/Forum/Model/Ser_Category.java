/*
 * Gson reply wrapper: a list of Obj_Category items under "data" and an Obj_Meta under "meta", with
 * plain accessors.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson reply of the category list endpoints: the categories of one page and the paging meta.
 */
public class Ser_Category {
    /**
     * Null rather than empty if the reply lacks a data key, so callers should check before adding
     * it to a list.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Category> getData() {
        return data;
    }

    public void setData(List<Obj_Category> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
