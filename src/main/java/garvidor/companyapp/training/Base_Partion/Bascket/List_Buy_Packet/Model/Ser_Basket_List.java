/*
 * Gson model of a paged reply: data holds the basket rows and meta holds the paging details, which
 * come in the shared Obj_Meta type.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Reply of v1/basket/list: one page of the user's basket rows on the server.
 */
public class Ser_Basket_List {

    /**
     * Null rather than empty when the reply has no data key. Row order follows the JSON array.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Basket_List> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Basket_List> getData() {
        return data;
    }

    public void setData(List<Obj_Basket_List> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
