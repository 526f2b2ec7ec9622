/*
 * Gson model: each annotated field reads the JSON key of the same name, and a key absent from a
 * response leaves the Java default, 0 for the ints and null for the strings.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the score screens: a score entry, a helper line, a conversion history entry or a
 * conversion option. selected is local state of the conversion list, not sent by the server.
 */
public class Obj_Score {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("score")
    @Expose
    private int score;
    /**
     * Kept as the raw string from the server; nothing here parses or validates it.
     */
    @SerializedName("date")
    @Expose
    private String date;

    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
