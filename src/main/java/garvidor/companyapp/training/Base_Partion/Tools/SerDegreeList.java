/*
 * Gson wrapper for a response whose "grade_list" array holds the degree entries. getGrade_list
 * returns null if the key is missing.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SerDegreeList {

    @SerializedName("grade_list")
    @Expose
    private List<DegreeModel> grade_list = null;

    public List<DegreeModel> getGrade_list() {
        return grade_list;
    }

    public void setGrade_list(List<DegreeModel> grade_list) {
        this.grade_list = grade_list;
    }
}
