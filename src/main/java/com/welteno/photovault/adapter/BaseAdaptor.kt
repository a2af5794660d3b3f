/*
 * Generic RecyclerView adapter base: subclasses supply one row layout via setItemLayout and fill
 * rows in onBindData, which receives the item at that position from the shared items list.
 */
package com.welteno.photovault.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdaptor<T>(
    private val context: Activity,
    private var items: ArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindData(holder, items[position], position)
    }

    abstract fun onBindData(holder: RecyclerView.ViewHolder?, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches it itself.
        val view: View = LayoutInflater.from(context)
            .inflate(setItemLayout(), parent, false)
        return ViewHolder(view)
    }

    abstract fun setItemLayout(): Int

    /**
     * Each position is its own view type, so a recycled holder is only reused at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
