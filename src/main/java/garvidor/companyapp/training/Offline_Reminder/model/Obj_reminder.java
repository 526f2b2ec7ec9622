/*
 * A bean with no logic: every field has a plain getter and setter, nothing is checked, and unset
 * fields stay 0 or null. The day numbering and status meanings are therefore kept only by the code
 * that fills it.
 */
package garvidor.companyapp.training.Offline_Reminder.model;

/**
 * One row of the reminder table (DbAdapter): when and how to remind the user of a training. day and
 * day_push count Saturday=0 .. Friday=6; repeat is "week" for weekly reminders; status 1 means it
 * has fired (on day_push).
 */
public class Obj_reminder {

    /**
     * id_reminder is an int key while id_train is a String, so the two ids cannot be compared
     * directly.
     */
    private int id_reminder;
    private String id_train;
    private String title;
    private String content;
    private String time;
    /**
     * day and day_push are set separately, and nothing here keeps them in the same Saturday-first
     * range.
     */
    private int day;
    private int sound;
    private String repeat;
    /**
     * status and day_push have independent setters; a writer marking a reminder as fired has to
     * set both.
     */
    private int status;
    private int day_push;

    public int getId_reminder() {
        return id_reminder;
    }

    public void setId_reminder(int id_reminder) {
        this.id_reminder = id_reminder;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDay_push() {
        return day_push;
    }

    public void setDay_push(int day_push) {
        this.day_push = day_push;
    }
}
