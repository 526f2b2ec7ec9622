/*
 * Gson model of the package list: the packages as Obj_Pay_Cafebazaar and a flag that is false when
 * the reply leaves it out.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/wallet/product: the wallet charge packages and whether they can be bought now.
 */
public class Ser_Wallet_Product {

    /**
     * Null rather than empty when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Pay_Cafebazaar> data;
    @SerializedName("status")
    @Expose
    private boolean status;

    public List<Obj_Pay_Cafebazaar> getData() {
        return data;
    }

    public void setData(List<Obj_Pay_Cafebazaar> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
