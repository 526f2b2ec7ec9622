/*
 * Holds one navigation drawer entry: an int icone, a title, an expand flag and an optional list of
 * sub-items, all set and read through plain accessors.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

public class Obj_Navigation_Drawer_Item {
    private int icone ;
    private String title ;
    /**
     * The entry starts collapsed. subItems stays null until setSubItems is called, so readers must
     * handle null.
     */
    private boolean expand = false;
    private List<Obj_SubItem_NavigationDrawer> subItems;

    public Obj_Navigation_Drawer_Item() {
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int anInt) {
        this.icone = anInt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }

}
