/*
 * Every call starts from all(), which parses the whole stored array, so a change made through any
 * instance is seen on the next call. Each write rewrites the array in full. Several instances, one
 * per screen and per adapter, share the same preferences file.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The marked moments of files, kept on the device as one JSON list (no server endpoint keeps
 * them). Reads are filtered by user, and by training or course for the lists.
 */
public class FavFileStore {

    private static final String PREF_NAME = "fav_file";
    private static final String KEY_LIST = "list";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public FavFileStore(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * When nothing is stored, the default "[]" yields an empty list, and a null Gson result is
     * replaced as well, so callers always get a mutable list.
     */
    private List<Obj_FavFile> all() {
        List<Obj_FavFile> list = gson.fromJson(preferences.getString(KEY_LIST, "[]"), new TypeToken<List<Obj_FavFile>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void add(Obj_FavFile favFile) {
        List<Obj_FavFile> list = all();
        list.add(favFile);
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // all() already sees the new mark.
        preferences.edit().putString(KEY_LIST, gson.toJson(list)).apply();
    }

    public void delete(Obj_FavFile favFile) {
        List<Obj_FavFile> list = all();
        for (int i = 0; i < list.size(); i++) {
            Obj_FavFile item = list.get(i);
            // A mark is identified by user, file id and position together, and note and course are
            // ignored. Only the first match is removed, so a duplicate mark needs a second delete.
            if (Objects.equals(item.getUser_id(), favFile.getUser_id()) && Objects.equals(item.getId_file(), favFile.getId_file())
                    && Objects.equals(item.getTime_file(), favFile.getTime_file())) {
                list.remove(i);
                break;
            }
        }
        preferences.edit().putString(KEY_LIST, gson.toJson(list)).apply();
    }

    /**
     * One entry per training the user has marks in.
     */
    public List<Obj_FavFile> trains(String user_id) {
        List<Obj_FavFile> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Obj_FavFile item : all()) {
            // seen keeps the first mark per training id; for marks in trainings A, B, A the result
            // is the first A mark and the B mark.
            if (Objects.equals(user_id, item.getUser_id()) && !seen.contains(item.getId_train())) {
                seen.add(item.getId_train());
                result.add(item);
            }
        }
        return result;
    }

    /**
     * One entry per course of the training the user has marks in.
     */
    public List<Obj_FavFile> courses(String user_id, String id_train) {
        List<Obj_FavFile> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Obj_FavFile item : all()) {
            // Same first-mark rule per course, within the given training.
            if (Objects.equals(user_id, item.getUser_id()) && Objects.equals(id_train, item.getId_train()) && !seen.contains(item.getId_course())) {
                seen.add(item.getId_course());
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The user's marks in the course, in the order they were made.
     */
    public List<Obj_FavFile> files(String user_id, String id_course) {
        List<Obj_FavFile> result = new ArrayList<>();
        for (Obj_FavFile item : all()) {
            if (Objects.equals(user_id, item.getUser_id()) && Objects.equals(id_course, item.getId_course()))
                result.add(item);
        }
        return result;
    }
}
