/*
 * Gson model of a reply's paging block, read to decide whether to ask for the next page.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a list reply: a page as long as per_page means more may follow.
 */
public class Obj_Meta {

    @SerializedName("current_page")
    @Expose
    private int currentPage;

    /**
     * Example: with per_page 10, a page of 10 items means asking for current_page + 1, while a
     * page of 7 ends the list.
     */
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
