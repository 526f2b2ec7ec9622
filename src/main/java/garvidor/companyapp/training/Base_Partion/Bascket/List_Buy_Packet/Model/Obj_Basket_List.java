/*
 * Gson model for one basket row that maps the JSON keys count and shop_product onto an int and a
 * nested ShopProduct. Gson fills the fields by reflection under their @SerializedName keys.
 * @Expose takes effect only when the Gson instance is built to honour it.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One basket row of an order: the product and its count.
 */
public class Obj_Basket_List {

    /**
     * An absent count key leaves the int default, 0.
     */
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Null when the reply omits shop_product, so code reading getShopProduct must handle null.
     */
    @SerializedName("shop_product")
    @Expose
    private ShopProduct shopProduct;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    /**
     * The product of a basket row; the discount price applies when discountPercent is not 0.
     */
    public static class ShopProduct {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Holds the path exactly as the server sends it, with nothing prefixed here.
         */
        @SerializedName("image_path")
        @Expose
        private String imagePath;
        /**
         * Prices are kept as unparsed strings, so any arithmetic needs a conversion that fails on
         * non-numeric text.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("discount_price")
        @Expose
        private String discountPrice;
        /**
         * An absent discount_percent reads as 0, which puts that product on the plain-price side
         * of the rule above.
         */
        @SerializedName("discount_percent")
        @Expose
        private int discountPercent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }

        public void setDiscountPercent(int discountPercent) {
            this.discountPercent = discountPercent;
        }
    }
}
