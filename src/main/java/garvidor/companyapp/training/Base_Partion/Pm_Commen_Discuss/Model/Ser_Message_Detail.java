/*
 * Gson wrapper that maps the top-level "data" key to an Obj_Message. @Expose matters only when the
 * Gson instance is built to skip fields without it.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of messageTitle/single (and of a support question): the message with its answers and
 * its category_information (the send rights of the category).
 */
public class Ser_Message_Detail {
    @SerializedName("data")
    @Expose
    private Obj_Message data;

    public Obj_Message getData() {
        return data;
    }

    public void setData(Obj_Message data) {
        this.data = data;
    }
}
