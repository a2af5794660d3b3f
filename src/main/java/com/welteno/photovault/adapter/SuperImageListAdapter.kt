/*
 * Shows the vault's photos and videos in a RecyclerView, with native ad rows mixed into the same
 * list. Each entry's isAds() picks the row type. Data rows get a Glide thumbnail, a lock badge, a
 * play icon for non-image files and an optional selection checkbox. Ad rows request a fresh native
 * ad each time they are bound. Selection lives on each item's ischeck flag and is reported through
 * onItemSelect, while taps pass the file to onImgDownload or onUnLockImage or open a viewer
 * activity; callers fill the list through updateData, which replaces it and redraws every row.
 */
package com.welteno.photovault.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.activity.PhotoviewrActivity
import com.welteno.photovault.databinding.ListItemImageBinding
import com.welteno.photovault.databinding.NativeadItemTestBinding
import com.welteno.photovault.model.SuperPhotoList
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.videoplayer.VideoPlayerActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.io.File

/**
 * dContext serves for inflating rows, for Glide, for the ad loader and for starting the viewer
 * activities, and adsId is the ad unit passed to every loadAd call made from onBindViewHolder.
 */
@SuppressLint("NotifyDataSetChanged")
class SuperImageListAdapter(
    var dContext: Activity,
    var sqlDb: SqliteDatabase,
    var adsId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds data entries and ad entries together, so adapter positions index it directly.
     */
    var photoList = ArrayList<SuperPhotoList>()
    /**
     * Read only when a row is bound, so toggling it through showCheckBox changes nothing on screen
     * until rows are rebound.
     */
    var isVisibleCheckbox: Boolean = false
    /**
     * View type codes for ad rows and data rows; they must differ because creation and binding
     * tell rows apart only by these values.
     */
    var itemAd: Int = 0
    var itemData: Int = 1
    var isFolderUnLock: Boolean = false

    /**
     * Receives a list of items after each checkbox change, and also from setData whenever a row is
     * bound while selection mode is off.
     */
    var onItemSelect: ((ArrayList<SuperPhotoList>) -> Unit)? = null
    var onImgDownload: ((File?) -> Unit)? = null
    var onUnLockImage: ((File?) -> Unit)? = null

    /**
     * Registers every asset view with the NativeAdView and then fills each one, hiding any
     * optional asset the ad lacks; the ad object is attached to the view only after all asset
     * views are set.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, holder: AdViewHolder) {
        val binding = holder.binding
        binding.adView.mediaView = (binding.adMedia)
        binding.adView.headlineView = (binding.adHeadline)
        binding.adView.bodyView = (binding.adBody)
        binding.adView.callToActionView = (binding.adCallToAction)
        binding.adView.iconView = (binding.adAppIcon)
        binding.adView.priceView = (binding.adPrice)
        binding.adView.starRatingView = (binding.adStars)
        binding.adView.storeView = (binding.adStore)
        binding.adView.advertiserView = (binding.adAdvertiser)
        (binding.adView.headlineView as TextView).text =
            nativeAd.headline

        // An ad without media content leaves the media view empty.
        nativeAd.mediaContent?.let { binding.adView.mediaView?.mediaContent = it }

        // Every optional asset except the icon is hidden with Common.invisible; only a missing
        // icon uses Common.gone.
        if (nativeAd.body == null) {
            binding.adView.bodyView?.let { Common.invisible(it) }
        } else {
            binding.adView.bodyView?.let { Common.visible(it) }
            (binding.adView.bodyView as TextView).text =
                nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.adView.callToActionView?.let { Common.invisible(it) }
        } else {
            binding.adView.callToActionView?.let { Common.visible(it) }
            (binding.adView.callToActionView as Button).text =
                nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            binding.adView.iconView?.let { Common.gone(it) }
        } else {
            (binding.adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            binding.adView.iconView?.let { Common.visible(it) }
        }

        if (nativeAd.price == null) {
            binding.adView.priceView?.let { Common.invisible(it) }
        } else {
            binding.adView.priceView?.let { Common.visible(it) }
            (binding.adView.priceView as TextView).text =
                nativeAd.price
        }

        if (nativeAd.store == null) {
            binding.adView.storeView?.let { Common.invisible(it) }
        } else {
            binding.adView.storeView?.let { Common.visible(it) }
            (binding.adView.storeView as TextView).text =
                nativeAd.store
        }

        if (nativeAd.starRating == null) {
            binding.adView.starRatingView?.let { Common.invisible(it) }
        } else {
            (binding.adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            binding.adView.starRatingView?.let { Common.visible(it) }
        }

        if (nativeAd.advertiser == null) {
            binding.adView.advertiserView?.let { Common.invisible(it) }
        } else {
            (binding.adView.advertiserView as TextView).text =
                nativeAd.advertiser
            binding.adView.advertiserView?.let { Common.visible(it) }
        }

        binding.adView.nativeAd = nativeAd
        nativeAd.mediaContent?.videoController
    }


    /**
     * Does not notify the RecyclerView, so rows already on screen stay until the next notify.
     */
    fun clear() {
        photoList.clear()
    }

    /**
     * Redrawing every row also resets each visible checkbox from its item's flag.
     */
    fun clearSelection() {
        for (item in photoList) {
            item.ischeck = false
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call, in list order, by scanning every entry; the result is empty
     * when nothing is checked or the list is empty.
     */
    fun getCheckedItem(): ArrayList<SuperPhotoList> {
        val arrayList = ArrayList<SuperPhotoList>()
        if (photoList.isNotEmpty()) {
            for (itemImg in photoList) {
                if (itemImg.ischeck) {
                    arrayList.add(itemImg)
                }
            }
        }
        return arrayList
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Ad rows take up real slots in photoList, so positions count ads too. isAds()
        // alone decides the view type.
        return if (photoList[position].isAds()) itemAd else itemData
    }

    /**
     * Builds a new AdLoader on every bind, so an ad row that scrolls back into view requests a new
     * ad. The callback fills the holder captured here, whatever row that holder shows by the time
     * the ad arrives.
     */
    fun loadAd(holder: AdViewHolder, adsId: String) {
        val builder = AdLoader.Builder(dContext, adsId)

        builder.forNativeAd { ad ->
            if (dContext.isDestroyed || dContext.isFinishing || dContext.isChangingConfigurations) {
                ad.destroy()
                return@forNativeAd
            }
            // Destroy this row's previous ad before replacing it; each ad row holds its own.
            holder.currentNativeAd?.destroy()
            holder.currentNativeAd = ad
            populateNativeAdView(ad, holder)
        }
        // Ad video starts with sound on.
        val videoOptions =
            VideoOptions.Builder().setStartMuted(false).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(
            object : AdListener() {
                // A failure is only logged; the ad view keeps whatever visibility it already had.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val error =
                        """
           domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
          """.trimIndent()
                    Log.e("TAG", "onAdFailedToLoad: $error")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The whole ad view becomes visible only once an ad has loaded.
                    Common.visible(holder.binding.adView)
                }
            }
        ).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type was set from getItemViewType for this position. Ad rows never
        // read their photoList entry.
        if (holder.itemViewType == itemData) {
            val viewHolder = holder as ViewHolder
            viewHolder.onBind(photoList[position])
        } else {
            val viewHolder = holder as AdViewHolder
            loadAd(viewHolder, adsId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than itemAd becomes a photo row.
        return if (viewType == itemAd) {
            val binding = NativeadItemTestBinding.inflate(
                LayoutInflater.from(dContext), parent, false
            )
            AdViewHolder(binding)
        } else {
            val binding = ListItemImageBinding.inflate(LayoutInflater.from(dContext), parent, false)
            ViewHolder(binding)
        }
    }

    fun showCheckBox() {
        isVisibleCheckbox = !isVisibleCheckbox
    }

    /**
     * Copies the entries into a fresh list, so later changes to the caller's list don't alter the
     * rows. The item objects are shared, so ischeck changes are visible in the caller's items.
     */
    fun updateData(arrayList: ArrayList<SuperPhotoList>, isFolderUnLock: Boolean) {
        photoList = ArrayList()
        photoList.addAll(arrayList)
        this.isFolderUnLock = isFolderUnLock
        notifyDataSetChanged()
    }

    /**
     * Keeps the ad currently shown in this row so the next load can destroy it.
     */
    class AdViewHolder(val binding: NativeadItemTestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var currentNativeAd: NativeAd? = null
    }

    /**
     * Inner, so binding can read the adapter's list, selection mode and callbacks.
     */
    inner class ViewHolder(val binding: ListItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun onBind(superPhotoList: SuperPhotoList) {
            setData(binding, superPhotoList)
        }

        private fun setData(binding: ListItemImageBinding, superPhotoList: SuperPhotoList) {

            Log.e("TAG", "setData:hidestatus12333 ${superPhotoList.isHideStatus}", )
            // Only isHideStatus 1 shows the lock badge; every other value hides it.
            if (superPhotoList.isHideStatus == 1) {
                Common.visible(binding.imgLockImage)
            } else {
                Common.gone(binding.imgLockImage)
            }

            // Both listener methods return false, so Glide still sets the drawable or shows its
            // failure result on the ImageView itself.
            Glide.with(dContext).load(superPhotoList.file)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e("TAG", "onLoadFailed: $absoluteAdapterPosition")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(binding.ivImage)

            // Any file whose extension is not an image type is treated as a video
            superPhotoList.file?.absolutePath?.let {
                if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension.lowercase())
                        ?.startsWith("image/") == true
                ) {
                    Common.gone(binding.ivPlayvideo)
                } else {
                    Common.visible(binding.ivPlayvideo)
                }
            }

            // With selection mode off, binding any row unchecks every checked item and reports
            // those same items. For example, if A and B were checked, binding row C sets both
            // flags to false and calls onItemSelect with [A, B].
            if (isVisibleCheckbox) {
                Common.visible(binding.checkbox)
            } else {
                val checkedItem = getCheckedItem()
                for (i in checkedItem) {
                    i.ischeck = false
                }
                onItemSelect?.invoke(checkedItem)
                Common.gone(binding.checkbox)
            }
            // Setting the listener before isChecked below matters: a recycled view's old listener
            // is replaced first, so the write below updates this row's item rather than the item
            // the view showed before. That write fires the listener and reports the current
            // selection.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (absoluteAdapterPosition < photoList.size) {
                    Log.e(
                        "TAG",
                        "onBindViewHolder: ${superPhotoList.ischeck} -- $absoluteAdapterPosition"
                    )
                    superPhotoList.ischeck= isChecked
                    onItemSelect?.invoke(getCheckedItem())
                }
            }
            binding.checkbox.isChecked = superPhotoList.ischeck

            binding.llPhotos.setOnClickListener {
                // Throws if file is null, unlike the play-icon check above, which leaves the icon
                // unchanged for a null file. Uses the same extension test, so the play icon and the
                // opened viewer always agree.
                if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(superPhotoList.file!!.extension.lowercase())?.startsWith("image/") != true) {
                    dContext.startActivity(
                        Intent(dContext, VideoPlayerActivity::class.java).also {
                            it.putExtra("VIDEO_URI", superPhotoList.file?.absolutePath)
                        }
                    )
                } else {
                    dContext.startActivity(
                        Intent(dContext, PhotoviewrActivity::class.java).also {
                            it.putExtra("Image_uri", superPhotoList.file?.absolutePath)
                        }
                    )
                }
            }

            // The file is passed as it is, possibly null, to the download and unlock callbacks.
            binding.llDownload.setOnClickListener {
                onImgDownload?.invoke(superPhotoList.file)
            }

            binding.imgLockImage.setOnClickListener {
                onUnLockImage?.invoke(superPhotoList.file)
            }
        }

    }
}
