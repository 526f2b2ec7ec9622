/*
 * Holds the four views of one report row so binding skips repeated lookups; each lookup ends in
 * !!, so a layout lacking any of these ids throws when the holder is built.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.report_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvidor.barexamlibrary.R

class ViewHolderReport(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtKey: TextView = itemView.findViewById(R.id.txtKey)!!
    val viewBottom: View = itemView.findViewById(R.id.viewBottom)!!
    val txtValue: TextView = itemView.findViewById(R.id.txtValue)!!
    val lnParent: View = itemView.findViewById(R.id.lnParent)!!
}
