/*
 * Shows quiz report entries as key/value rows in a RecyclerView. updateList replaces the adapter's
 * own list and requests a full rebind, onCreateViewHolder inflates item_report_quiz and wraps it
 * in a ViewHolderReport, and onBindViewHolder fills both texts and sets the divider and background
 * from the row's position.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.report_list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvidor.barexamlibrary.R
import com.garvidor.barexamlibrary.data.model.response.get_quiz_report.ReportModel
import com.garvidor.barexamlibrary.utils.tools.GlideTools

class ReportAdapter(private val context: Context, private val glideTools: GlideTools) :
    RecyclerView.Adapter<ViewHolderReport>() {

    /**
     * Filled only through updateList; addAll copies the element references, so later changes to
     * the caller's list do not reach this one.
     */
    private val list: ArrayList<ReportModel> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolderReport, position: Int) {
        val model = list[position]
        holder.txtKey.text = model.key
        holder.txtValue.text = model.value
        // The divider below the row is hidden for the last item only
        if (position == list.size - 1) {
            holder.viewBottom.visibility = View.GONE
        } else {
            // Holders are recycled, so the divider must be made visible again; otherwise a holder
            // that last showed the final row would keep it hidden.
            holder.viewBottom.visibility = View.VISIBLE
        }

        // Even positions (0, 2, 4…) get one background and odd positions the other; both branches
        // set a color so a recycled holder never keeps a stale shade.
        if (position % 2 == 0) {
            holder.lnParent.setBackgroundColor(Color.parseColor("#f4f4f4"))
        } else {
            holder.lnParent.setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderReport {
        val holder = ViewHolderReport(getViewHolder(parent))
        return holder
    }

    private fun getViewHolder(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params be resolved.
        return inflater.inflate(R.layout.item_report_quiz, parent, false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A full notifyDataSetChanged also rebinds the previous last row, which matters because its
     * divider depends on list size; an empty list yields zero rows.
     */
    fun updateList(data: List<ReportModel>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
