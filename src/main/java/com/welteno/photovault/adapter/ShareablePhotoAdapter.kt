/*
 * Binds ShareablePhoto items into a grid and reports taps back through OnItemClick. updateList
 * replaces the contents and redraws every row. Each bind reads only the item's first document for
 * the picture, the type and the delete status.
 */
package com.welteno.photovault.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welteno.photovault.R
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.utils.Common

/**
 * Grid of the photos and videos shared with this user, one per ShareablePhoto (its first
 * document). A protected item shows a lock instead of its picture; an item whose deletion was
 * requested (delete_status 1) shows Restore, which goes to onRestoreClick.
 */
class ShareablePhotoAdapter(var clickListener: OnItemClick) : RecyclerView.Adapter<ShareablePhotoAdapter.ViewHolder>() {
    var list: ArrayList<ShareablePhoto> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_shareable_photo, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivImage: ImageView = view.findViewById(R.id.ivImage)
        private val ivPlayvideo: View = view.findViewById(R.id.ivPlayvideo)
        private val imgLock: View = view.findViewById(R.id.img_lock)
        private val tvStatus: View = view.findViewById(R.id.tv_status)

        fun bind(data: ShareablePhoto) {
            // Each item needs a non-null document list with at least one entry; any later
            // documents are not shown.
            val document = data.document!![0]
            // A null password also counts as locked, since null is not equal to the empty string.
            val locked = data.password != ""
            // Loading null leaves a locked item without its picture and also clears whatever a
            // recycled holder showed before.
            Glide.with(ivImage).load(if (locked) null else document.uri).into(ivImage)
            // Only the type "image" hides the play badge; any other value, null included, shows
            // it.
            if (document.type == "image") Common.gone(ivPlayvideo) else Common.visible(ivPlayvideo)
            if (document.delete_status == 0) Common.gone(tvStatus) else Common.visible(tvStatus)
            // Lock and Restore never show together. With a delete_status other than 0 only Restore
            // shows, even for a locked item.
            if (locked && document.delete_status == 0) Common.visible(imgLock) else Common.gone(imgLock)
            // The listeners are set on every bind, so a recycled holder reports its current item.
            itemView.setOnClickListener { clickListener.onClick(data) }
            tvStatus.setOnClickListener { clickListener.onRestoreClick(data) }
        }
    }

    interface OnItemClick {
        fun onClick(data: ShareablePhoto)
        fun onRestoreClick(data: ShareablePhoto)
    }

    /**
     * Clears the list and then copies the given items in. Passing this adapter's own list would
     * clear it first and leave it empty.
     */
    fun updateList(datalist: ArrayList<ShareablePhoto>) {
        list.clear()
        list.addAll(datalist)
        notifyDataSetChanged()
    }
}
