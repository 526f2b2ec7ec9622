/*
 * Gson-mapped instalment details: display strings for the instalment text and the two payment
 * options, a numeric status, a nested check object and an upload size limit, each with a getter
 * and setter.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;

public class Ser_Instalment_Info {

    @SerializedName("installment_text")
    @Expose
    private String installment_text;
    @SerializedName("installment_pay")
    @Expose
    private String installment_pay;
    @SerializedName("installment_online_pay")
    @Expose
    private String installment_online_pay;
    /**
     * A missing installment_status key leaves this primitive at 0, so 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("installment_status")
    @Expose
    private int installment_status;
    /**
     * Parsed by Gson from the nested check object; stays null when the key is absent.
     */
    @SerializedName("check")
    @Expose
    private Obj_Check check;
    /**
     * Also a primitive int that reads 0 when the key is absent; the value is kept exactly as the
     * server sends it, with no unit conversion here.
     */
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;


    public Obj_Check getCheck() {
        return check;
    }

    public String getInstallment_online_pay() {
        return installment_online_pay;
    }

    public String getInstallment_pay() {
        return installment_pay;
    }

    public int getInstallment_status() {
        return installment_status;
    }

    public String getInstallment_text() {
        return installment_text;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setCheck(Obj_Check check) {
        this.check = check;
    }

    public void setInstallment_online_pay(String installment_online_pay) {
        this.installment_online_pay = installment_online_pay;
    }

    public void setInstallment_pay(String installment_pay) {
        this.installment_pay = installment_pay;
    }

    public void setInstallment_status(int installment_status) {
        this.installment_status = installment_status;
    }

    public void setInstallment_text(String installment_text) {
        this.installment_text = installment_text;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }
}
