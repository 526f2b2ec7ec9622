/*
 * Gson fills this wrapper from a reply whose single data object is parsed into the nested Data
 * class. Data inherits the common product fields from Obj_Data and adds the fields below.
 * Attribute groups reuse Obj_Attributes and suggested items reuse Obj_Data, so one parse builds
 * the whole product tree, including nested lists.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * Reply of v1/shopProduct/single: one shop product.
 */
public class Ser_Single_Shop_Product_Single {

    /**
     * Null when the reply lacks a data key. Every product field is reached through it, so callers
     * must check it first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The product: the common product fields plus its slides, rate, parent title, stock count, the
     * user's stock alert, attribute groups and suggested products.
     */
    public static class Data extends Obj_Data {

        @SerializedName("slider")
        @Expose
        private List<Obj_Slider> slider;
        /**
         * A primitive int, so a reply without a rate key reads as 0 rather than null.
         */
        @SerializedName("rate")
        @Expose
        private int rate;
        @SerializedName("parent")
        @Expose
        private String parent;
        /**
         * Also a primitive, so it defaults to 0 when absent. No lower or upper bound is enforced
         * here.
         */
        @SerializedName("count")
        @Expose
        private int count;
        /**
         * A primitive boolean, so it is false both when the server sends false and when the key is
         * missing. The two cases cannot be told apart.
         */
        @SerializedName("alert")
        @Expose
        private boolean alert;
        @SerializedName("attributes")
        @Expose
        private List<Obj_Attributes> attributes;
        /**
         * The elements are plain Obj_Data, not Data. Suggested items therefore carry only the
         * common fields, without slides, rate, count or attribute groups.
         */
        @SerializedName("suggested_list")
        @Expose
        private List<Obj_Data> suggestedList;

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isAlert() {
            return alert;
        }

        public void setAlert(boolean alert) {
            this.alert = alert;
        }

        public List<Obj_Attributes> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Obj_Attributes> attributes) {
            this.attributes = attributes;
        }

        public List<Obj_Data> getSuggestedList() {
            return suggestedList;
        }

        public void setSuggestedList(List<Obj_Data> suggestedList) {
            this.suggestedList = suggestedList;
        }
    }
}
