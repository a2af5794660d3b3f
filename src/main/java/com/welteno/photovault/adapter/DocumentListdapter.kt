/*
 * Lists documents in a RecyclerView, mixing document rows with native ad rows, chosen per entry by
 * its isAds flag. Document rows show the name, a size-and-date line, a lock icon for hidden
 * entries and an optional selection checkbox. Tapping a row opens the file in an in-app viewer or
 * hands it to another app. Selection lives in each entry's ischeck field and is reported through
 * PhotoSelection; downloads and unlocks go to the two optional callbacks. Ad rows request a fresh
 * native ad on every bind and fill the SuperImageListAdapter.AdViewHolder layout.
 */
package com.welteno.photovault.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.R
import com.welteno.photovault.databinding.NativeadItemTestBinding
import com.welteno.photovault.documentViewr.DOCViewer
import com.welteno.photovault.documentViewr.TextViewer
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.example.photovideolocker.model.SuperDocumentList
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * dContext must be an Activity: ad loading checks isDestroyed, isFinishing and
 * isChangingConfigurations on it, and rows start activities from it. updateData replaces
 * documentList.
 */
class DocumentListdapter(
    var dContext: Activity,
    var adsId: String,
    var documentList: ArrayList<SuperDocumentList>,
    var photoSelection: PhotoSelection
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes from getItemViewType; onCreateViewHolder and onBindViewHolder branch on
     * them, so the two values must differ.
     */
    var itemData = 1
    var itemAd = 0
    /**
     * While false, every document bind unchecks all entries and reports this through onItemSelect;
     * showCheckBox flips it.
     */
    var isVisibleCheckbox = false

    /**
     * Optional callbacks; while null, taps on the lock icon or download area do nothing. They
     * receive the entry's file, which may be null.
     */
    var onUnLockImage: ((File?) -> Unit)? = null
    var onDocDownload: ((File?) -> Unit)? = null

    /**
     * Each view is looked up once per holder and kept nullable, so binding uses safe calls and a
     * layout without one of these ids still binds.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvFilename: TextView? = itemView.findViewById(R.id.tvFilename)
        var tv_size: TextView? = itemView.findViewById(R.id.tv_size)
        var checkBox: CheckBox? = itemView.findViewById(R.id.checkbox)
        var ivDownload: LinearLayout? = itemView.findViewById(R.id.llDownload)
        var imgMore: AppCompatImageView? = itemView.findViewById(R.id.imgMore)
        var imgLockImage: ImageView? = itemView.findViewById(R.id.imgLockImage)
    }

    /**
     * Entries with isAds map to itemAd (0); all others map to itemData (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (documentList[position].isAds) {
            itemAd
        } else
            itemData
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * Ad rows use SuperImageListAdapter.AdViewHolder, and onBindViewHolder casts to that same
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemAd) {
            val adViewsLayout = NativeadItemTestBinding.inflate(
                LayoutInflater.from(dContext),
                parent,
                false
            )
            return SuperImageListAdapter.AdViewHolder(adViewsLayout)
        } else {
            val layoutView =
                LayoutInflater.from(dContext).inflate(R.layout.item_documentlist, parent, false)
            return ViewHolder(layoutView)
        }
    }


    /**
     * The adapter gets a new list, so later adds or removes on the caller's list don't reach it.
     * The entries are shared, though, so ischeck changes are seen on both sides.
     */
    fun updateData(arrayList: ArrayList<SuperDocumentList>) {
        documentList = ArrayList()
        documentList.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Listeners read holder.absoluteAdapterPosition when they fire, not the bound position, so a
     * row that moved still acts on its current entry.
     */
    override fun onBindViewHolder(holderUp: RecyclerView.ViewHolder, position: Int) {
        if (holderUp.itemViewType == itemData) {
            val holder = holderUp as ViewHolder

            Log.e("TAG", "setData:hidestatus12333 ${documentList[holder.absoluteAdapterPosition].isHideStatus}")
            // Only an isHideStatus of 1 shows the lock icon; any other value hides it.
            if (documentList[holder.absoluteAdapterPosition].isHideStatus == 1) {
                holder.imgLockImage?.let { Common.visible(it) }
            } else {
                holder.imgLockImage?.let { Common.gone(it) }
            }

            holder.tvFilename?.text = documentList[holder.absoluteAdapterPosition].filename
            if (isVisibleCheckbox) {
                holder.checkBox?.let { Common.visible(it) }
            } else {
                // The entries just unchecked are passed to onItemSelect; once nothing is checked,
                // later binds pass an empty list.
                val checkedItems = getCheckedItem()
                for (i in checkedItems.indices) {
                    checkedItems[i].ischeck = false
                }
                photoSelection.onItemSelect(checkedItems)

                holder.checkBox?.let { Common.gone(it) }
            }
            try {
                // The stored size is in bytes (File.length)
                val bytes: Long = documentList[holder.absoluteAdapterPosition].size ?: 0
                // Each unit divides the previous one by 1024.
                val kb = bytes.toDouble() / 1024
                val mb = kb / 1024
                val gb = mb / 1024
                val tb = gb / 1024
                val df = DecimalFormat("##.##")
                val res: String
                res = if (tb > 1) {
                    df.format(tb) + "TB"
                } else if (gb > 1) {
                    df.format(gb) + "GB"
                } else if (mb > 1) {
                    df.format(mb) + "MB"
                } else {
                    // Sizes of 1024 KB or less stay in KB, because each step needs a value above
                    // 1. For example, 2048 bytes give "2KB" and 2621440 give "2.5MB". A null size
                    // shows as "0KB".
                    df.format(kb) + "KB"
                }
                Log.e("TAG", "onBindViewHolder:size $bytes")
                // file_date must be non-null. Otherwise the !! throws and the catch below leaves
                // the whole size line blank.
                holder.tv_size?.setText(res
                  + " " +DateFormate(documentList[holder.absoluteAdapterPosition].file_date!!) )
            } catch (e: Exception) {
                holder.tv_size?.setText("")
            }

            // Setting isChecked can fire the listener left from this holder's previous bind. That
            // listener reads the current position, so it writes the same value back and reports
            // the selection again.
            holder.checkBox?.isChecked =
                documentList[holder.absoluteAdapterPosition].ischeck
            // Each toggle stores the new state on the entry and reports the full checked set, not
            // only the changed entry.
            holder.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                documentList[holder.absoluteAdapterPosition].ischeck = isChecked
                photoSelection.onItemSelect(getCheckedItem())
            }

            // The entry's file must be non-null; its absolute path decides how the document is
            // opened.
            holder.itemView.setOnClickListener {
                GotoViewDocument(
                    documentList[holder.absoluteAdapterPosition].file?.absolutePath.toString(),
                    documentList[holder.absoluteAdapterPosition].file!!
                )
            }

            holder.ivDownload?.setOnClickListener {
                onDocDownload?.invoke(
                    documentList[holder.absoluteAdapterPosition].file
                )
            }

            // The listener gets the displayed file name, the row's current position and its entry.
            holder.imgMore?.setOnClickListener {


                photoSelection.onMoreClick(
                    holder.tvFilename?.text.toString(),
                    holder.absoluteAdapterPosition,
                    documentList[holder.absoluteAdapterPosition]
                )
            }

            holder.imgLockImage?.setOnClickListener {

                onUnLockImage?.invoke(
                    documentList[holder.absoluteAdapterPosition].file
                )
            }

        } else {
            // A new ad is requested on every bind, so an ad row that scrolls back into view loads
            // another ad.
            val holderAd = holderUp as SuperImageListAdapter.AdViewHolder
            loadAd(holderAd, adsId)
        }
    }

    /**
     * The row's adView becomes visible only in onAdLoaded. A failed load only writes a log and
     * leaves the row as it was.
     */
    fun loadAd(holderAd: SuperImageListAdapter.AdViewHolder, adsId: String) {

        val builder = AdLoader.Builder(dContext, adsId)
        builder.forNativeAd { unifiedNativeAd ->

            if (dContext.isDestroyed || dContext.isFinishing || dContext.isChangingConfigurations) {
                unifiedNativeAd.destroy()
                return@forNativeAd
            }

            // Each ad row keeps its own native ad. A load destroys only the one this row showed
            // before.
            holderAd.currentNativeAd?.destroy()
            holderAd.currentNativeAd = unifiedNativeAd

            populateNativeAdView(unifiedNativeAd, holderAd)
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
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(
                    "TAG",
                    "onAdFailedToLoad: " + "domain: " + adError.domain + ", code: " + adError.code + ", " + "message: " + adError.message + "\""
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Common.visible(holderAd.binding.adView)
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    class AdViewHolder(val binding: NativeadItemTestBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    interface PhotoSelection {
        fun onItemSelect(arrayList: ArrayList<SuperDocumentList>)
        fun onMoreClick(title: String, pos: Int, superDocumentList: SuperDocumentList)
    }

    /**
     * Each asset view is registered with the NativeAdView first and then filled from the ad;
     * setNativeAd comes last.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, holderAd: SuperImageListAdapter.AdViewHolder) {
        holderAd.binding.apply {
            adView.mediaView = adMedia
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction
            adView.iconView = adAppIcon
            adView.priceView = adPrice
            adView.starRatingView = adStars
            adView.storeView = adStore
            adView.advertiserView = adAdvertiser

            (adView.headlineView as TextView).text = nativeAd.headline
            // An ad without media content leaves the media view empty.
            nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

            // A missing text asset, price, store, rating or call to action is made invisible, so
            // it keeps its space in the layout. A missing icon is made gone.
            if (nativeAd.body == null) {
                adView.bodyView?.let { Common.invisible(it) }
            } else {
                adView.bodyView?.let { Common.visible(it) }
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.let { Common.invisible(it) }
            } else {
                adView.callToActionView?.let { Common.visible(it) }
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adView.iconView?.let { Common.gone(it) }
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.let { Common.visible(it) }
            }

            if (nativeAd.price == null) {
                adView.priceView?.let { Common.invisible(it) }
            } else {
                adView.priceView?.let { Common.visible(it) }
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.let { Common.invisible(it) }
            } else {
                adView.storeView?.let { Common.visible(it) }
                (adView.storeView as TextView).text = nativeAd.store
            }

            if (nativeAd.starRating == null) {
                adView.starRatingView?.let { Common.invisible(it) }
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView?.let { Common.visible(it) }
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.let { Common.invisible(it) }
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.let { Common.visible(it) }
            }

            // This is called after every asset view is filled, so the registered views already
            // hold this ad's content.
            adView.setNativeAd(nativeAd)

            nativeAd.mediaContent?.videoController

        }
    }

    /**
     * Hiding the checkboxes again leads each rebound row to clear every selection through
     * onBindViewHolder.
     */
    fun showCheckBox() {
        isVisibleCheckbox = !isVisibleCheckbox
        notifyDataSetChanged()
    }

    /**
     * date is milliseconds since the epoch. The result is a two-digit day, the short month name
     * and a four-digit year in the device locale, and a new formatter is built on each call.
     */
    fun DateFormate(date: Long): String? {
        val dateFormat =
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * This clears ischeck on every entry but does not call onItemSelect, so the caller must reset
     * its own selection state.
     */
    fun clearSelaction() {
        for (i in 0 until documentList.size) {
            documentList[i].ischeck = false
        }
        notifyDataSetChanged()
    }

    /**
     * This returns a new list of the checked entries in list order; it is empty when nothing is
     * checked.
     */
    fun getCheckedItem(): java.util.ArrayList<SuperDocumentList> {
        val list: java.util.ArrayList<SuperDocumentList> =
            java.util.ArrayList()
        if (!documentList.isNullOrEmpty()) {
            for (i in 0 until documentList.size) {
                if (documentList[i].ischeck) {
                    list.add(documentList[i])
                }
            }
        }
        return list
    }

    /**
     * ext is the text after the last dot in the whole path and is compared case-sensitively. For
     * example, ".../report.pdf" gives "pdf", but ".../report.PDF" gives "PDF" and goes to the
     * external-app branch. A path without a dot uses the whole path as ext.
     */
    private fun GotoViewDocument(filepath: String, file: File) {
        val ext = filepath.substring(filepath.lastIndexOf(".") + 1)
        Log.e("TAG", "GotoViewDocument:my ext $ext")
        // The PDF and text viewers both get the path in the "file" extra; only the PDF viewer also
        // gets isPDF set to true.
        if (ext == "pdf") {

            val intent = Intent(dContext, DOCViewer::class.java)
            intent.putExtra("file", filepath)
            intent.putExtra("isPDF", true)
            dContext.startActivity(intent)

        } else if (Constants.txt_ext.contains(ext)) {
            val intent = Intent(dContext, TextViewer::class.java)
            intent.putExtra("file", filepath)
            dContext.startActivity(intent)
        } else {
            val mime: MimeTypeMap = MimeTypeMap.getSingleton()
            val intent = Intent(Intent.ACTION_VIEW)
            // For an extension MimeTypeMap doesn't know, myMime is null and the intent carries no
            // type.
            val myMime = mime.getMimeTypeFromExtension(ext)
            try {
                // The authority is the package name, so a FileProvider with that authority
                // covering the file's folder must be declared. Otherwise getUriForFile throws
                // IllegalArgumentException, which the catch below shows as the same toast.
                val uri: Uri = FileProvider.getUriForFile(
                    dContext,
                    dContext.packageName,
                    file
                )
                intent.setDataAndType(uri, myMime)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The receiving app needs this read grant to open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                dContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("TAG", "GotoViewDocument:1 ${e.message}")
                Toast.makeText(dContext, "No app found in device", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e("TAG", "GotoViewDocument:11 ${e.message}")
                Toast.makeText(dContext, "No app found in device", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
