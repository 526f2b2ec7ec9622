/*
 * Gson model of a check reply: a list of per-item results, each holding a title and an integer
 * status.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/basket/check and v1/order/check: one check result per basket item.
 */
public class Ser_Check_BascketList {

    /**
     * Null when the key is absent; the results keep the order of the server's JSON array.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Check> data;

    public List<Obj_Check> getData() {
        return data;
    }

    public void setData(List<Obj_Check> data) {
        this.data = data;
    }

    /**
     * Check result of one basket item: status 1 means it can still be bought as asked (in stock, same price).
     */
    public static class Obj_Check {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * An absent status reads as 0, so that item never counts as the buy-as-asked value 1.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
