/*
 * Holds the status flag and the list of Obj_File items of an all-files reply, as read by Gson.
 */
package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * Gson model for the all-files reply of a product: its files of the asked type.
 */
public class Ser_all_file {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Left null when the JSON has no "data" key, while a missing "status" leaves false.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_File> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<Obj_File> getData() {
        return data;
    }

    public void setData(List<Obj_File> data) {
        this.data = data;
    }
}
