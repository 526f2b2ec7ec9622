/*
 * Maps the JSON invoice reply through Gson: a top-level data object holding the buyer, the
 * delivery address, one page of basket rows with its paging meta, and the amounts. The amounts are
 * kept as strings exactly as sent, and nothing in this class parses or sums them. Only
 * installment_status is numeric. The basket rows reuse Obj_Basket_List, which Adapter_Factor_List
 * binds.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_BasketMeta;

/**
 * Reply of v1/order/final: the invoice of one order.
 */
public class Ser_Create_factor {

    @SerializedName("data")
    @Expose
    private Obj_Data data;

    public Obj_Data getData() {
        return data;
    }

    public void setData(Obj_Data data) {
        this.data = data;
    }

    /**
     * The buyer as the invoice shows him.
     */
    public static class User {

        /**
         * name, family and tel are null when the reply leaves them out.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("family")
        @Expose
        private String family;
        @SerializedName("tel")
        @Expose
        private String tel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFamily() {
            return family;
        }

        public void setFamily(String family) {
            this.family = family;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * The order to pay: buyer, address, one page of basket rows and the server's amounts (strings, tomans).
     */
    public static class Obj_Data {

        /**
         * The buyer block, which is null if the reply omits user.
         */
        @SerializedName("user")
        @Expose
        private User user;
        /**
         * Obj_Address comes from the Order_List models, so the invoice and the order list share
         * one address shape.
         */
        @SerializedName("address")
        @Expose
        private Obj_Address address;
        /**
         * Null rather than empty when the reply has no baskets key, so readers must check before
         * iterating.
         */
        @SerializedName("baskets")
        @Expose
        private List<Obj_Basket_List> baskets;
        @SerializedName("baskets_meta")
        @Expose
        private Obj_BasketMeta basketsMeta;
        /**
         * shipping_cost, discount, tax and total stay as the server's strings. A null means the
         * key was absent, not zero.
         */
        @SerializedName("shipping_cost")
        @Expose
        private String shippingCost;
        @SerializedName("discount")
        @Expose
        private String discount;
        @SerializedName("tax")
        @Expose
        private String tax;
        @SerializedName("total")
        @Expose
        private String total;
        /**
         * This is a primitive, so Gson leaves it at 0 when the key is absent, and a 0 cannot be
         * told apart from a missing value.
         */
        @SerializedName("installment_status")
        @Expose
        private int installment_status;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public Obj_Address getAddress() {
            return address;
        }

        public void setAddress(Obj_Address address) {
            this.address = address;
        }

        public List<Obj_Basket_List> getBaskets() {
            return baskets;
        }

        public void setBaskets(List<Obj_Basket_List> baskets) {
            this.baskets = baskets;
        }

        public Obj_BasketMeta getBasketsMeta() {
            return basketsMeta;
        }

        public void setBasketsMeta(Obj_BasketMeta basketsMeta) {
            this.basketsMeta = basketsMeta;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public void setShippingCost(String shippingCost) {
            this.shippingCost = shippingCost;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getInstallment_status() {
            return installment_status;
        }

        public void setInstallment_status(int installment_status) {
            this.installment_status = installment_status;
        }
    }
}
