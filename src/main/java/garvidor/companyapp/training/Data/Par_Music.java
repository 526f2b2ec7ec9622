/*
 * A mutable holder that travels inside an Intent or Bundle as a Parcelable. Setters fill it,
 * writeToParcel flattens the nine strings and then the three longs in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Any field may
 * be left unset, so a receiver must cope with null strings and zero times, for example when the
 * player has nothing loaded.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PlayerService is playing, sent to the screens in the "musicpl" extra of its local
 * broadcasts: the file and the course and training it belongs to, the position (currentTime and
 * progress) and the length (totalTime), in milliseconds.
 */
public class Par_Music implements Parcelable {

    /**
     * file_id and id_current_file are separate fields, but PlayerService.currentMusic fills both
     * with the same file id.
     */
    private String file_id;
    private String id_current_file;
    private String file_name;
    private String file_img;
    private String name_course;
    private String name_train;
    private String course_img;
    private String train_img;
    private String token_file;
    /**
     * currentTime and progress are likewise both set to the player position by
     * PlayerService.currentMusic, and totalTime is set to the player duration.
     */
    private long currentTime;
    private long totalTime;
    private long progress;

    public Par_Music() {
    }

    /**
     * Reads strictly in writeToParcel's order. A Parcel carries no field names, so adding,
     * removing or reordering a field in one method but not the other shifts every later value into
     * the wrong field. readString returns null for a string that was written as null.
     */
    protected Par_Music(Parcel in) {
        file_id = in.readString();
        id_current_file = in.readString();
        file_name = in.readString();
        file_img = in.readString();
        name_course = in.readString();
        name_train = in.readString();
        course_img = in.readString();
        train_img = in.readString();
        token_file = in.readString();
        currentTime = in.readLong();
        totalTime = in.readLong();
        progress = in.readLong();
    }

    /**
     * Android looks this static field up by name to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel in) {
            return new Par_Music(in);
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is never consulted: the same twelve values are written whatever the context.
        dest.writeString(file_id);
        dest.writeString(id_current_file);
        dest.writeString(file_name);
        dest.writeString(file_img);
        dest.writeString(name_course);
        dest.writeString(name_train);
        dest.writeString(course_img);
        dest.writeString(train_img);
        dest.writeString(token_file);
        dest.writeLong(currentTime);
        dest.writeLong(totalTime);
        dest.writeLong(progress);
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    public void setId_current_file(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getToken_file() {
        return token_file;
    }

    public void setToken_file(String token_file) {
        this.token_file = token_file;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
