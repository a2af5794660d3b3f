/*
 * Shows a list of SuperAlbum entries in a RecyclerView: each entry whose isAds flag is set becomes
 * a native ad row, and every other entry becomes a folder row with a name and a file count.
 * getItemViewType picks the row kind and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then either wires the folder row's clicks to the supplied OnClickListener or
 * starts an ad request through loadAd. A loaded ad is kept on its AdViewHolder and filled into the
 * ad layout by populateNativeAdView, while updateData replaces the whole list and redraws every
 * row.
 */
package com.welteno.photovault.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.R
import com.welteno.photovault.databinding.ListItemDocDirectoryBinding
import com.welteno.photovault.databinding.NativeadItemTestBinding
import com.welteno.photovault.utils.Common
import com.example.photovideolocker.model.SuperAlbum
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * This class displays the list of document directories, mixed with native ad items,
 * and forwards the clicks on each directory to [OnClickListener].
 */
class DocumentSuperFolderAdapter(
    var dContext: Activity,
    var adsId: String,
    var superAlbumArrayList: ArrayList<SuperAlbum>,
    var onClickListener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the binding of a folder row, whose name, count, main area and more-options icon are
     * set in onBindViewHolder.
     */
    class ViewHolder(val binding: ListItemDocDirectoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding of an ad row, and currentNativeAd keeps the ad shown in it so that loadAd
     * can destroy it when a newer ad arrives.
     */
    class AdViewHolder(val binding: NativeadItemTestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentNativeAd: NativeAd? = null
    }

    /**
     * Anchors a popup menu to the row's more-options icon, and the update and delete items pass
     * the label currently on screen, the position and the album to inUpdate and inDelete.
     */
    private fun displayPopup(binding: ListItemDocDirectoryBinding, position: Int, obj: SuperAlbum) {
        val popup = PopupMenu(dContext, binding.imgMore)
        //inflating menu from xml resource
        popup.inflate(R.menu.document_optionmenu)
        //adding click listener
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.update -> onClickListener.inUpdate(
                    binding.tvFolderName.text.toString(),
                    position,
                    obj
                )

                R.id.delete -> onClickListener.inDelete(
                    binding.tvFolderName.text.toString(),
                    position,
                    obj
                )
            }
            // The listener returns false for every menu item, including the two it handles.
            false
        }
        //displaying the popup
        popup.show()
    }

    /**
     * These two values are the view types returned by getItemViewType and compared in
     * onCreateViewHolder and onBindViewHolder, so they must stay distinct.
     */
    var itemAd = 0
    var itemData = 1

    /**
     * Ad entries live in the same list, so the count includes ad rows: three folders and one ad
     * entry give four rows.
     */
    override fun getItemCount(): Int {
        return superAlbumArrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Logs on every call, and the RecyclerView calls this for each row it lays out.
        Log.e("TAG", "getItemViewType:pp " + superAlbumArrayList[position].isAds)
        return if (superAlbumArrayList[position].isAds) {
            itemAd
        } else {
            itemData
        }
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h.itemViewType == itemData) {
            val holder = h as ViewHolder
            val binding: ListItemDocDirectoryBinding = holder.binding
            // The click lambdas below capture this item and position, so a click reports the
            // values from the latest bind of this holder.
            val obj = superAlbumArrayList[position]
            binding.tvFolderName.text = obj.foldername
            // A childcount of 3 shows as "3 Files", and the same word is used when the count is 1.
            binding.tvfilecounter.text = "${obj.childcount} Files"

            //main folder item click event
            binding.llMain.setOnClickListener {
                onClickListener.onItemClick(obj, position)
            }

            //main folder long item click event
            binding.llMain.setOnLongClickListener {
                onClickListener.onItemLongClick(obj, position)
                true
            }

            //more options click event
            binding.imgMore.setOnClickListener {
                // Unlike the other two handlers, this one reads the list when clicked rather than
                // using obj, so after updateData it reports whatever entry then sits at the
                // captured position.
                onClickListener.onMoreClick(
                    binding.tvFolderName.text.toString(),
                    position,
                    superAlbumArrayList[position]
                )
            }
        } else {
            val holder = h as AdViewHolder
            // Every bind of an ad row starts a new request, so scrolling an ad row back into view
            // or calling updateData loads a fresh ad for it.
            loadAd(holder, adsId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than itemAd yields a folder row.
        if (viewType == itemAd) {
            val binding: NativeadItemTestBinding =
                NativeadItemTestBinding.inflate(LayoutInflater.from(dContext), parent, false)

            holder = AdViewHolder(binding)

        } else {
            val binding: ListItemDocDirectoryBinding =
                ListItemDocDirectoryBinding.inflate(LayoutInflater.from(dContext), parent, false)

            holder = ViewHolder(binding)
        }
        return holder
    }

    fun updateData(arrayList: ArrayList<SuperAlbum>) {
        // Copies the entries into a new list, so later changes to the caller's list do not reach
        // the adapter until updateData is called again, and notifyDataSetChanged then rebinds all
        // rows, ad rows included.
        superAlbumArrayList = ArrayList()
        superAlbumArrayList.addAll(arrayList)
        notifyDataSetChanged()
    }


    /**
     * Registers each asset view with the NativeAdView before filling them, so the SDK knows which
     * view shows which asset when setNativeAd is called at the end.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adHolder: AdViewHolder) {
        val binding = adHolder.binding
        binding.adView.mediaView = binding.adMedia
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adAppIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.starRatingView = binding.adStars
        binding.adView.storeView = binding.adStore
        binding.adView.advertiserView = binding.adAdvertiser

        (binding.adView.headlineView as TextView).text = nativeAd.headline
        // An ad without media content leaves the media view empty.
        nativeAd.mediaContent?.let { binding.adView.mediaView?.setMediaContent(it) }


        // Optional assets are shown only when the ad provides them.
        if (nativeAd.body == null) {
            binding.adView.bodyView?.let {
                Common.invisible(it)
            }
        } else {
            binding.adView.bodyView?.let {
                Common.visible(it)
            }
            (binding.adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.adView.callToActionView?.let {
                Common.invisible(it)
            }
        } else {
            binding.adView.callToActionView?.let {
                Common.visible(it)
            }

            (binding.adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Unlike the other optional assets, a missing icon goes through Common.gone rather than
        // Common.invisible.
        if (nativeAd.icon == null) {
            binding.adView.iconView?.let {
                Common.gone(it)
            }
        } else {
            (binding.adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            binding.adView.iconView?.let {
                Common.visible(it)
            }
        }

        if (nativeAd.price == null) {
            binding.adView.priceView?.let {
                Common.invisible(it)
            }
        } else {
            binding.adView.priceView?.let {
                Common.visible(it)
            }
            (binding.adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            binding.adView.storeView?.let {
                Common.invisible(it)
            }
        } else {
            binding.adView.storeView?.let {
                Common.visible(it)
            }
            (binding.adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double and is narrowed to Float for the RatingBar, so a rating of 4.5
        // sets 4.5 on the bar.
        if (nativeAd.starRating == null) {
            binding.adView.starRatingView?.let {
                Common.invisible(it)
            }
        } else {
            (binding.adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            binding.adView.starRatingView?.let {
                Common.visible(it)
            }
        }

        if (nativeAd.advertiser == null) {
            binding.adView.advertiserView?.let {
                Common.invisible(it)
            }
        } else {
            (binding.adView.advertiserView as TextView).text = nativeAd.advertiser
            binding.adView.advertiserView?.let {
                Common.visible(it)
            }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        binding.adView.setNativeAd(nativeAd)

        nativeAd.mediaContent?.videoController
    }


    /**
     * Builds a loader for the given ad unit id, which shadows the adsId field, and the ad it
     * delivers is bound to this holder.
     */
    fun loadAd(holder: AdViewHolder, adsId: String) {
        val builder = AdLoader.Builder(dContext, adsId)
        // Each ad row holds its own native ad; an arriving ad replaces and destroys the one that
        // row held before.
        builder.forNativeAd { nativeAd ->
            // Discard the ad if the activity is going away.
            if (dContext.isDestroyed || dContext.isFinishing || dContext.isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // Release the ad this row showed before keeping the new one.
            holder.currentNativeAd?.destroy()
            holder.currentNativeAd = nativeAd
            populateNativeAdView(nativeAd, holder)
        }
        // Videos in the ad start with sound on.
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            // A failed load is only logged, so the row keeps whatever ad it showed before, or
            // stays empty.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(
                    "TAG", "onAdFailedToLoad: " + "domain: " + loadAdError.domain
                            + ", code: " + loadAdError.code
                            + ", message: " + loadAdError.message + "\""
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Common.visible(holder.binding.adView)
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Carries the callbacks from folder rows: onItemClick and onItemLongClick for the row itself,
     * onMoreClick for the options icon, and inUpdate and inDelete from the popup built in
     * displayPopup.
     */
    interface OnClickListener {
        fun onItemClick(obj: SuperAlbum?, pos: Int)
        fun onItemLongClick(obj: SuperAlbum, pos: Int)
        fun inDelete(title: String, pos: Int, superAlbum: SuperAlbum)
        fun inUpdate(title: String, pos: Int, superAlbum: SuperAlbum)
        fun onMoreClick(title: String, pos: Int, superAlbum: SuperAlbum)
    }
}
