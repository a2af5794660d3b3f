/*
 * Shows a list of BirthdateModel entries in a RecyclerView, where entries flagged isAds become
 * native ad rows and the rest become name rows with click and "more" callbacks. getItemViewType
 * maps each entry's isAds flag to itemAd or itemData, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder either fills a name row or starts a new native ad load for an ad
 * row. A loaded ad is kept on its AdViewHolder and shown through populateNativeAdView, which wires
 * the asset views and hides the ones the ad lacks. The backing list can be replaced by updateData
 * or shortened by removeitem, and each is followed by change notifications.
 */
package com.welteno.photovault.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.databinding.ListItemBirthBinding
import com.welteno.photovault.databinding.NativeadItemTestBinding
import com.welteno.photovault.model.BirthdateModel
import com.welteno.photovault.utils.Common
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class BirthdateAdapter(
    var dContext: Activity,
    var adsId: String,
    var birthdateModel: ArrayList<BirthdateModel> = arrayListOf(),
    var clicklistener: OnClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view type codes. getItemViewType returns them and onCreateViewHolder and
     * onBindViewHolder compare against them, so they must stay distinct.
     */
    var itemAd = 0
    var itemData = 1
    /**
     * Flipped by showCheckBox, which then rebinds every row.
     */
    var isVisibleCheckbox = false
    override fun getItemCount(): Int {
        return birthdateModel.size
    }

    /**
     * Indexes the list at position, so the list must match what the adapter last reported to the
     * RecyclerView.
     */
    override fun getItemViewType(position: Int): Int {
        Log.e("TAG", "getItemViewType:-- " + birthdateModel[position].isAds)
        return if (birthdateModel[position].isAds)
            itemAd
        else
            itemData
    }

    /**
     * Each call builds a new AdLoader and sends a new request. The result arrives later and goes
     * to the holder passed in, whichever row that holder shows by then.
     */
    fun loadAd(holder: AdViewHolder, adsId: String) {
        val builder: AdLoader.Builder = AdLoader.Builder(dContext, adsId)


        builder.forNativeAd(NativeAd.OnNativeAdLoadedListener {
            // If the activity is going away when the ad arrives, the ad is destroyed at once
            // instead of being attached to a view.
            if (dContext.isDestroyed || dContext.isFinishing || dContext.isChangingConfigurations) {
                it.destroy()
                return@OnNativeAdLoadedListener
            }

            // Each ad row holds its own native ad. The row's previous one is destroyed before
            // the new one replaces it, so each successful load releases that row's last.
            holder.currentNativeAd?.destroy()
            holder.currentNativeAd = it

            populateNativeAdView(it, holder)
        })

        // Video ads start with sound on.
        val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(false).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            // A failed load is only logged; the ad view's visibility is left unchanged.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(
                    "TAG",
                    "onAdFailedToLoad: " + "domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message + "\""
                )
            }

            // The ad view is made visible only once a load succeeds.
            override fun onAdLoaded() {
                super.onAdLoaded()
                Common.visible(holder.binding.adView)
            }

        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Any view type other than itemData is handled as an ad row.
        if (h.itemViewType == itemData) {
            val holder = h as ViewHolder
            val b = holder.binding
            val birthdate = birthdateModel[position]

            b.tvNotes.text = birthdate.name

            // Both listeners use the position given to this bind. onMoreClick also passes the
            // row's current text and the list entry at that position.
            b.clMain.setOnClickListener {
                clicklistener.itemClick(position)
            }
            holder.binding.imgMore.setOnClickListener {
                clicklistener.onMoreClick(b.tvNotes.text.toString(), position, birthdateModel[position])
            }

        } else {

            // Every bind of an ad row starts a fresh load, including rebinds after
            // notifyDataSetChanged and recycled holders.
            loadAd(holder = h as AdViewHolder, adsId)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val adbinding: NativeadItemTestBinding
        if (viewType == itemAd) {
            adbinding = NativeadItemTestBinding.inflate(LayoutInflater.from(dContext),parent,false)
        holder = AdViewHolder(binding = adbinding)

        } else {
            val binding =
                ListItemBirthBinding.inflate(LayoutInflater.from(dContext), parent, false)
            holder = ViewHolder(binding = binding)
        }
        return holder
    }

    /**
     * ArrayList.remove(element) drops the first entry equal to the one at position, which is an
     * earlier one if an equal entry comes first. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun removeitem(position: Int) {
        birthdateModel.remove(birthdateModel[position])
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showCheckBox() {
        isVisibleCheckbox = !isVisibleCheckbox
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(arrayList: java.util.ArrayList<BirthdateModel>) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        birthdateModel = ArrayList()
        birthdateModel.addAll(arrayList)
        notifyDataSetChanged()
    }


    /**
     * Holds the native ad this row shows, so the next successful load can destroy it.
     */
    class AdViewHolder(val binding: NativeadItemTestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentNativeAd: NativeAd? = null
    }

    class ViewHolder(val binding: ListItemBirthBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * First registers each asset view with adView, then fills each asset. A missing body, call to
     * action, price, store, rating or advertiser is made invisible and keeps its space, while a
     * missing icon is made gone.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        holder: AdViewHolder
    ) {
        val binding = holder.binding
        binding.let {
            it.adView.mediaView = it.adMedia
            it.adView.headlineView = it.adHeadline
            it.adView.bodyView = it.adBody
            it.adView.callToActionView = it.adCallToAction
            it.adView.iconView = it.adAppIcon
            it.adView.priceView = it.adPrice
            it.adView.starRatingView = it.adStars
            it.adView.storeView = it.adStore
            it.adView.advertiserView = it.adAdvertiser
            (it.adView.headlineView as TextView).text = nativeAd.headline

            // Set the media view; an ad without media content leaves it empty.
            nativeAd.mediaContent?.let { it1 -> it.adView.mediaView?.setMediaContent(it1) }

            // Set other ad assets.

            if (nativeAd.body == null) {
                it.adView.bodyView?.let { it1 -> Common.invisible(it1) }
            } else {

                it.adView.bodyView?.let { it1 -> Common.visible(it1) }
                (it.adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                it.adView.callToActionView?.let { it1 -> Common.invisible(it1) }
            } else {
                it.adView.callToActionView?.let { it1 -> Common.visible(it1) }
                (it.adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                it.adView.iconView?.let { it1 -> Common.gone(it1) }
            } else {
                (it.adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                it.adView.iconView?.let { it1 -> Common.visible(it1) }
            }
            if (nativeAd.price == null) {
                it.adView.priceView?.let { it1 -> Common.invisible(it1) }
            } else {
                it.adView.priceView?.let { it1 -> Common.visible(it1) }
                (it.adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                it.adView.storeView?.let { it1 -> Common.invisible(it1) }
            } else {
                it.adView.storeView?.let { it1 -> Common.visible(it1) }
                (it.adView.storeView as TextView).text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                it.adView.starRatingView?.let { it1 -> Common.invisible(it1) }
            } else {
                (it.adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                it.adView.starRatingView?.let { it1 -> Common.visible(it1) }
            }
            if (nativeAd.advertiser == null) {
                it.adView.advertiserView?.let { it1 -> Common.invisible(it1) }
            } else {
                (it.adView.advertiserView as TextView).text = nativeAd.advertiser
                it.adView.advertiserView?.let { it1 -> Common.visible(it1) }
            }
            // Called after every asset view is registered and filled, so the ad is attached to a
            // complete layout.
            it.adView.setNativeAd(nativeAd)


            nativeAd.mediaContent?.videoController

        }
    }
    /**
     * itemClick fires from the whole row (clMain). onMoreClick fires from imgMore with the row's
     * text, its position and its entry.
     */
    interface OnClick {
        fun itemClick(position: Int)
        fun onMoreClick(title: String, pos: Int, birthdateModel: BirthdateModel)
    }
}
