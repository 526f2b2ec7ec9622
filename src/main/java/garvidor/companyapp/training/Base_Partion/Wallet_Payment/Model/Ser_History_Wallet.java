/*
 * Gson model of one history page: the list of entries, the balance as text and the paging data in
 * Obj_Meta.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Reply of v1/user/history-wallet and v1/payment/myPayments: one page of payments and the wallet balance.
 */
public class Ser_History_Wallet {

    /**
     * Null, not empty, when the reply has no data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_History_Wallet> data;
    /**
     * Kept as text as received, the same type that ClsSharedPreference.setWallet stores.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_History_Wallet> getData() {
        return data;
    }

    public void setData(List<Obj_History_Wallet> data) {
        this.data = data;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
