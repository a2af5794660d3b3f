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
import com.welteno.photovault.databinding.ListItemBankBinding
import com.welteno.photovault.databinding.NativeadItemTestBinding
import com.welteno.photovault.model.BankModel
import com.welteno.photovault.utils.Common
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Binds a mixed list where each BankModel is either a bank row or, when isAds is set, a native ad
 * slot. Each ad slot's AdViewHolder holds its own NativeAd, in currentNativeAd.
 */
class BankListAdapter(
    var dContext: Activity,
    var adsId: String,
    var bankModel: ArrayList<BankModel>,
    var clicklistener: ItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isVisibleCheckbox = false

    override fun getItemCount(): Int {
        return bankModel.size
    }

    /**
     * Copies into a fresh list, so adding to or removing from the caller's list later does not
     * change the rows shown until this is called again.
     */
    fun updateData(arrayList: ArrayList<BankModel>) {
        bankModel = ArrayList()
        bankModel.addAll(arrayList)
        notifyDataSetChanged()
    }

    interface ItemClick {
        fun clickData(possition: Int)
        fun inDelete(title: String, pos: Int, bankModel: BankModel)
        fun inUpdate(title: String, pos: Int, bankModel: BankModel)
        fun onMoreClick(title: String, pos: Int, bankModel: BankModel)
    }

    //If ItemView_type_Data than return View Type Data else return View Type Ads
    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item's isAds flag, not from its position, so ad slots can
        // appear anywhere in the list.
        return if (bankModel[position].isAds) {
            this.itemAd
        } else {
            this.itemData
        }
    }

    class ViewHolder(val binding: ListItemBankBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AdViewHolder(val binding: NativeadItemTestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentNativeAd: NativeAd? = null
    }

    //if View holder type is view_Type_Data than return ViewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == itemAd) {
            val binding = NativeadItemTestBinding.inflate(
                LayoutInflater.from(dContext),
                parent, false
            )
            holder = AdViewHolder(binding)

        } else {
            val binding = ListItemBankBinding.inflate(
                LayoutInflater.from(dContext),
                parent, false
            )
            holder = ViewHolder(binding)
        }

        return holder
    }

    /**
     * Each call flips the flag, so two calls restore the original state. Every row is rebound
     * either way.
     */
    fun showCheckBox() {
        isVisibleCheckbox = !isVisibleCheckbox
        notifyDataSetChanged()
    }

    //if ViewHolderType Data than set data on item view
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h.itemViewType == itemData) {
            val binding = (h as ViewHolder).binding

            binding.tvBankName.setText(bankModel[position].bankname)

            // The position is captured when the row is bound, so the callback reports the index
            // from the last bind.
            binding.clMain.setOnClickListener {
                clicklistener.clickData(
                    position
                )
            }

            binding.imgMore.setOnClickListener {
                clicklistener.onMoreClick(
                    binding.tvBankName.text.toString(),
                    position,
                    bankModel[position]
                )
            }

        } else {
            // Every bind of an ad row, including when it scrolls back into view, starts a new ad
            // request.
            loadAd((h as AdViewHolder), adsId)
        }
    }

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct.
     */
    var itemData = 1
    var itemAd = 0

    //Load Ad on native Ad view
    fun loadAd(holder: AdViewHolder, adsId: String) {

        //load NativeAd add refresh and bind with View
        val builder = AdLoader.Builder(dContext, adsId)
        //Load the Ad
        builder.forNativeAd { nativeAd ->
            if (dContext.isDestroyed || dContext.isFinishing || dContext.isChangingConfigurations) {
                // An ad that arrives after the activity is finishing, destroyed or being recreated
                // is released here instead of being bound to a view that is going away.
                nativeAd.destroy()
                return@forNativeAd
            }

            //handle refresh ad, If there is an ad, existing ads should be dump and replaced with a new one.
            if (holder.currentNativeAd != null) {
                // Only the ad this row showed before is destroyed; other rows keep theirs.
                holder.currentNativeAd!!.destroy()
            }
            //set new ads to currentNativeAd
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

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // On failure only the error is logged, and the ad view's visibility is left as it
                // was.
                Log.e(
                    "TAG",
                    ("onAdFailedToLoad: "
                            + "domain: " + loadAdError.domain
                            + ", code: " + loadAdError.code
                            + ", message: " + loadAdError.message + "\"")
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The ad view is made visible only once an ad has loaded.
                Common.visible(holder.binding.adView)
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    //Show on Menu for each Item
    private fun displayPopup(binding: ListItemBankBinding, position: Int, bankModel: BankModel) {
        val popupMenu = PopupMenu(dContext, binding.imgMore)
        popupMenu.inflate(R.menu.document_optionmenu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> {

                    clicklistener.inDelete(
                        binding.tvBankName.text.toString(),
                        position, bankModel
                    )
                }
                R.id.update -> {
                    clicklistener.inUpdate(
                        binding.tvBankName.text.toString(),
                        position, bankModel
                    )
                }
            }
            // Returning false reports the menu click as not consumed, after the matching callback
            // has already run.
            false
        }
        popupMenu.show()
    }

    //Set Ads in View
    private fun populateNativeAdView(nativeAd: NativeAd, holder: AdViewHolder) {
        //do set on Ads Views
        val binding = holder.binding
        // Every asset view is registered on adView before setNativeAd is called, so the SDK knows
        // which views belong to the ad.
        binding.adView.mediaView = binding.adMedia
        // Set other ad assets.
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adAppIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.starRatingView = binding.adStars
        binding.adView.storeView = binding.adStore
        binding.adView.advertiserView = binding.adAdvertiser

        (binding.adView.headlineView as TextView).text = nativeAd.headline
        if (binding.adView.mediaView != null) {
            // An ad without media content leaves the media view empty.
            nativeAd.mediaContent?.let { binding.adView.mediaView!!.setMediaContent(it) }
        }
        // The headline is guaranteed to be in every nativeAdAd.
        // These assets aren't guaranteed to be in every nativeAdAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            if (binding.adView.bodyView != null)
                binding.adView.bodyView?.let { Common.invisible(it) }
        } else {
            if (binding.adView.bodyView != null)
                binding.adView.bodyView?.let { Common.visible(it) }
            (binding.adView.bodyView as TextView).setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            if (binding.adView.callToActionView != null)
                binding.adView.callToActionView?.let { Common.invisible(it) }
        } else {
            if (binding.adView.callToActionView != null)
                binding.adView.callToActionView?.let { Common.visible(it) }
            (binding.adView.callToActionView as Button).setText(nativeAd.callToAction)
        }

        if (nativeAd.icon == null) {
            if (binding.adView.iconView != null)
                // A missing icon uses gone and gives up its space. Other missing assets use
                // invisible and keep their layout space.
                binding.adView.iconView?.let { Common.gone(it) }
        } else {
            (binding.adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.getDrawable()
            )
            binding.adView.iconView?.let { Common.visible(it) }
        }

        if (nativeAd.price == null) {
            if (binding.adView.priceView != null)
                binding.adView.priceView?.let { Common.invisible(it) }
        } else {
            if (binding.adView.priceView != null)
                binding.adView.priceView?.let { Common.visible(it) }
            (binding.adView.priceView as TextView).setText(nativeAd.price)
        }

        if (nativeAd.store == null) {
            if (binding.adView.storeView != null)
                binding.adView.storeView?.let { Common.invisible(it) }
        } else {
            if (binding.adView.storeView != null)
                binding.adView.storeView?.let { Common.visible(it) }
            (binding.adView.storeView as TextView).setText(nativeAd.store)
        }

        if (nativeAd.starRating == null) {
            if (binding.adView.starRatingView != null)
                binding.adView.starRatingView?.let { Common.invisible(it) }
        } else {
            (binding.adView.starRatingView as RatingBar).setRating(
                nativeAd.starRating!!
                    .toFloat()
            )
            binding.adView.starRatingView?.let { Common.visible(it) }
        }

        if (nativeAd.advertiser == null) {
            if (binding.adView.advertiserView != null)
                binding.adView.advertiserView?.let { Common.invisible(it) }
        } else {
            (binding.adView.advertiserView as TextView).setText(nativeAd.advertiser)
            if (binding.adView.advertiserView != null)
                binding.adView.advertiserView?.let { Common.visible(it) }
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // Native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        binding.adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        nativeAd.mediaContent?.videoController
    }
}
