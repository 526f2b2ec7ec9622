/*
 * Gson-mapped degree entry with a title, an id and an optional previous_id, used as a spinner
 * item.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DegreeModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("previous_id")
    @Expose
    private Integer previous_id;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * previous_id stays null when the entry is built with this constructor.
     */
    public DegreeModel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Integer getPrevious_id() {
        return previous_id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrevious_id(Integer previous_id) {
        this.previous_id = previous_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
