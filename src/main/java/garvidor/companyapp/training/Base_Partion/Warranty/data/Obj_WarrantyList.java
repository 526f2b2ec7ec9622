/*
 * Gson model for one warranty entry: product name, creation time as a string and an attached
 * Obj_File, read from the JSON keys product_name, created_at and file. A missing key leaves its
 * field null, and Adapter_Warranty hides a row's file area when file is null.
 */
package garvidor.companyapp.training.Base_Partion.Warranty.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_WarrantyList {

    @SerializedName("file")
    @Expose
    private Obj_File file;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("product_name")
    @Expose
    private String product_name;


    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

}
