/*
 * Gson model for one passed-quiz record, read by Adapter_Quiz_Passed. @SerializedName maps each
 * JSON key onto a field, which can have a different name: for example "slide_image" fills image.
 * @Expose marks every field for a Gson instance built to serialize only exposed fields. Any int
 * key missing from the JSON stays 0, and any missing String stays null. The class otherwise holds
 * only plain getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.quiz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Quiz_Passed {
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Image URL or path that the adapter passes to Glide.
     */
    @SerializedName("slide_image")
    @Expose
    private String image;

    /**
     * Passed flag as an int, not a boolean.
     */
    @SerializedName("passed")
    @Expose
    private int passed;

    @SerializedName("correct_answers_count")
    @Expose
    private int correct_answers_count;

    @SerializedName("incorrect_answers_count")
    @Expose
    private int incorrect_answers_count;

    @SerializedName("created_at")
    @Expose
    private String created_at;

    /**
     * The date text the adapter shows on each card, used as the server sends it.
     */
    @SerializedName("jalali_created_at")
    @Expose
    private String jalali_created_at;

    /**
     * The id the adapter uses to open the quiz; id is the id of this result record.
     */
    @SerializedName("quiz_id")
    @Expose
    private int quiz_id;

    /**
     * Shown by the adapter as a score out of 100, e.g. 72 becomes "72/100".
     */
    @SerializedName("user_percent")
    @Expose
    private int user_percent;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * The adapter treats 1 as active and clickable and 0 as greyed out. Any other value is neither
     * greyed nor opened. A missing key reads as 0, so the card shows greyed.
     */
    @SerializedName("quiz_status")
    @Expose
    private int quiz_status;

    public int getCorrect_answers_count() {
        return correct_answers_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIncorrect_answers_count() {
        return incorrect_answers_count;
    }

    public String getJalali_created_at() {
        return jalali_created_at;
    }

    public int getPassed() {
        return passed;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public int getQuiz_status() {
        return quiz_status;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_percent() {
        return user_percent;
    }

    public void setCorrect_answers_count(int correct_answers_count) {
        this.correct_answers_count = correct_answers_count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIncorrect_answers_count(int incorrect_answers_count) {
        this.incorrect_answers_count = incorrect_answers_count;
    }

    public void setJalali_created_at(String jalali_created_at) {
        this.jalali_created_at = jalali_created_at;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public void setQuiz_id(int quiz_id) {
        this.quiz_id = quiz_id;
    }

    public void setQuiz_status(int quiz_status) {
        this.quiz_status = quiz_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_percent(int user_percent) {
        this.user_percent = user_percent;
    }
}
