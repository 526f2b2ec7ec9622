/*
 * Gson model holding only per_page from a reply's meta object; any other meta keys are skipped.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of an order's basket rows: the server's page size.
 */
public class Obj_BasketMeta {

    /**
     * 0 when the key is absent; Act_OrderList compares each page's length with this value.
     */
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
