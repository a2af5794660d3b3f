/*
 * Feeds a RecyclerView with shared items, drawing each row from the first document of a
 * ShareablePhoto and reporting taps through OnItemClick. updateList replaces the backing list and
 * redraws, and onBindViewHolder passes each item and its position to ViewHolder.bind. bind sets
 * the visibility of the open card, the locked overlay and the status label from the item's
 * password, delete_status and roal. A password-protected row opens only when
 * visibleDocumentPosition has stored its position. bind then clears that stored position, so the
 * caller must set it again before each opening.
 */
package com.welteno.photovault.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.R
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel

class ShareableDocumentAdapter(var clickListener: OnItemClick) : RecyclerView.Adapter<ShareableDocumentAdapter.ViewHolder>()
{
    /**
     * Backing data for every row, indexed by adapter position in onBindViewHolder and replaced as
     * a whole by updateList.
     */
    var list: ArrayList<ShareablePhoto> = ArrayList()

    /**
     * -1 means no protected row is open. A value equal to a bound position opens that row for one
     * bind only.
     */
    var openable_documentPosition: Int= -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        holder.bind(list[position],position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row view is
     * created.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_shareabledocumentlist,parent,false)
        return ViewHolder(view)
    }

    /**
     * inner so bind can read and reset the adapter's openable_documentPosition and reach
     * clickListener. Each lookup is nullable and every use goes through ?., so a layout lacking
     * one of these ids just skips that view.
     */
    inner class ViewHolder(view : View) : RecyclerView.ViewHolder(view)
    {
        var tvFilename : TextView? = view.findViewById(R.id.tvFilename)
        var img_delete: ImageView? = view.findViewById(R.id.img_delete)
        var img_lock: ImageView? = view.findViewById(R.id.img_lock)
        var lout_card: LinearLayout? = view.findViewById(R.id.lout_card)
        var lout_click: LinearLayout? = view.findViewById(R.id.lout_click)
        var rout_main: RelativeLayout? = view.findViewById(R.id.rout_main)
        var tv_status: TextView? = view.findViewById(R.id.tv_status)
        var tv_ext: TextView? = view.findViewById(R.id.tv_ext)
        var rout_lock: RelativeLayout? = view.findViewById(R.id.rout_lock)
        var tv_adminname: TextView? = view.findViewById(R.id.tv_adminname)

        fun bind(data : ShareablePhoto,position: Int)
        {
            // Only the first document of each item is shown. With an empty document list the row
            // shows nothing, so a recycled row keeps no earlier item's text or clicks.
            if (data.document!!.size>0) {

                    // For "photo.jpg" the last dot is at index 5, so tv_ext gets "jpg". A name
                    // with no dot gives -1, and substring(0) puts the whole name there.
                    val ext_index = data.document?.get(0)?.filename?.lastIndexOf(".")
                    tv_ext?.text = data.document?.get(0)?.filename!!.substring(ext_index!! + 1)
                    tv_adminname?.text = data.senderemail

                    // Documents without a password are always shown open; protected ones
                    // only for the position opened through visibleDocumentPosition.
                    if (data.password == "") {
                        // delete_status 0 draws the open card with the filename. A value of 1, or
                        // any other value, draws the overlay with a status label in place of the
                        // card.
                        if (data.document!!.get(0).delete_status == 0)
                        {
                            lout_card?.visibility = View.VISIBLE
                            rout_lock?.visibility = View.INVISIBLE
                            tvFilename?.text = data.document!!.get(0).filename

                            // Only a roal of "write" shows the delete icon, which is the way to
                            // onDeleteClick.
                            if (data.roal == "write")
                            {
                                img_delete?.visibility = View.VISIBLE
                            } else {
                                img_delete?.visibility = View.GONE
                            }

                            // In the open card the filename takes the place of the extension and
                            // sender labels.
                            tv_ext?.visibility = View.GONE
                            tv_adminname?.visibility = View.GONE
                        }
                        else if (data.document!![0].delete_status == 1)
                        {
                            rout_lock?.visibility=View.VISIBLE
                            tv_ext?.visibility = View.VISIBLE
                            lout_card?.visibility = View.GONE
                            // img_lock stays INVISIBLE here, so the rout_lock click below does not
                            // call OnLockClick for this row.
                            img_lock?.visibility = View.INVISIBLE
                            tv_adminname?.visibility = View.VISIBLE
                            tv_status?.visibility = View.VISIBLE
                            tv_status?.text = "Delete Requested"
                        }
                        else
                        {
                            rout_lock?.visibility=View.VISIBLE
                            tv_ext?.visibility = View.VISIBLE
                            lout_card?.visibility = View.GONE
                            img_lock?.visibility = View.INVISIBLE
                            tv_adminname?.visibility = View.VISIBLE
                            tv_status?.visibility = View.VISIBLE
                            tv_status?.text = "Restored"
                        }
                    }
                    else
                    {
                        // A protected row is drawn open only when its position matches the one
                        // stored by visibleDocumentPosition.
                        if (openable_documentPosition == position)
                        {
                            if (data.document!!.get(0).delete_status == 0)
                            {
                                lout_card?.visibility = View.VISIBLE
                                rout_lock?.visibility=View.INVISIBLE
                                tvFilename?.text = data.document!!.get(0).filename

                                if (data.roal == "write")
                                {
                                    img_delete?.visibility = View.VISIBLE
                                } else {
                                    img_delete?.visibility = View.GONE
                                }

                                tv_ext?.visibility = View.GONE
                                tv_adminname?.visibility = View.GONE
                            }
                            else if (data.document!![0].delete_status == 1)
                            {
                                rout_lock?.visibility=View.VISIBLE
                                tv_ext?.visibility = View.VISIBLE
                                lout_card?.visibility = View.GONE
                                img_lock?.visibility = View.INVISIBLE
                                tv_adminname?.visibility = View.VISIBLE
                                tv_status?.visibility = View.VISIBLE
                                tv_status?.text = "Delete Request"
                            }
                            else
                            {
                                rout_lock?.visibility=View.VISIBLE
                                tv_ext?.visibility = View.VISIBLE
                                lout_card?.visibility = View.GONE
                                img_lock?.visibility = View.INVISIBLE
                                tv_adminname?.visibility = View.VISIBLE
                                tv_status?.visibility = View.VISIBLE
                                tv_status?.text = "Restored"
                            }
                            // Clearing the stored position makes the opening last for this bind
                            // only. When the row is bound again, for example after scrolling back
                            // or another notifyDataSetChanged, it takes the locked branch below.
                            openable_documentPosition = -1
                        }
                        else
                        {
                            // Locked rows show the extension and the sender, while the card
                            // holding the filename stays hidden.
                            rout_lock?.visibility=View.VISIBLE
                            tv_ext?.visibility = View.VISIBLE
                            tv_adminname?.visibility = View.VISIBLE
                            if (data.document!![0].delete_status == 0)
                            {
                                lout_card?.visibility = View.GONE
                                // This is the only case that shows the lock icon, which the
                                // rout_lock click requires before calling OnLockClick.
                                img_lock?.visibility = View.VISIBLE
                                tv_status?.visibility = View.GONE
                            }
                            else if (data.document!![0].delete_status == 1)
                            {
                                lout_card?.visibility = View.GONE
                                img_lock?.visibility = View.INVISIBLE
                                tv_status?.visibility = View.VISIBLE
                                tv_status?.text = "Delete Request"
                            }else {
                                lout_card?.visibility = View.GONE
                                img_lock?.visibility = View.INVISIBLE
                                tv_status?.visibility = View.VISIBLE
                                tv_status?.text = "Restored"
                            }
                        }

                    }


                // Listeners are set again on each bind, replacing those of a recycled row, so each
                // callback gets the item now shown in it.
                lout_click?.setOnClickListener {
                    clickListener.onClick(data)
                }


                rout_lock?.setOnClickListener {
                    // Checking the icon's visibility limits lock clicks to protected, unopened
                    // rows whose delete_status is 0.
                    if (img_lock?.visibility==View.VISIBLE)
                    {
                        clickListener.OnLockClick(data,position)
                    }
                }

                img_delete?.setOnClickListener {
                    clickListener.onDeleteClick(data,position)
                }

                tv_status?.setOnClickListener {
                    // Matching on the label text means only rows with a delete_status other than 0
                    // and 1 report onRestoredClick. Rows labelled "Delete Request" or "Delete
                    // Requested" ignore the tap.
                    if (tv_status?.text.toString() == "Restored") {
                        clickListener.onRestoredClick(data)
                    }
                }
            } else {
                lout_card?.visibility = View.GONE
                rout_lock?.visibility = View.GONE
            }
        }

    }

    /**
     * Callbacks the host passes in through the constructor. The two that take a position receive
     * the adapter position given to bind.
     */
    interface OnItemClick
    {
        fun onClick(data: ShareablePhoto)
        fun onDeleteClick(data: ShareablePhoto,position: Int)
        fun OnLockClick(data: ShareablePhoto,position: Int)
        fun onRestoredClick(data: ShareablePhoto)

    }

    /**
     * Copies the given items into the adapter's own list, so later changes to datalist itself do
     * not reach the adapter until updateList is called again. It then logs the new count and
     * rebinds every row.
     */
    fun updateList(datalist: ArrayList<ShareablePhoto>)
    {
        list.clear()
        list.addAll(datalist)
        Log.e("TAG", "getMediaFromDb:datalist " + list.size);
        notifyDataSetChanged()

    }

    /**
     * Stores the row to show open and rebinds all rows. The matching bind draws that row open and
     * resets the stored value to -1. Only rows with a password read it, since rows without one are
     * always drawn open.
     */
    fun visibleDocumentPosition(position: Int)
    {
        openable_documentPosition = position;
        notifyDataSetChanged();
    }
}
