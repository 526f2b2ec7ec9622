/*
 * A Gson model for one section entry. All three fields are boxed Integers, so a key the server
 * leaves out stays null. Unboxing such a value, for example in status == 1, throws a
 * NullPointerException.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one home section of the sort config: its type (which section), its sort key and
 * its status (1 shows it).
 */
public class Obj_SortConfigs {
    /**
     * The sort value is only stored here; the model does no ordering itself.
     */
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("type")
    @Expose
    private Integer type;

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
