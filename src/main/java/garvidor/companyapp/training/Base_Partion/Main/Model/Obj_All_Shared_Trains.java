/*
 * Holds one list of strings: setAllTrains stores the reference and getUserTrains returns that same
 * reference.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.List;

public class Obj_All_Shared_Trains {

    private List<String> list;

    public List<String>  getUserTrains() {
        return list;
    }

    public void setAllTrains(List<String> list) {
        this.list= list;
    }

}
