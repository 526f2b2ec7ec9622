/*
 * Shows FileDownload items as rows with their title and passes a tapped row's item to a registered
 * listener. The adapter owns its item list, which updateList replaces wholesale.
 * setOnItemClickListener must run before any tap, because the lateinit listener is read on click.
 */
package com.garvidor.barexamlibrary.ui.view.adapter.download_file_list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvidor.barexamlibrary.R
import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload
import com.garvidor.barexamlibrary.interfaces.OnClickListenerAny

class DownloadFileAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolderDownloadFile>() {
    /**
     * updateList copies items into this list, so later changes to the caller's list only show
     * after another updateList call.
     */
    private val list = ArrayList<FileDownload>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolderDownloadFile, position: Int) {
        val item = list[position]
        holder.txtTitle.text = item.title

        // Each bind sets a new listener, so a recycled holder reports the item at its current
        // position.
        holder.lnParent.setOnClickListener {
            onClickListenerAny.onClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDownloadFile {
        return ViewHolderDownloadFile(getViewHolder(parent))
    }

    private fun getViewHolder(parent: ViewGroup): View {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_download_file, parent, false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private lateinit var onClickListenerAny: OnClickListenerAny

    fun setOnItemClickListener(onClickListenerAny: OnClickListenerAny) {
        this.onClickListenerAny = onClickListenerAny
    }

    fun updateList(listFileDownload: List<FileDownload>) {
        list.clear()
        list.addAll(listFileDownload)
        // Redraws every row, with no per-item change animations.
        this.notifyDataSetChanged()
    }

    companion object {
        /**
         * Forwards the item to the same listener, ignoring view, so it needs the listener set too.
         */
        @JvmStatic
        fun handleItemClick(adapter: DownloadFileAdapter, item: FileDownload, view: View) =
            adapter.onClickListenerAny.onClickListener(item)
    }
}
