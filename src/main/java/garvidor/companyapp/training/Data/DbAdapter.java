/*
 * Wraps one SQLiteOpenHelper that creates four independent tables on first use. open() stores a
 * writable handle in db, every query and write goes through that field, and close() closes the
 * helper again. File rows carry their course and training names and images, so offline lists can
 * be built from that table alone, grouped by training or by course. Reads map cursor rows onto the
 * app's model objects, and every filter binds its values as arguments rather than pasting them
 * into the SQL.
 */
package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;

/**
 * The app's local database: downloaded course files (with the course and training they belong
 * to, read by the offline screens and the player), the channels seen with their last update,
 * the shop basket kept before login, and the training reminders. Callers open() before a query
 * and close() after it.
 */
public class DbAdapter {

    /**
     * Name of the file the helper opens in the app's database directory. Version 1 is the only
     * schema step the helper knows.
     */
    private static final String DATABASE_NAME = "training.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_FILES = "tbl_files";
    private static final String TABLE_CHANNEL = "tbl_channel";
    private static final String TABLE_BASCKET = "tbl_bascket";
    private static final String TABLE_REMINDER = "tbl_reminder";

    /**
     * Apart from row_id no column is unique. Storing the same file twice therefore gives two rows,
     * and a lookup by token reads whichever matching row SQLite returns first.
     */
    private static final String CREATE_FILES = "CREATE TABLE IF NOT EXISTS " + TABLE_FILES + " ("
            + "row_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT, token TEXT, img TEXT, "
            + "size TEXT, time TEXT, type INTEGER, sort INTEGER, status INTEGER, key_number INTEGER, "
            + "watermarkable INTEGER, is_free INTEGER, description TEXT, user_id TEXT, id_course TEXT, "
            + "name_course TEXT, course_img TEXT, id_train TEXT, name_train TEXT, img_train TEXT)";
    /**
     * uuid is not unique either; getExistedChannel is the only way to tell whether a channel is
     * already stored.
     */
    private static final String CREATE_CHANNEL = "CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + " ("
            + "row_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, title TEXT, description TEXT, "
            + "last_update_message TEXT)";
    private static final String CREATE_BASCKET = "CREATE TABLE IF NOT EXISTS " + TABLE_BASCKET + " ("
            + "row_id INTEGER PRIMARY KEY AUTOINCREMENT, item_uuid TEXT, uuid TEXT, api_token TEXT, "
            + "user_uuid TEXT, title TEXT, description TEXT, count INTEGER, image_path TEXT, price TEXT, "
            + "attributes TEXT)";
    /**
     * id_reminder is the key used by every update and delete of a reminder; user_uuid keeps the
     * reminders of different users on one device apart.
     */
    private static final String CREATE_REMINDER = "CREATE TABLE IF NOT EXISTS " + TABLE_REMINDER + " ("
            + "id_reminder INTEGER PRIMARY KEY AUTOINCREMENT, user_uuid TEXT, id_train TEXT, title TEXT, "
            + "content TEXT, time TEXT, day INTEGER, sound INTEGER, repeat TEXT, status INTEGER, "
            + "day_push INTEGER)";

    private final DatabaseHelper dbHelper;
    /**
     * Null until open() is called. Every query and write method dereferences it, so open() has to
     * come first.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only when the database file is first made. Editing the CREATE
            // statements therefore does not change tables on a device that already has them.
            db.execSQL(CREATE_FILES);
            db.execSQL(CREATE_CHANNEL);
            db.execSQL(CREATE_BASCKET);
            db.execSQL(CREATE_REMINDER);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Makes the database file and its tables if they are not there yet.
     */
    public void createDatabase() {
        // Opening for writing makes the helper create the file and run onCreate if needed; closing
        // right after leaves no handle open.
        dbHelper.getWritableDatabase();
        dbHelper.close();
    }

    public DbAdapter open() {
        // The helper hands back the handle it already holds when it is open, so a second open()
        // gives the same one. Returning this allows new DbAdapter(context).open() in one
        // expression.
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper closes db as well, so another open() is needed before further use.
        dbHelper.close();
    }

    //------------------------------------ files

    public void INSERT_Files(Obj_File file) {
        ContentValues values = new ContentValues();
        // Each column is filled from the matching getter. These column names must match those
        // selectFiles reads back by name.
        values.put("id", file.getId());
        values.put("name", file.getName());
        values.put("token", file.getToken());
        values.put("img", file.getImg());
        values.put("size", file.getSize());
        values.put("time", file.getTime());
        values.put("type", file.getType());
        values.put("sort", file.getSort());
        values.put("status", file.getStatus());
        values.put("key_number", file.getKeyNumber());
        values.put("watermarkable", file.getWatermarkable());
        values.put("is_free", file.getIs_free());
        values.put("description", file.getDescription());
        values.put("user_id", file.getUser_id());
        values.put("id_course", file.getId_course());
        values.put("name_course", file.getName_course());
        values.put("course_img", file.getCourse_img());
        values.put("id_train", file.getId_train());
        values.put("name_train", file.getName_train());
        values.put("img_train", file.getImg_train());
        db.insert(TABLE_FILES, null, values);
    }

    public void DELETE_BYID_File(String id) {
        // Removes every row with this file id, duplicates included.
        db.delete(TABLE_FILES, "id = ?", new String[]{id});
    }

    public void UPDATE_FILE(String token, Integer watermarkable) {
        ContentValues values = new ContentValues();
        // An Integer, so a null argument writes NULL into the column of every row with this token.
        values.put("watermarkable", watermarkable);
        db.update(TABLE_FILES, values, "token = ?", new String[]{token});
    }

    /**
     * status: 0 downloading, 1 paused, 2 done.
     */
    public void UPDATE_STATUS_DOWNLOAD(String token, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Setting 2 makes the file appear in the player and offline lists, which all filter on
        // status = 2.
        db.update(TABLE_FILES, values, "token = ?", new String[]{token});
    }

    /**
     * The row id of the file with this (decrypted) link, 0 when there is none.
     */
    public int getIdFileMediaByLink(String token) {
        // Under AUTOINCREMENT, row ids start at 1, so 0 can stand for no matching row.
        int rowId = 0;
        Cursor cursor = db.rawQuery("SELECT row_id FROM " + TABLE_FILES + " WHERE token = ?", new String[]{token});
        if (cursor.moveToFirst()) {
            rowId = cursor.getInt(0);
        }
        cursor.close();
        return rowId;
    }

    /**
     * Every stored file of a course, with its download status.
     */
    public List<Obj_File> SELECT_LISTMEDIA(String id_course) {
        // There is no status filter, so paused and unfinished downloads are listed too, in no
        // fixed order.
        return selectFiles("SELECT * FROM " + TABLE_FILES + " WHERE id_course = ?", new String[]{id_course});
    }

    /**
     * The downloaded files of a course, in course order: the player's list.
     */
    public List<Obj_File> Select_Player_List(String id_course) {
        // This query has no user filter, so downloaded files of the course are listed whichever
        // user stored them.
        return selectFiles("SELECT * FROM " + TABLE_FILES + " WHERE id_course = ? AND status = 2 ORDER BY sort",
                new String[]{id_course});
    }

    /**
     * The player's list when it plays one favourite file of the user. The time is the position
     * to start from, kept by the player, not a column.
     */
    public List<Obj_File> Select_Player_Listfavfile(String user_id, String id_file, String time) {
        // Matches on user and file id only, so the list holds one row per stored copy of the file.
        return selectFiles("SELECT * FROM " + TABLE_FILES + " WHERE user_id = ? AND id = ? AND status = 2",
                new String[]{user_id, id_file});
    }

    /**
     * The downloaded files of a course for this user.
     */
    public List<Obj_File> SELECT_LISTFile(String id_course, String user_id) {
        return selectFiles("SELECT * FROM " + TABLE_FILES + " WHERE id_course = ? AND user_id = ? AND status = 2 ORDER BY sort",
                new String[]{id_course, user_id});
    }

    /**
     * The trainings the user has downloaded files of (uuid, title and image).
     */
    public List<Obj_Data> SELECT_LISTTrain(String user_id) {
        // GROUP BY gives one row per training. The name and image come from one row of the group,
        // so they match only as long as every row of a training was stored with the same values.
        return selectGroups("SELECT id_train, name_train, img_train FROM " + TABLE_FILES
                + " WHERE user_id = ? AND status = 2 GROUP BY id_train", new String[]{user_id});
    }

    /**
     * The courses of a training the user has downloaded files of (uuid, title and image).
     */
    public List<Obj_Data> SELECT_LISTCourse(String id_train, String user_id) {
        // Same grouping as SELECT_LISTTrain, giving one row per course within the given training.
        return selectGroups("SELECT id_course, name_course, course_img FROM " + TABLE_FILES
                + " WHERE id_train = ? AND user_id = ? AND status = 2 GROUP BY id_course", new String[]{id_train, user_id});
    }

    public String Select_Id_Course(String id_file) {
        // Null when the file id is not stored; when several rows match, the first one returned
        // decides.
        return selectString("SELECT id_course FROM " + TABLE_FILES + " WHERE id = ?", new String[]{id_file});
    }

    public String Select_Id_Train(String id_course) {
        // Any stored file of the course carries its training, so reading the first match is
        // enough; null when the course has no rows.
        return selectString("SELECT id_train FROM " + TABLE_FILES + " WHERE id_course = ?", new String[]{id_course});
    }

    private String selectString(String sql, String[] args) {
        String value = null;
        Cursor cursor = db.rawQuery(sql, args);
        // moveToFirst is false for an empty result, which leaves the value null.
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    private List<Obj_Data> selectGroups(String sql, String[] args) {
        List<Obj_Data> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Obj_Data data = new Obj_Data();
            // Reads by position, so the calling SQL must select the uuid, title and image columns
            // in this order.
            data.setUuid(cursor.getString(0));
            data.setTitle(cursor.getString(1));
            data.setImagePath(cursor.getString(2));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    private List<Obj_File> selectFiles(String sql, String[] args) {
        List<Obj_File> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        // moveToNext starts before the first row and visits each row once. An empty result gives
        // an empty list, never null.
        while (cursor.moveToNext()) {
            Obj_File file = new Obj_File();
            // Columns are looked up by name, so this works for any query that selects every column
            // of the files table, in any order.
            file.setId(cursor.getString(cursor.getColumnIndex("id")));
            file.setName(cursor.getString(cursor.getColumnIndex("name")));
            file.setToken(cursor.getString(cursor.getColumnIndex("token")));
            file.setImg(cursor.getString(cursor.getColumnIndex("img")));
            file.setSize(cursor.getString(cursor.getColumnIndex("size")));
            file.setTime(cursor.getString(cursor.getColumnIndex("time")));
            file.setType(cursor.getInt(cursor.getColumnIndex("type")));
            file.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
            file.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            file.setKeyNumber(cursor.getInt(cursor.getColumnIndex("key_number")));
            file.setWatermarkable(cursor.getInt(cursor.getColumnIndex("watermarkable")));
            file.setIs_free(cursor.getInt(cursor.getColumnIndex("is_free")));
            file.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            file.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
            file.setId_course(cursor.getString(cursor.getColumnIndex("id_course")));
            file.setName_course(cursor.getString(cursor.getColumnIndex("name_course")));
            file.setCourse_img(cursor.getString(cursor.getColumnIndex("course_img")));
            file.setId_train(cursor.getString(cursor.getColumnIndex("id_train")));
            file.setName_train(cursor.getString(cursor.getColumnIndex("name_train")));
            file.setImg_train(cursor.getString(cursor.getColumnIndex("img_train")));
            list.add(file);
        }
        cursor.close();
        return list;
    }

    //------------------------------------ channels

    public void INSERT_Channel(Ser_Single_Channel channel) {
        ContentValues values = new ContentValues();
        values.put("uuid", channel.getUuid());
        values.put("title", channel.getTitle());
        values.put("description", channel.getDescription());
        values.put("last_update_message", channel.getLast_update_message());
        // No duplicate check is made here; getExistedChannel tells whether this or UPDATE_Channel
        // is the right call.
        db.insert(TABLE_CHANNEL, null, values);
    }

    public void UPDATE_Channel(String uuid, String last_update_message) {
        ContentValues values = new ContentValues();
        values.put("last_update_message", last_update_message);
        // Only the last update text changes, on every row with this uuid.
        db.update(TABLE_CHANNEL, values, "uuid = ?", new String[]{uuid});
    }

    public boolean getExistedChannel(String uuid) {
        Cursor cursor = db.rawQuery("SELECT row_id FROM " + TABLE_CHANNEL + " WHERE uuid = ?", new String[]{uuid});
        // True when at least one row matches; only whether a row exists is read.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        // The column list is explicit, so the reads by index below follow this order.
        Cursor cursor = db.rawQuery("SELECT uuid, title, description, last_update_message FROM " + TABLE_CHANNEL, null);
        while (cursor.moveToNext()) {
            Ser_Single_Channel channel = new Ser_Single_Channel();
            channel.setUuid(cursor.getString(0));
            channel.setTitle(cursor.getString(1));
            channel.setDescription(cursor.getString(2));
            channel.setLast_update_message(cursor.getString(3));
            list.add(channel);
        }
        cursor.close();
        return list;
    }

    //------------------------------------ basket

    public void INSERT_To_BascketList(Obj_BascketList_Offline item) {
        ContentValues values = new ContentValues();
        // Every call adds a new row, even for an item_uuid already in the basket;
        // UPDATE_BascketList changes the count of existing rows instead.
        values.put("item_uuid", item.getItem_uuid());
        values.put("uuid", item.getUuid());
        values.put("api_token", item.getApi_token());
        values.put("user_uuid", item.getUser_uuid());
        values.put("title", item.getTitle());
        values.put("description", item.getDescription());
        values.put("count", item.getCount());
        values.put("image_path", item.getImage_path());
        values.put("price", item.getPrice());
        values.put("attributes", item.getAttributes());
        db.insert(TABLE_BASCKET, null, values);
    }

    public void UPDATE_BascketList(String item_uuid, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        // The count is replaced, not added to: passing 3 leaves 3 whatever the count was before.
        db.update(TABLE_BASCKET, values, "item_uuid = ?", new String[]{item_uuid});
    }

    public List<Obj_BascketList_Offline> SELECT_ITEM_BASCKETLIST() {
        List<Obj_BascketList_Offline> list = new ArrayList<>();
        // Items of all users are returned; user_uuid is read back but not used as a filter.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_BASCKET, null);
        while (cursor.moveToNext()) {
            Obj_BascketList_Offline item = new Obj_BascketList_Offline();
            item.setItem_uuid(cursor.getString(cursor.getColumnIndex("item_uuid")));
            item.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            item.setApi_token(cursor.getString(cursor.getColumnIndex("api_token")));
            item.setUser_uuid(cursor.getString(cursor.getColumnIndex("user_uuid")));
            item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            item.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            item.setCount(cursor.getInt(cursor.getColumnIndex("count")));
            item.setImage_path(cursor.getString(cursor.getColumnIndex("image_path")));
            item.setPrice(cursor.getString(cursor.getColumnIndex("price")));
            item.setAttributes(cursor.getString(cursor.getColumnIndex("attributes")));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public void DELETE_ALL_BASCKETLIST() {
        // A null where clause removes every row of the basket table.
        db.delete(TABLE_BASCKET, null, null);
    }

    //------------------------------------ reminders

    public List<Obj_reminder> SELECT_Reminder_By_UserUuid(String user_uuid) {
        List<Obj_reminder> list = new ArrayList<>();
        // Rows are filtered on user_uuid, but that column is not copied into the returned objects.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_REMINDER + " WHERE user_uuid = ?", new String[]{user_uuid});
        while (cursor.moveToNext()) {
            Obj_reminder reminder = new Obj_reminder();
            reminder.setId_reminder(cursor.getInt(cursor.getColumnIndex("id_reminder")));
            reminder.setId_train(cursor.getString(cursor.getColumnIndex("id_train")));
            reminder.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            reminder.setContent(cursor.getString(cursor.getColumnIndex("content")));
            reminder.setTime(cursor.getString(cursor.getColumnIndex("time")));
            reminder.setDay(cursor.getInt(cursor.getColumnIndex("day")));
            reminder.setSound(cursor.getInt(cursor.getColumnIndex("sound")));
            reminder.setRepeat(cursor.getString(cursor.getColumnIndex("repeat")));
            reminder.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            reminder.setDay_push(cursor.getInt(cursor.getColumnIndex("day_push")));
            list.add(reminder);
        }
        cursor.close();
        return list;
    }

    public void INSERT_Reminder(String user_uuid, Obj_reminder reminder) {
        // The user is passed apart from the reminder, and id_reminder is left out so that SQLite
        // assigns it.
        ContentValues values = new ContentValues();
        values.put("user_uuid", user_uuid);
        values.put("id_train", reminder.getId_train());
        values.put("title", reminder.getTitle());
        values.put("content", reminder.getContent());
        values.put("time", reminder.getTime());
        values.put("day", reminder.getDay());
        values.put("sound", reminder.getSound());
        values.put("repeat", reminder.getRepeat());
        values.put("status", reminder.getStatus());
        values.put("day_push", reminder.getDay_push());
        db.insert(TABLE_REMINDER, null, values);
    }

    public void DELETE_Reminder(int id_reminder) {
        // The id is bound as text. The key column's integer affinity turns it back into a number
        // for the comparison.
        db.delete(TABLE_REMINDER, "id_reminder = ?", new String[]{String.valueOf(id_reminder)});
    }

    /**
     * Marks a reminder as fired (status) on the day day_push.
     */
    public void UPDATE_dayupdate_PUSH_LIST(int day_push, int status, int id_reminder) {
        ContentValues values = new ContentValues();
        // Both columns are written in a single update of the one row with this id.
        values.put("day_push", day_push);
        values.put("status", status);
        db.update(TABLE_REMINDER, values, "id_reminder = ?", new String[]{String.valueOf(id_reminder)});
    }

    public void UPDATE_status_PUSH_LIST(int status, int id_reminder) {
        ContentValues values = new ContentValues();
        // Only status changes; day_push keeps the value it had.
        values.put("status", status);
        db.update(TABLE_REMINDER, values, "id_reminder = ?", new String[]{String.valueOf(id_reminder)});
    }
}
