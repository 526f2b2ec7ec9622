/*
 * A Gson model whose fields keep the JSON key names, while the getters use camel case.
 * subset_count is an int, so an absent key reads as 0, and the string fields stay null instead.
 * amount stays text exactly as received, so any sum or comparison needs parsing first.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/reagent: the user's reagent code, subset count, commission balance and the
 * programme's description.
 */
public class SerReagent {

    @SerializedName("reagent_code")
    @Expose
    private String reagent_code;
    @SerializedName("subset_count")
    @Expose
    private int subset_count;
    /**
     * Kept as a string, so the server's own formatting is preserved. It is null when the key is
     * missing.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("description")
    @Expose
    private String description;

    public String getReagentCode() {
        return reagent_code;
    }

    public void setReagentCode(String reagent_code) {
        this.reagent_code = reagent_code;
    }

    public int getSubsetCount() {
        return subset_count;
    }

    public void setSubsetCount(int subset_count) {
        this.subset_count = subset_count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
