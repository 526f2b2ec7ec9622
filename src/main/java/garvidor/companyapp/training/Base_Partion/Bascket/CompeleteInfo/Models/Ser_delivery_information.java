/*
 * Gson model wrapping the reply's data object. That object holds the address list and the
 * delivery-method list, which the delivery screen copies into its adapters.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/order/delivery_information: the user's addresses and the delivery methods.
 */
public class Ser_delivery_information {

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
     * The saved addresses and the delivery methods to choose from.
     */
    public static class Obj_Data {

        @SerializedName("addresses")
        @Expose
        private List<Obj_Address> addresses;
        @SerializedName("delivery_ways")
        @Expose
        private List<Obj_DeliveryWay> deliveryWays;

        public List<Obj_Address> getAddresses() {
            return addresses;
        }

        public void setAddresses(List<Obj_Address> addresses) {
            this.addresses = addresses;
        }

        public List<Obj_DeliveryWay> getDeliveryWays() {
            return deliveryWays;
        }

        public void setDeliveryWays(List<Obj_DeliveryWay> deliveryWays) {
            this.deliveryWays = deliveryWays;
        }
    }
}
