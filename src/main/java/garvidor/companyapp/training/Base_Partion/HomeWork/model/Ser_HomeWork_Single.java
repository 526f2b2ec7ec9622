/*
 * Holds the reply for one homework as Gson maps it from the "data" and "home_work_answer" keys.
 * Either field stays null when its key is missing, so callers must check before using it.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;

/**
 * Gson reply of one homework: the homework and the answers the user has sent for it.
 */
public class Ser_HomeWork_Single {
    @SerializedName("data")
    @Expose
    private Obj_HomeWork data;
    /**
     * A null here means the key was missing; an empty list means no answers were returned.
     */
    @SerializedName("home_work_answer")
    @Expose
    private List<Obj_Answers> home_work_answer;

    public Obj_HomeWork getData() {
        return data;
    }

    public void setData(Obj_HomeWork data) {
        this.data = data;
    }

    public List<Obj_Answers> getHome_work_answer() {
        return home_work_answer;
    }

    public void setHome_work_answer(List<Obj_Answers> home_work_answer) {
        this.home_work_answer = home_work_answer;
    }
}
