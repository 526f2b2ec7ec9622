/*
 * Gson model of one check attached to an installment. It holds the check's amount, number, holder,
 * dates, description, uuid, and an attached file with its uuid, all taken from JSON through
 * @SerializedName. Two further fields track upload progress in the app and are changed only
 * through setters.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_Check {

    @SerializedName("check_amount")
    @Expose
    private String check_amount;
    /**
     * Maps the JSON key "check_date" to a field named date, so getDate and setDate carry that key.
     */
    @SerializedName("check_date")
    @Expose
    private String date;
    /**
     * Kept apart from date as its own string; nothing here converts one into the other.
     */
    @SerializedName("check_date_shamsi")
    @Expose
    private String check_date_shamsi;
    @SerializedName("check_holder_name")
    @Expose
    private String check_holder_name;
    @SerializedName("check_number")
    @Expose
    private String check_number;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;
    /**
     * Nested Obj_File object, separate from file_uuid, which is a plain string; the two are not
     * kept in sync here.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    private boolean isLoadingUplaod=false;
    private int percent=0;

    public String getCheck_amount() {
        return check_amount;
    }

    public String getCheck_date_shamsi() {
        return check_date_shamsi;
    }

    public String getCheck_holder_name() {
        return check_holder_name;
    }

    public String getCheck_number() {
        return check_number;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public int getPercent() {
        return percent;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isLoadingUplaod() {
        return isLoadingUplaod;
    }

    public void setCheck_amount(String check_amount) {
        this.check_amount = check_amount;
    }

    public void setCheck_date_shamsi(String check_date_shamsi) {
        this.check_date_shamsi = check_date_shamsi;
    }

    public void setCheck_holder_name(String check_holder_name) {
        this.check_holder_name = check_holder_name;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public void setLoadingUplaod(boolean loadingUplaod) {
        isLoadingUplaod = loadingUplaod;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
