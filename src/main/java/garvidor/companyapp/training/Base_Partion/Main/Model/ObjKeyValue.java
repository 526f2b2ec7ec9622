/*
 * Pairs an integer key with a display string and flattens a list of such pairs into spinner
 * labels.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjKeyValue {
    @SerializedName("key")
    @Expose
    private Integer key;

    @SerializedName("value")
    @Expose
    private String value;

    public ObjKeyValue(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Keeps the order and drops the keys, so [(1,"A"),(2,"B")] gives ["A","B"]. A selected
     * position maps back to the key at the same index of the input list. A null list throws
     * NullPointerException.
     */
    public static List<String> spinnerDataFormater(List<ObjKeyValue> _spinnerData) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < _spinnerData.size(); i++) {
            result.add(_spinnerData.get(i).getValue());
        }
        return result;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
