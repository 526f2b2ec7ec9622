/*
 * The obfuscated helper the code named org.conscrypt.a_2 (its code was lifted out of the app's callers): only the
 * members this app calls. org.conscrypt is the TLS provider of Robolectric, the app's host here, which loads that
 * package outside the app's class loader, so the helper lives with the app's shared helpers.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Small pieces of the callers' code: the size of an item's file, rounded corners on an image
 * request, an image request for an item's image on a base URL, and a toast of a string resource.
 */
public final class ItemViewHelpers {

    /**
     * A private constructor; the class is used only through its static methods.
     */
    private ItemViewHelpers() {
    }

    /**
     * The size in bytes the server gives for the item's file.
     */
    public static long fileSizeOf(Obj_Data data) {
        // Long.parseLong throws NumberFormatException when the size text is null or not a whole
        // number; data.getFile() has to be non-null.
        return Long.parseLong(data.getFile().getSize());
    }

    /**
     * Rounds the image's corners with the given radius in pixels.
     */
    public static RequestBuilder withRoundedCorners(int radius, RequestBuilder requestBuilder) {
        // The builder is raw, so the result of transform is cast back to RequestBuilder for
        // chaining.
        return (RequestBuilder) requestBuilder.transform(new RoundedCorners(radius));
    }

    /**
     * Loads the item's image from the base URL already in the builder.
     */
    public static RequestBuilder<Drawable> loadItemImage(Obj_Data data, StringBuilder baseUrl, RequestManager requestManager) {
        // append changes the caller's StringBuilder. The builder must hold only the base URL
        // before each call, or paths from earlier calls would pile up in front of this image.
        return requestManager.load(baseUrl.append(data.getImage()).toString());
    }

    /**
     * Shows the string resource as a toast of the given length (0 is Toast.LENGTH_SHORT).
     */
    public static void showToast(Resources resources, int stringId, Context context, int duration) {
        // The text comes from the given Resources and not from the context, and duration is passed
        // to Toast unchanged.
        Toast.makeText(context, resources.getString(stringId), duration).show();
    }
}
