/*
 * Gson model for one quiz entry. Each field is filled from the JSON key named in its
 * SerializedName, and the getters and setters give plain access. Missing int keys stay 0 and
 * missing strings stay null.
 */
package garvidor.companyapp.training.Base_Partion.MyQuiz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_MyQuiz
{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("slide_image")
    @Expose
    private String slide_image;
    /**
     * The quiz list adapter compares this against 1. If the quiz_status key is absent, it stays 0
     * and the entry counts as inactive.
     */
    @SerializedName("quiz_status")
    @Expose
    private int quiz_status;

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


    public String getSlide_image() {
        return slide_image;
    }

    public void setSlide_image(String slide_image) {
        this.slide_image = slide_image;
    }

    public int getQuiz_status() {
        return quiz_status;
    }

    public void setQuiz_status(int quiz_status) {
        this.quiz_status = quiz_status;
    }
}
