/*
 * Holds the views of one answer-list row, looked up once when the holder is created so binding can
 * reuse them; construction throws NullPointerException if the layout lacks any of these ids.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.answer_list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.garvidor.barexamlibrary.R

class ViewHolderAnswer(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val txtTitles: TextView = itemView.findViewById(R.id.txtTitles)!!
    val imgCircle: ShapeableImageView = itemView.findViewById(R.id.imgCircle)!!
    val vCorrect: View = itemView.findViewById(R.id.vCorrect)!!
    val lnParent: View = itemView.findViewById(R.id.lnParent)!!
}
