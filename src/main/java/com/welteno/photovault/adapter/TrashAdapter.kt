/*
 * Binds the TrashFileModel rows held in trashList; the owner replaces that list and then calls
 * notifyDataSetChanged. Checking a box writes straight into the row's ischeck, which is the field
 * the trash screen reads to find the selection.
 */
package com.welteno.photovault.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welteno.photovault.R
import com.welteno.photovault.model.TrashFileModel
import java.io.File

/**
 * The rows of the trash: a picture, the file's name and type, and a check box that marks the item.
 */
class TrashAdapter(var trashList: List<TrashFileModel> = ArrayList()) : RecyclerView.Adapter<TrashAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvFilename: TextView = view.findViewById(R.id.tvFilename)
        val checkbox: CheckBox = view.findViewById(R.id.checkbox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_trash, parent, false))

    override fun getItemCount() = trashList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = trashList[position]
        val file = File(item.filePath)
        // Documents and notes have no picture: the placeholder stays.
        Glide.with(holder.ivImage).load(file).placeholder(R.drawable.image_placeholder).into(holder.ivImage)
        // For "/x/a.pdf" with type "pdf", the row shows a.pdf on one line and pdf below it.
        holder.tvFilename.text = "${file.name}\n${item.fileType}"
        // The box is set from the model before its listener is attached. A click listener fires
        // only on a user tap, so this setting never writes back into the row.
        holder.checkbox.isChecked = item.ischeck
        holder.checkbox.setOnClickListener { item.ischeck = holder.checkbox.isChecked }
    }
}
