/*
 * Lazily fetches the LocationManager from the context on first access.
 */
package ir.dorravo.device

import android.content.Context
import android.location.LocationManager

internal class GeoUtils(private val context: Context) {
    private val locationManagerLazy = lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
}
