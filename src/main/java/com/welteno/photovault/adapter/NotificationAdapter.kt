/*
 * Shows a list of notifications about shared media in a RecyclerView. Each row previews the first
 * attached document, names the other user and offers accept and reject buttons. The backing list
 * is filled through updateList and shrunk through removeInvitation, and each bind reads it by
 * position. onCreateViewHolder stores the parent's context, which bind, the button handlers and
 * the Firestore name lookup all rely on, so no row can bind before a holder exists. Row clicks and
 * button clicks are passed to the OnItemClick owner together with the row's data.
 */
package com.welteno.photovault.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.R
import com.welteno.photovault.model.NotificationModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.jetbrains.anko.runOnUiThread

class NotificationAdapter(var clickListener: OnItemClick) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {


    /**
     * Implemented by the adapter's owner. onAcceptClick and onRejectClick receive the holder's
     * position at click time, while onClick gets only the row's data.
     */
    interface OnItemClick {
        fun onClick(data: NotificationModel)
        fun onAcceptClick(data: NotificationModel,position:Int)
        fun onRejectClick(data: NotificationModel,position:Int)
    }

    /**
     * Null until the first onCreateViewHolder call, then overwritten with each new holder's parent
     * context. bind and the click handlers unwrap it with !!, so they depend on it being set.
     */
    var context: Context? = null
    var list: ArrayList<NotificationModel> = ArrayList()
    /**
     * Returns the live backing list, not a copy, so edits made through it skip the notify calls
     * below.
     */
    fun GetList(): ArrayList<NotificationModel> {
        return list
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * position must be within the list bounds or removeAt throws. The full notifyDataSetChanged
     * rebinds every row, so later rows pick up their shifted positions.
     */
    fun removeInvitation(position: Int) {
        list.removeAt(position)
        notifyDataSetChanged()
    }
    fun updateList(datalist: ArrayList<NotificationModel>) {
        // Clearing first and then copying the elements keeps the adapter's own list instance.
        // Passing the list from GetList itself leaves the adapter empty, because that list is
        // cleared before it is copied.
        list.clear()
        list.addAll(datalist)
        Log.e("TAG", "getMediaFromDb:datalist " + Gson().toJson(list))
        notifyDataSetChanged()
    }

    // Loads the user's name from Firestore and shows it followed by the message and media type,
    // unless the row has been bound again (and asked for another name) since.
    private fun getSendername(senderId: String, tvSendername: TextView?, type: String,msg:String) {
        // A fresh object per call, compared by identity, so even two lookups for the same user on
        // one recycled row are told apart and only the newest may write the text.
        val lookup = Any()
        tvSendername?.tag = lookup
        Firebase.firestore
            .collection("users")
            .document(senderId)
            .get()
            .addOnSuccessListener { user ->
                Log.e("TAG", "get_sendername:namem "+ user.get("name").toString()
                        +" "+msg+" "+type);
                // Posts the text change to the UI thread through the stored context; if context is
                // null, nothing is shown.
                context?.runOnUiThread {
                    // Example: row A is bound (tag = token1) and its view is recycled for row B
                    // (tag = token2). When A's reply arrives, token1 !== token2, so B's text is
                    // kept.
                    if (tvSendername?.tag === lookup) tvSendername.setText(
                            user.get("name").toString()+" "+msg+" "+type
                    )
                }
            }
            .addOnFailureListener { exception ->
                Log.w("TAG", "Error getting documents: ", exception)
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }


    /**
     * Every row uses the same layout, so viewType is ignored. This is also where the shared
     * context field gets set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_deletephotorequest, parent, false)
        return ViewHolder(view)
    }

    /**
     * Inner so it can reach the adapter's context, clickListener and getSendername. Every view
     * lookup is nullable, and each use is either guarded with ?. or unwrapped with !!.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img: ImageView? = view.findViewById(R.id.img)
        var switch_reject: TextView? = view.findViewById(R.id.switch_reject)
        var switch_accept: TextView? = view.findViewById(R.id.switch_accept)
        var ivPlayvideo: ImageView? = view.findViewById(R.id.ivPlayvideo)
        var lout_document: RelativeLayout? = view.findViewById(R.id.lout_document)
        var lout_photovideo: RelativeLayout? = view.findViewById(R.id.lout_photovideo)
        var tv_documentname: TextView? = view.findViewById(R.id.tv_documentname)
        var tv_ext: TextView? = view.findViewById(R.id.tv_ext)
        var tv_sendername: TextView? = view.findViewById(R.id.tv_sendername)
        var lout_lock: RelativeLayout? = view.findViewById(R.id.lout_lock)
        var lout_unlock: RelativeLayout? = view.findViewById(R.id.lout_unlock)

        /**
         * Chooses which layouts are visible from notification_type, the password and the first
         * document's type. For "invitation" the name lookup uses senderId; any other type uses
         * reciverId.
         */
        private fun setData(data: NotificationModel) {
            if (data.notification_type.equals("invitation")) {
                getSendername(
                        data.senderId, tv_sendername, data.document?.get(0)!!.type,"invite to watch"
                )
                // An empty password shows the preview. Any other value shows only the lock overlay
                // and leaves the photo/video and document layouts as they were last set on this
                // view.
                if (data.password.equals("")) {
                    Log.e("TAG", "bind:deletephoto password empty")
                    lout_lock?.visibility = View.GONE
                    lout_unlock?.visibility = View.VISIBLE

                    if (data.document?.get(0)!!.type.equals("image")) {
                        lout_photovideo?.visibility = View.VISIBLE
                        lout_document?.visibility = View.GONE
                        ivPlayvideo?.visibility = View.GONE
                    } else if (data.document?.get(0)!!.type.equals("video")) {
                        lout_photovideo?.visibility = View.VISIBLE
                        lout_document?.visibility = View.GONE
                        ivPlayvideo?.visibility = View.VISIBLE
                    } else {
                        // Anything other than image or video is shown as a document with its
                        // extension. For "notes.v2.pdf" the last dot is at index 8, so
                        // substring(9) gives "pdf"; a name without a dot gives lastIndexOf -1 and
                        // the whole name.
                        var dotIndex =
                                data.document?.get(0)?.filename?.lastIndexOf(".")
                        tv_ext?.text =
                                data.document?.get(0)?.filename!!.substring(dotIndex!! + 1)
                        lout_photovideo?.visibility = View.GONE
                        lout_document?.visibility = View.VISIBLE
                    }


                } else {
                    Log.e("TAG", "bind:deletephoto password not empty")
                    lout_lock?.visibility = View.VISIBLE
                    lout_unlock?.visibility = View.GONE

                }
            } else {
                getSendername(
                        data.reciverId, tv_sendername, data.document?.get(0)?.type.toString(),"sent request for delete"
                )
                // Delete requests are never locked and follow the same image, video and document
                // rules as an unlocked invitation.
                lout_lock?.visibility = View.GONE
                lout_unlock?.visibility = View.VISIBLE
                if (data.document?.get(0)?.type == "image") {
                    lout_photovideo?.visibility = View.VISIBLE
                    lout_document?.visibility = View.GONE
                    ivPlayvideo?.visibility = View.GONE
                } else if (data.document?.get(0)?.type == "video") {
                    lout_photovideo?.visibility = View.VISIBLE
                    lout_document?.visibility = View.GONE
                    ivPlayvideo?.visibility = View.VISIBLE
                } else {
                    var dotIndex =
                            data.document?.get(0)?.filename?.lastIndexOf(".")
                    tv_ext?.text = data.document?.get(0)?.filename!!.substring(dotIndex!! + 1)
                    lout_photovideo?.visibility = View.GONE
                    lout_document?.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Captures data from this bind, but position is the holder's own property read when the
         * click happens, so it reflects the row's current place in the list. Each button moves the
         * highlighted style to itself before notifying the listener.
         */
        private fun viewClicklister(data: NotificationModel) {

            switch_accept?.setOnClickListener {
                if (switch_accept != null) {
                    switch_accept!!.background =
                        context?.resources?.getDrawable(R.drawable.btn_rounded)
                }
                if (switch_accept != null) {
                    switch_accept!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.white
                        )
                    );
                }
                switch_reject?.background = null
                if (switch_reject != null) {
                    switch_reject!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.app_blue_color
                        )
                    );
                }
                clickListener.onAcceptClick(data,position)
            }
            // Unlike accept, the selected reject button keeps blue text on bg_dashbord, and the
            // accept button loses its background.
            switch_reject?.setOnClickListener {
                if (switch_reject != null) {
                    switch_reject!!.background =
                        context?.resources?.getDrawable(R.drawable.bg_dashbord)
                }
                if (switch_reject != null) {
                    switch_reject!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.app_blue_color
                        )
                    );
                }
                switch_accept?.background = null
                if (switch_accept != null) {
                    switch_accept!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.app_blue_color
                        )
                    );
                }
                clickListener.onRejectClick(data,position)
            }
        }


        /**
         * Only rows whose document list is non-empty are bound. An empty list leaves the views and
         * listeners from the previous row in place, and a null list fails at the !! check.
         */
        fun bind(data: NotificationModel, position: Int) {
            if (data.document?.size!! > 0) {
                Log.e("TAG", "bind: $position ${data.document?.get(0)?.uri}")
                // Crops to fill the view first, then rounds the corners with radius 16 so the
                // rounding applies to the cropped frame. The placeholder shows until loading
                // finishes.
                val options = RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(16)
                )
                    .placeholder(R.drawable.image_placeholder)
                Glide.with(context!!).load(data.document?.get(0)?.uri).apply(options).into(img!!)

                Log.e("TAG", "notoibind: ${data.notification_type}")
                // Resets both buttons to the default state with accept highlighted, so a recycled
                // row does not keep a selection clicked on a previous row.
                if (switch_reject != null) {
                    switch_reject!!.background =
                        context?.resources?.getDrawable(R.drawable.bg_dashbord)
                }
                if (switch_accept != null) {
                    switch_accept!!.background =
                        context?.resources?.getDrawable(R.drawable.btn_rounded)
                }

                if (switch_reject != null) {
                    switch_reject!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.app_blue_color
                        )
                    );
                }
                if (switch_accept != null) {
                    switch_accept!!.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.white
                        )
                    );
                }

                // Listeners are attached before setData starts the asynchronous name lookup. The
                // filename text is set for every document type.
                viewClicklister(data)
                setData(data)
                tv_documentname?.text = data.document?.get(0)?.filename
                Log.e("TAG", "bind: ${data.notification_type}")
                // Replaces any earlier row-click listener on this recycled view, so the callback
                // receives the current data.
                itemView.setOnClickListener {
                    clickListener.onClick(data)

                }

            }
        }

    }


}
