/*
 * Gson model wrapping a single Obj_InstalmentList under the JSON key "data", the same row type the
 * list adapter binds.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Instalment_Single {

    @SerializedName("data")
    @Expose
    private Obj_InstalmentList data;


    public Obj_InstalmentList getData() {
        return data;
    }

    public void setData(Obj_InstalmentList data) {
        this.data = data;
    }
}
