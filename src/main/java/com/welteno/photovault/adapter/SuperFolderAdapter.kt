/*
 * Shows a list of SuperAlbum folders as RecyclerView rows, with native ad rows mixed in wherever
 * an entry has a null file. getItemViewType picks the row type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder either fills a folder row and sends its clicks to
 * OnClickListener or starts an ad request for an ad row. loadAd's callback gives each loaded ad to
 * populateNativeAdView, which links the row's views to the ad's assets and hides the ones the ad
 * lacks. updateData swaps in a new list and redraws every row.
 */
package com.welteno.photovault.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.R
import com.welteno.photovault.utils.Common
import com.example.photovideolocker.model.SuperAlbum
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * dContext both inflates rows and builds ad loaders, and loadAd checks its state before it shows
 * an ad; adsId is the ad unit used for every ad row.
 */
class SuperFolderAdapter(
    var dContext: Activity,
    var superAlbumArrayList: ArrayList<SuperAlbum>,
    var adsId: String,
    var onClickListener: OnClickListener,
    var onItemSelect: ((ArrayList<SuperAlbum>) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct or ad rows would be bound as folder
     * rows.
     */
    var itemAd = 0
    var itemData = 1

    /**
     * Registers each holder view as the NativeAdView's slot for one asset, then fills the slots;
     * an asset the ad lacks is hidden, with INVISIBLE keeping its space and GONE, used only for
     * the icon, collapsing it.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, holder: AdViewHolder) {
        holder.adView.mediaView = holder.adMedia
        holder.adView.headlineView = holder.adHeadline
        holder.adView.bodyView = holder.adBody
        holder.adView.callToActionView = holder.adCallToAction
        holder.adView.iconView = holder.adAppIcon
        holder.adView.priceView = holder.adPrice
        holder.adView.starRatingView = holder.adStars
        holder.adView.storeView = holder.adStore
        holder.adView.advertiserView = holder.adAdvertiser

        (holder.adView.headlineView as TextView).text = nativeAd.headline

        val mediaView: MediaView? = holder.adView.mediaView
        if (mediaView != null) {
            // An ad without media content leaves the media view empty.
            nativeAd.mediaContent?.let { mediaView.mediaContent = it }
        }

        // Each optional text asset follows the same pattern: invisible when null, otherwise made
        // visible and given the ad's text.
        if (nativeAd.body == null) {
            holder.adView.bodyView?.let { Common.invisible(it) }
        } else {
            holder.adView.bodyView?.let { Common.visible(it) }
            (holder.adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            holder.adView.callToActionView?.let { Common.invisible(it) }
        } else {
            holder.adView.callToActionView?.let { Common.visible(it) }
            (holder.adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon is set before it is made visible, so the row never shows an icon view with
        // stale content.
        if (nativeAd.icon == null) {
            holder.adView.iconView?.let { Common.gone(it) }
        } else {
            (holder.adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            holder.adView.iconView?.let { Common.visible(it) }
        }

        if (nativeAd.price == null) {
            holder.adView.priceView?.let { Common.invisible(it) }
        } else {
            holder.adView.priceView?.let { Common.visible(it) }
            (holder.adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            holder.adView.storeView?.let { Common.invisible(it) }
        } else {
            holder.adView.storeView?.let { Common.visible(it) }
            (holder.adView.storeView as TextView).text = nativeAd.store
        }

        // The branch runs only for a non-null rating; RatingBar takes a float, so a rating of 4.5
        // becomes 4.5f.
        if (nativeAd.starRating == null) {
            holder.adView.starRatingView?.let { Common.invisible(it) }
        } else {
            (holder.adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            holder.adView.starRatingView?.let { Common.visible(it) }
        }

        if (nativeAd.advertiser == null) {
            holder.adView.advertiserView?.let { Common.invisible(it) }
        } else {
            (holder.adView.advertiserView as TextView).text = nativeAd.advertiser
            holder.adView.advertiserView?.let { Common.visible(it) }
        }

        // Called after every asset view is assigned and filled, so the ad is attached to a fully
        // set-up view.
        holder.adView.setNativeAd(nativeAd)

        nativeAd.mediaContent?.videoController
    }

    /**
     * Ad placeholders are list entries too, so the count covers folders and ads together.
     */
    override fun getItemCount(): Int {
        return superAlbumArrayList.size
    }

    /**
     * For a list [album with file, entry with null file], positions 0 and 1 give itemData (1) and
     * itemAd (0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (superAlbumArrayList[position].file != null) itemData else itemAd
    }

    /**
     * Each bind of an ad row sends a new request, so a row scrolled back into view loads a fresh
     * ad.
     */
    fun loadAd(
        holder: AdViewHolder,
        adsId: String
    ) {

        val builder = AdLoader.Builder(dContext, adsId)


        // If the activity is closing or being recreated when the ad arrives, the ad is destroyed
        // at once and never shown.
        builder.forNativeAd { nativeAd ->
            if (dContext.isDestroyed || dContext.isFinishing
                || dContext.isChangingConfigurations
            ) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // You must call destroy on old ads when you are done with them,
            // otherwise you will have a memory leak.
            holder.currentNativeAd?.destroy()
            // Each ad row holds its own ad, so a new load destroys only the ad this row showed.
            holder.currentNativeAd = nativeAd
            populateNativeAdView(nativeAd, holder)
        }

        // Video ads start with sound on.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)


        // A failed load is only logged, and the row keeps whatever visibility it already had;
        // onAdLoaded makes the ad view visible.
        val adLoader = builder.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {


                    Log.e(
                        "TAG", "onAdFailedToLoad: " + "domain: " + loadAdError.domain
                                + ", code: " + loadAdError.code
                                + ", message: " + loadAdError.message + "\""
                    )

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Common.visible(holder.adView)


                }
            }).build()

        adLoader.loadAd(AdRequest.Builder().build())


    }

    /**
     * The click lambdas capture the position at bind time and look up superAlbumArrayList with it
     * when the click happens.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h.itemViewType == itemData) {
            val holder = h as SuperFolderAdapter.ViewHolder
            holder.tvFoldername?.text = superAlbumArrayList[position].foldername
            // A childcount of 12, for example, shows "12 Photos".
            holder.tvfilecounter?.text =
                "${superAlbumArrayList[position].childcount} Photos"
            holder.linearLayout?.setOnClickListener { view: View ->
                onClickListener.onItemClick(view, superAlbumArrayList[position], position)
            }
            // Returning true consumes the long press, so no normal click follows it.
            holder.linearLayout?.setOnLongClickListener { view ->
                onClickListener.onItemLongClick(
                    view,
                    superAlbumArrayList[position],
                    position
                )
                true
            }
            // The title passed on is the text currently in tvFoldername; if that view is missing,
            // the title becomes the string "null".
            holder.imgMore?.setOnClickListener {
                onClickListener.onMoreClick(
                    holder.tvFoldername?.text.toString(),
                    position,
                    superAlbumArrayList[position]
                )

            }
        } else {
            // Ad rows have no data to bind; binding only starts a load into this holder.
            loadAd(h as AdViewHolder, adsId)
        }

    }

    /**
     * Any view type other than itemAd gets the folder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == itemAd) {
            val view =
                LayoutInflater.from(dContext)
                    .inflate(R.layout.nativead_item_test, parent, false)
            return AdViewHolder(view)

        } else {
            val view =
                LayoutInflater.from(dContext)
                    .inflate(R.layout.list_item_directory, parent, false)
            return ViewHolder(view)


        }
    }

    /**
     * Copies the entries into a new list, so later changes to the caller's list don't reach the
     * adapter until updateData is called again.
     */
    fun updateData(arrayList: ArrayList<SuperAlbum>) {
        this.superAlbumArrayList = ArrayList()
        superAlbumArrayList.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * The lookups may return null if the layout lacks an id, so every bind step uses safe calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFoldername: TextView? = null
        var linearLayout: LinearLayout? = null
        var tvfilecounter: TextView? = null
        var imgMore: AppCompatImageView? = null

        init {
            tvFoldername = itemView.findViewById(R.id.tvFolderName)
            linearLayout = itemView.findViewById(R.id.llPhotos)
            tvfilecounter = itemView.findViewById(R.id.tvfilecounter)
            imgMore = itemView.findViewById(R.id.imgMore)
        }
    }

    /**
     * onBindViewHolder calls onItemClick, onItemLongClick and onMoreClick; inUpdate and inDelete
     * are not called in this adapter.
     */
    interface OnClickListener {
        fun onItemClick(view: View?, obj: SuperAlbum, pos: Int)
        fun onItemLongClick(view: View?, obj: SuperAlbum, pos: Int)
        fun inUpdate(title: String, pos: Int, superAlbum: SuperAlbum)
        fun inDelete(title: String, pos: Int, superAlbum: SuperAlbum)
        fun onMoreClick(title: String, pos: Int, superAlbum: SuperAlbum)
    }


    /**
     * Views are looked up once when the holder is created; populateNativeAdView assumes adView,
     * adHeadline, adBody, adCallToAction, adAppIcon, adPrice, adStore, adStars and adAdvertiser
     * all exist with these types.
     */
    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var adView = itemView.findViewById<NativeAdView>(R.id.adView)
        var adMedia = itemView.findViewById<MediaView>(R.id.ad_media)
        var adPrice = itemView.findViewById<TextView>(R.id.ad_price)
        var adStore = itemView.findViewById<TextView>(R.id.ad_store)
        var adHeadline = itemView.findViewById<TextView>(R.id.ad_headline)
        var adHeader = itemView.findViewById<ConstraintLayout>(R.id.header)
        var adBody = itemView.findViewById<TextView>(R.id.ad_body)
        var adCallToAction = itemView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
        var adAppIcon = itemView.findViewById<ImageView>(R.id.ad_app_icon)
        var adAdvertiser = itemView.findViewById<TextView>(R.id.ad_advertiser)
        var adStars = itemView.findViewById<RatingBar>(R.id.ad_stars)
        /**
         * The ad this row currently shows; loadAd destroys it before it stores a newly loaded one.
         */
        var currentNativeAd: NativeAd? = null


    }


}
