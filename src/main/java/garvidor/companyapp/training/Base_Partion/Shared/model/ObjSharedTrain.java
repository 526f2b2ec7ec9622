/*
 * Gson fills each @SerializedName field by its JSON key and leaves an absent key at its default: 0
 * for id and null for the strings. The list layer keeps its own choice in selected through
 * setSelected and isSelected.
 */
package garvidor.companyapp.training.Base_Partion.Shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subscription plan of the shared-train response. A plan is named by its id, or by its uuid
 * when the id is 0. selected is the list's radio state and is not read from the server.
 */
public class ObjSharedTrain {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Prices are kept as the server's text and nothing here parses them, so any formatting comes
     * straight from the reply; ex_price is held the same way beside price.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("ex_price")
    @Expose
    private String ex_price;

    /**
     * Starts false for every parsed plan. Nothing in this class clears the other plans' flags when
     * one is set.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
