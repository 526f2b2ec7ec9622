/*
 * Row holder for the file list. Both views are looked up once, and !! fails at once if the layout
 * lacks txtTitle or lnParent.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.download_file_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvidor.barexamlibrary.R

class ViewHolderDownloadFile(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtTitle: TextView = itemView.findViewById<TextView>(R.id.txtTitle)!!
    val lnParent: View = itemView.findViewById<View>(R.id.lnParent)!!
}
