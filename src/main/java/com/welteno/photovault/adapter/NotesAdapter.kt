/*
 * Shows note files in a RecyclerView and mixes in rows that display Google native ads. updateList
 * replaces the backing noteFiles, and getItemViewType makes each entry a note row or an ad row
 * depending on whether its File path is empty. Note rows read each file's name, text and
 * modification time at bind time, then route taps to the DeleteClick listener or to
 * CreateNotesActivity. Ad rows start a new ad request on every bind, and populateNativeAdView
 * fills the holder's views when the ad arrives.
 */
package com.welteno.photovault.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.welteno.photovault.activity.CreateNotesActivity
import com.welteno.photovault.utils.Common
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity inflates rows, starts the editor and backs the AdLoader, adsId is the ad unit
 * passed to every load, and clicklistener receives taps on a row's more icon.
 */
class NotesAdapter(
    dContext: Activity,
    adsId: String, clicklistener: DeleteClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row backgrounds cycle through these four colors by adapter position.
     */
    var backgroundColors = arrayOf("#ECB1C0", "#F1D2AE", "#81DBE8", "#B1ECC2")
    /**
     * Backing list; an entry whose path is empty stands for an ad slot rather than a note file.
     */
    var noteFiles: ArrayList<File> = ArrayList()
    var dContext: Activity
    var clicklistener: DeleteClick
    /**
     * View type codes (ad 0, note 1), shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    var itemAd = 0
    var adsId = ""
    var itemData = 1

    init {
        this.dContext = dContext
        this.clicklistener = clicklistener
        this.adsId = adsId
    }

    /**
     * Holder for a note row; views are looked up once, and each is nullable because findViewById
     * returns null when the id is missing from the layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvnotes: TextView? = null
        var tv_filetext: TextView? = null
        var tv_date: TextView? = null
        var llnotes: LinearLayout? = null
        var imgMore: AppCompatImageView? = null
        var lout_bg: LinearLayout? = null
        var mainlayout: LinearLayout? = null


        init {
            tvnotes = view.findViewById(R.id.txtNotes)
            tv_filetext = view.findViewById(R.id.tv_filetext)
            tv_date = view.findViewById(R.id.tv_date)
            llnotes = view.findViewById(R.id.llNotes)
            imgMore = view.findViewById(R.id.imgMore)
            lout_bg = view.findViewById(R.id.lout_bg)
            mainlayout = view.findViewById(R.id.mainlayout)
        }
    }

    /**
     * Holder for an ad row; currentNativeAd is the ad now shown in it, kept so it can be destroyed
     * when a newer ad replaces it.
     */
    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adView = view.findViewById<NativeAdView>(R.id.adView)
        var adMedia = view.findViewById<MediaView>(R.id.ad_media)
        var adPrice = view.findViewById<TextView>(R.id.ad_price)
        var adStore = view.findViewById<TextView>(R.id.ad_store)
        var adHeadline = view.findViewById<TextView>(R.id.ad_headline)
        var adHeader = view.findViewById<ConstraintLayout>(R.id.header)
        var adBody = view.findViewById<TextView>(R.id.ad_body)
        var adCallToAction = view.findViewById<AppCompatButton>(R.id.ad_call_to_action)
        var adAppIcon = view.findViewById<ImageView>(R.id.ad_app_icon)
        var adAdvertiser = view.findViewById<TextView>(R.id.ad_advertiser)
        var adStars = view.findViewById<RatingBar>(R.id.ad_stars)
        var currentNativeAd: NativeAd? = null


    }

    // Reads the file into a string, decoded as UTF-8 (as the notes are written).
    private fun getFileContent(targetFilePath: String): String {
        val file = File(targetFilePath)
        var data: StringBuilder? = null
        var instream: FileInputStream? = null
        instream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e("", "" + Unit)
            null
        }
        // A file that cannot be opened, or an empty one, leaves data null and returns "".
        while (instream != null && instream.available() > 0) {
            if (data == null) data = java.lang.StringBuilder()
            // readBytes drains the stream to its end, so available() then returns 0 and the loop
            // ends after one pass.
            data.append(String(instream.readBytes(), Charsets.UTF_8))
        }
        val retVal = if (data != null) data.toString() else ""
        try {
            // If the file could not be opened, instream is null and this throws; the catch below
            // logs it and the empty string is still returned.
            instream!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("", "" + Unit)
        }
        return retVal
    }

    fun DateFormate(date: Long): String? {

        // Day, abbreviated month, year, then 12-hour time with the AM/PM marker after a colon,
        // using the device's default locale.
        val pattern = "dd MMM, yyyy hh:mm:a"
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(date)
    }

    override fun getItemCount(): Int {
        return noteFiles.size
    }


    /**
     * An empty path yields the ad type, any other path the note type.
     */
    override fun getItemViewType(position: Int): Int {
        Log.e("TAG", "getItemViewType:11 " + noteFiles[position].path?.isEmpty())
        return if (noteFiles[position].path != null && noteFiles[position].path!!.isNotEmpty()) itemData else itemAd
    }

    /**
     * Each call sends a new request for the given unit; the ad comes back through the forNativeAd
     * callback, and onAdLoaded only makes the row's ad view visible.
     */
    fun loadAd(holder: AdViewHolder, adsId: String) {
            val builder =
                AdLoader.Builder(dContext, adsId)
            builder.forNativeAd { nativeAd: NativeAd ->
                // Drop ads that arrive once the activity is going away.
                if (dContext.isDestroyed
                    || dContext.isFinishing || dContext.isChangingConfigurations
                ) {
                    nativeAd.destroy()
                    return@forNativeAd
                }
                // Each ad row keeps its newest ad. The one it replaces in this row is destroyed,
                // because every ad row bind starts a new load.
                holder.currentNativeAd?.destroy()
                holder.currentNativeAd = nativeAd
                populateNativeAdView(nativeAd, holder)
            }
            // Video ads start with sound on.
            val videoOptions =
                VideoOptions.Builder().setStartMuted(false).build()
            val adOptions =
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)
            val adLoader = builder.withAdListener(
                object : AdListener() {
                    // Failures are only logged, so the row's views keep whatever they showed
                    // before.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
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
                        Common.visible(holder.adView)
                    }
                }).build()
            adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        if (h.itemViewType == itemData) {
            val holder = h as ViewHolder
            val singleItem: File = noteFiles[position]
            // Drops the last four characters of the file name, e.g. "Shopping.txt" becomes
            // "Shopping"; a name shorter than four characters makes substring throw.
            holder.tvnotes?.text=singleItem.name.substring(0, singleItem.name.length - 4)
            // The whole file is read again on every bind through getFileContent.
            holder.tv_filetext?.text=getFileContent(singleItem.absolutePath)
            holder.tv_date?.text=DateFormate(singleItem.lastModified()).toString()

            // The callback gets the shown title, the position captured at bind time and the File
            // itself.
            holder.imgMore?.setOnClickListener{clicklistener.onMoreClick(holder.tvnotes?.text.toString(), position, singleItem)}

            // The editor is opened with the displayed title and formatted date string, not with
            // the File.
            holder.mainlayout!!.setOnClickListener {
                dContext.startActivity(CreateNotesActivity.getStartIntent(dContext,
                    holder.tvnotes?.text.toString(),holder.tv_date?.text.toString()))
            }
            // The color index is position modulo 4, so position 5 uses index 1; SRC_ATOP tints the
            // background drawable while keeping its shape.
            holder.lout_bg?.background?.setColorFilter(Color.parseColor(backgroundColors[position % backgroundColors.size]),
                PorterDuff.Mode.SRC_ATOP)
        } else {
            Log.e("TAG", "onBindViewHolder: adnativeyyee")
            // Every bind of an ad row requests a fresh ad, even when the holder already shows one.
            loadAd(h as AdViewHolder, adsId)
        }    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // The ad type inflates the native ad layout; any other type gets the note layout.
        return if (viewType == itemAd) {
            val view = LayoutInflater.from(dContext).inflate(R.layout.nativead_item_test, parent, false)
            AdViewHolder(view)
        } else {
            val view=LayoutInflater.from(dContext).inflate(R.layout.list_item_notes, parent, false)
            ViewHolder(view)
        }    }

    /**
     * Callbacks the hosting screen implements; this adapter calls onMoreClick from the more icon.
     */
    interface DeleteClick {
        fun inDelete(title: String, pos: Int)
        fun onMoreClick(title: String, pos: Int, file: File)
    }

    /**
     * remove(Object) drops the first entry equal to the one at position; File equality compares
     * paths, so with several empty-path ad entries the first of them is removed. Both a removal
     * notice and a full refresh follow.
     */
    fun removeitem(position: Int) {
        noteFiles.remove(noteFiles[position])
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    /**
     * Copies the given files into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call.
     */
    fun updateList(files: ArrayList<File>) {
        noteFiles.clear()
        noteFiles.addAll(files)
        notifyDataSetChanged()
    }

    /**
     * Registers each asset view with the NativeAdView, fills the assets the ad provides and hides
     * the ones it lacks, then binds the ad.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adViewHolder: AdViewHolder) {
        val nativeAdView = adViewHolder.adView

        // Set the media view.
        nativeAdView.mediaView = adViewHolder.adMedia

        // Set other ad assets.
        nativeAdView.headlineView = adViewHolder.adHeadline
        nativeAdView.bodyView = adViewHolder.adBody
        nativeAdView.callToActionView = adViewHolder.adCallToAction
        nativeAdView.iconView = adViewHolder.adAppIcon
        nativeAdView.priceView = adViewHolder.adPrice
        nativeAdView.starRatingView = adViewHolder.adStars
        nativeAdView.storeView = adViewHolder.adStore
        nativeAdView.advertiserView = adViewHolder.adAdvertiser

        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // An ad without media content leaves the media view empty.
        nativeAd.mediaContent?.let { nativeAdView.mediaView?.setMediaContent(it) }
        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.body == null) {
            nativeAdView.bodyView?.let { Common.invisible(it) }
        } else {
            nativeAdView.bodyView?.let { Common.visible(it) }
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView?.let { Common.invisible(it) }
        } else {
            nativeAdView.callToActionView?.let { Common.visible(it) }
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }
        // A missing icon is set to gone, so it frees its space, while the other missing assets go
        // invisible and keep theirs.
        if (nativeAd.icon == null) {
            nativeAdView.iconView?.let { Common.gone(it) }
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            nativeAdView.iconView?.let { Common.visible(it) }
        }
        if (nativeAd.price == null) {
            nativeAdView.priceView?.let { Common.invisible(it) }
        } else {
            nativeAdView.priceView?.let { Common.visible(it) }
            (nativeAdView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            nativeAdView.storeView?.let { Common.invisible(it) }
        } else {
            nativeAdView.storeView?.let { Common.visible(it) }
            (nativeAdView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            nativeAdView.starRatingView?.let { Common.invisible(it) }
        } else {
            (nativeAdView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            nativeAdView.starRatingView?.let { Common.visible(it) }
        }
        if (nativeAd.advertiser == null) {
            nativeAdView.advertiserView?.let { Common.invisible(it) }
        } else {
            (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            nativeAdView.advertiserView?.let { Common.visible(it) }
        }

        // Binds the ad to the view after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd)

        nativeAd.mediaContent?.videoController
    }

}
