/*
 * Returns an activity's simple class name, without its package prefix.
 */
package ir.dorravo.utils.common

import android.app.Activity

internal fun Activity.mName(): String = javaClass.simpleName
