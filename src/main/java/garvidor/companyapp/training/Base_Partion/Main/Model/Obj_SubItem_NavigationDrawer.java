/*
 * A plain holder with no Gson mapping. The drawer code fills title, content and parent position
 * through the setters and reads them back later.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * One drawer sub-entry, filled in code: its title (also the click key), an optional text shown
 * beside it (the wallet balance), and the position of its parent entry.
 */
public class Obj_SubItem_NavigationDrawer {
    private String title;
    private String content;
    /**
     * This is the index of the parent entry. Because it is a primitive, an entry whose parent was
     * never set reads as 0, which is the first parent.
     */
    private int parent_position;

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

    public int getParent_position() {
        return parent_position;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }
}
