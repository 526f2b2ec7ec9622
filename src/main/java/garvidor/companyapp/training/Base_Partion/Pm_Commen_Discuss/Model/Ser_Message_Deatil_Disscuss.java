/*
 * Gson wrapper that maps the top-level "data" key to an Obj_Message_Discuss. If the reply has no
 * data key, getData returns null.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of messageTitle/single read as a course question: the question with its votes and
 * counts and its one "answer" object (the teacher's answer, null while unanswered).
 */
public class Ser_Message_Deatil_Disscuss {
    @SerializedName("data")
    @Expose
    private Obj_Message_Discuss data;

    public Obj_Message_Discuss getData() {
        return data;
    }

    public void setData(Obj_Message_Discuss data) {
        this.data = data;
    }
}
