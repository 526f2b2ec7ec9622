/*
 * Calls Metrix.initialize with the provider's context when Android creates the provider. Every
 * query, insert, update, delete or type request gets nothing back.
 */
package ir.dorravo.internal.init

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ir.dorravo.Metrix

/**
 * Starts the SDK when the app process starts (content providers are created before
 * Application.onCreate). It serves no content.
 */
class MetrixInitializer : ContentProvider() {
    override fun onCreate(): Boolean {
        // A ContentProvider's context is nullable. When it is null, initialization is skipped
        // silently.
        context?.let { Metrix.initialize(it) }
        // Returning true reports that the provider loaded successfully.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
