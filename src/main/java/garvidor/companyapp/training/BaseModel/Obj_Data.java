/*
 * Gson maps each annotated field from the JSON key in its @SerializedName, so a Java field may be
 * renamed freely but the annotation value must match the server. Nested objects arrive as
 * Obj_Data.Obj_File and WarrantyAccess, and tags arrive as a list of Obj_Carets. A key missing
 * from the reply leaves the field at its Java default: null for objects and lists, 0 for ints and
 * false for booleans. Getters hand back the stored reference, so a list or nested object read from
 * an item is shared with it.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

/**
 * One item of the product lists (trainings, courses, course files and shop products) and the
 * rows the offline screens read back from DbAdapter. status, loadingDownload and loadingOnline
 * are set on the device: status is the download state of a course file (-1 none, 0 downloading,
 * 1 paused, 2 done), the two flags show a waiting wheel.
 */
public class Obj_Data {

    /**
     * uuid is the item's identity string, but the class has no equals or hashCode, so two items
     * with the same uuid are still different objects to collections.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Filled from the key image_path, not image; the two are separate values.
     */
    @SerializedName("image_path")
    @Expose
    private String imagePath;

    /**
     * Filled from image_name, a third image value beside image and image_path.
     */
    @SerializedName("image_name")
    @Expose
    private String image_name;

    /**
     * Filled from strangely_image; false when the key is absent.
     */
    @SerializedName("strangely_image")
    @Expose
    private boolean strangelyImage;

    /**
     * Prices arrive and stay as strings; nothing here parses or formats them, so any arithmetic
     * needs its own parsing.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("ex_price")
    @Expose
    private String ex_price;

    @SerializedName("discount_price")
    @Expose
    private String discount_price;

    /**
     * An int, unlike the price strings; an absent key gives 0.
     */
    @SerializedName("discount_percent")
    @Expose
    private int discount_percent;

    @SerializedName("category_title")
    @Expose
    private String category_title;

    @SerializedName("parent_title")
    @Expose
    private String parent_title;

    /**
     * The JSON key is progress_percent, while the getter is getPercent.
     */
    @SerializedName("progress_percent")
    @Expose
    private int percent;

    /**
     * sort and bookmark are raw ints; a missing key gives 0 for each.
     */
    @SerializedName("sort")
    @Expose
    private int sort;

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    /**
     * Raw int from the reply; absent means 0.
     */
    @SerializedName("installment_status")
    @Expose
    private int installment_status;

    /**
     * From check_free_file; false when the key is missing.
     */
    @SerializedName("check_free_file")
    @Expose
    private boolean checkFreeFile;

    /**
     * Null, not empty, when the reply has no tags key, so callers that iterate it must check for
     * null first.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;

    /**
     * Because Obj_Data declares its own nested Obj_File, this simple name resolves to
     * Obj_Data.Obj_File, not the top-level BaseModel.Obj_File; the two are different types and
     * cannot be assigned to each other.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * Null when the reply lacks warranty_access.
     */
    @SerializedName("warranty_access")
    @Expose
    private WarrantyAccess warranty_access;

    /**
     * A reply that lacks the key leaves 0 here; the -1 state exists only once setStatus writes it.
     */
    @SerializedName("status")
    @Expose
    private int status;

    private boolean loadingDownload;

    /**
     * Handled the same way as loadingDownload; it starts false on every new instance.
     */
    private boolean loadingOnline;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public boolean isStrangelyImage() {
        return strangelyImage;
    }

    public void setStrangelyImage(boolean strangelyImage) {
        this.strangelyImage = strangelyImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEx_price() {
        return ex_price;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getInstallment_status() {
        return installment_status;
    }

    public void setInstallment_status(int installment_status) {
        this.installment_status = installment_status;
    }

    public boolean isCheckFreeFile() {
        return checkFreeFile;
    }

    public void setCheckFreeFile(boolean checkFreeFile) {
        this.checkFreeFile = checkFreeFile;
    }

    /**
     * Returns the held list itself, so edits by a caller change this item.
     */
    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public Obj_File getFile() {
        return file;
    }

    /**
     * Replaces the nested file object; the argument must be an Obj_Data.Obj_File.
     */
    public void setFile(Obj_File file) {
        this.file = file;
    }

    public WarrantyAccess getWarranty_access() {
        return warranty_access;
    }

    public void setWarranty_access(WarrantyAccess warranty_access) {
        this.warranty_access = warranty_access;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLoadingDownload() {
        return loadingDownload;
    }

    /**
     * A plain setter with no notification; a list showing this item must be refreshed by its
     * caller.
     */
    public void setLoadingDownload(boolean loadingDownload) {
        this.loadingDownload = loadingDownload;
    }

    public boolean isLoadingOnline() {
        return loadingOnline;
    }

    public void setLoadingOnline(boolean loadingOnline) {
        this.loadingOnline = loadingOnline;
    }

    /**
     * The file of a course item (and of a story): the path is encrypted with key keyNumber.
     */
    public static class Obj_File {

        /**
         * Raw int type code; an absent key gives 0.
         */
        @SerializedName("type")
        @Expose
        private int type;

        /**
         * Holds the path as the server sent it, encrypted under keyNumber; nothing in this class
         * decrypts it.
         */
        @SerializedName("path")
        @Expose
        private String path;

        @SerializedName("size")
        @Expose
        private String size;

        /**
         * size and time are strings as sent; no unit is parsed here.
         */
        @SerializedName("time")
        @Expose
        private String time;

        /**
         * A primitive int, so a reply without key_number yields 0 rather than null.
         */
        @SerializedName("key_number")
        @Expose
        private int keyNumber;

        @SerializedName("cover")
        @Expose
        private String cover;

        /**
         * Kept apart from path; this class treats all three as plain strings.
         */
        @SerializedName("hls_path")
        @Expose
        private String hls_path;

        @SerializedName("online_path")
        @Expose
        private String online_path;

        /**
         * A boxed Integer: null when the key is absent, so unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("downloadable")
        @Expose
        private Integer downloadable;

        /**
         * Boxed like downloadable, with the same null case.
         */
        @SerializedName("watermarkable")
        @Expose
        private Integer watermarkable;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getKeyNumber() {
            return keyNumber;
        }

        public void setKeyNumber(int keyNumber) {
            this.keyNumber = keyNumber;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getHls_path() {
            return hls_path;
        }

        public void setHls_path(String hls_path) {
            this.hls_path = hls_path;
        }

        public String getOnline_path() {
            return online_path;
        }

        public void setOnline_path(String online_path) {
            this.online_path = online_path;
        }

        public Integer getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(Integer downloadable) {
            this.downloadable = downloadable;
        }

        public Integer getWatermarkable() {
            return watermarkable;
        }

        public void setWatermarkable(Integer watermarkable) {
            this.watermarkable = watermarkable;
        }
    }

    /**
     * Warranty of a product: status_show 1 shows its dialog (title_dialog, text_dialog) whose
     * button opens the link.
     */
    public static class WarrantyAccess {

        /**
         * An absent key leaves 0, which is not the value 1 that shows the dialog.
         */
        @SerializedName("status_show")
        @Expose
        private int status_show;

        @SerializedName("title_dialog")
        @Expose
        private String title_dialog;

        @SerializedName("text_dialog")
        @Expose
        private String text_dialog;

        /**
         * Stored as given; it is not checked as a URL here.
         */
        @SerializedName("link")
        @Expose
        private String link;

        public int getStatus_show() {
            return status_show;
        }

        public void setStatus_show(int status_show) {
            this.status_show = status_show;
        }

        public String getTitle_dialog() {
            return title_dialog;
        }

        public void setTitle_dialog(String title_dialog) {
            this.title_dialog = title_dialog;
        }

        public String getText_dialog() {
            return text_dialog;
        }

        public void setText_dialog(String text_dialog) {
            this.text_dialog = text_dialog;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
