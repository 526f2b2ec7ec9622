/*
 * Bundles a list of category objects with a separate list of strings, exposing both through plain
 * getters and setters with no null checks or validation.
 */
package garvidor.companyapp.training.Base_Partion.Story;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;

public class ObjCategoryStory {
    private List<Obj_Category> listCategoryStory;
    /**
     * Not linked to listCategoryStory by any code here, so the two lists can differ in length or
     * content.
     */
    private List<String> categoryUuidWatchList;

    public List<String> getCategoryUuidWatchList() {
        return categoryUuidWatchList;
    }

    public List<Obj_Category> getListCategoryStory() {
        return listCategoryStory;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setCategoryUuidWatchList(List<String> categoryUuidWatchList) {
        this.categoryUuidWatchList = categoryUuidWatchList;
    }

    public void setListCategoryStory(List<Obj_Category> listCategoryStory) {
        this.listCategoryStory = listCategoryStory;
    }
}
