/*
 * Shows theme images, given as resource ids, in a RecyclerView and keeps one selected position in
 * current_selected_idx, which every ViewHolder shares. onBindViewHolder loads each image with
 * Glide and styles row 0 differently, then calls bind to set the selection mark and a click
 * listener. A tap updates the index, rebinds the previously selected row and reports the new
 * position through onClick, while toggleSelection sets the index from outside and rebinds all
 * rows.
 */
package com.welteno.photovault.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.R
import com.welteno.photovault.databinding.TheameItemBinding
import com.welteno.photovault.utils.Common
import com.bumptech.glide.Glide

class ThemeAdapter(
    val mContext: Context,
    val themes: Array<Int>,
    var onClick: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: TheameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows imgSelect only on the row whose absoluteAdapterPosition equals
         * current_selected_idx, so an index of 3 marks only the fourth row and -1 marks none.
         */
        fun bind() {
            if (current_selected_idx == -1) {
                Common.gone(binding.imgSelect)
            } else {
                if (current_selected_idx == absoluteAdapterPosition) {
                    Common.visible(binding.imgSelect)
                } else {
                    Common.gone(binding.imgSelect)
                }
            }
            // The mark appears at once, and the old row is rebound before the index moves so that
            // its bind hides its mark; tapping the row that is already selected does not call
            // onClick again.
            binding.ivImage.setOnClickListener { v ->
                Common.visible(binding.imgSelect)
                if (current_selected_idx != absoluteAdapterPosition) {
                    notifyItemChanged(current_selected_idx)
                    current_selected_idx = absoluteAdapterPosition
                    onClick?.let { it(absoluteAdapterPosition) }
                }
            }
        }
    }

    /**
     * -1 means no theme is selected, and any other value is an adapter position.
     */
    var current_selected_idx: Int = -1

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TheameItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Unlike a tap, this does not call onClick, and it rebinds every row rather than just the old
     * and new ones.
     */
    fun toggleSelection(pos: Int) {
        current_selected_idx = pos
        notifyDataSetChanged()
    }

    /**
     * Row 0 shows the tvNone label and tints its selection mark black, while all other rows use a
     * white tint.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = themes[position]

        if (position == 0) {
            Common.visible(holder.binding.tvNone)
            holder.binding.imgSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.black), PorterDuff.Mode.SRC_IN)
        } else {
            Common.gone(holder.binding.tvNone)
            holder.binding.imgSelect.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
        }
        Glide.with(mContext).load(item).into(holder.binding.ivImage)
        holder.bind()
    }
}
