/*
 * Gson model of one page of the installment list, holding an Obj_Meta and the rows from the JSON
 * "list" key. A 200 response in InstalmentListPresenter.getInfo delivers it to Get_Gallery_List.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Instalment {

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("list")
    @Expose
    private List<Obj_InstalmentList> list;

    public Obj_Meta getMeta() {
        return meta;
    }

    /**
     * Returns the rows stored under the JSON key "list", which is null when that key is absent.
     */
    public List<Obj_InstalmentList> getData() {
        return list;
    }

    public void setData(List<Obj_InstalmentList> list) {
        this.list = list;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
