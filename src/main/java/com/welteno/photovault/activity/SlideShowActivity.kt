/*
 * Plays an automatic slideshow of the images in one folder, with a banner ad. onCreate reads the
 * folder from the "path" extra and opens SqliteDatabase. getAllListofFolder then collects the jpg,
 * png and jpeg files that pass a hide-status check, attaches SlideShowAdapter over that list and
 * starts a timer that advances one page every 5 seconds. The timer is a self-reposting Runnable on
 * the main-thread Handler and is removed in onDestroy. The adapter reads fileList directly, so the
 * list is filled before the adapter is attached.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.databinding.ActivitySlideShowBinding
import com.welteno.photovault.databinding.SlideShowPagerItemBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.ViewPagerAnimation
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.io.File
import java.util.Locale

class SlideShowActivity : BaseActivity() {
    lateinit var binding: ActivitySlideShowBinding
    var fileList = ArrayList<File>()
    var path: String = ""
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    lateinit var sqlDb: SqliteDatabase
    var ad_view: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlideShowBinding.inflate(
            LayoutInflater.from(
                this@SlideShowActivity
            )
        )
        setContentView(binding.root)
        if (intent.hasExtra("path")) {
            path = intent.getStringExtra("path").toString()
        }
        sqlDb = SqliteDatabase(this)
        getAllListofFolder()
        bannerAd()
    }

    private fun bannerAd() {
        Common.visible(binding.tvAdsLoadingBanner)
        if (BuildConfig.isLoadAds) {
            var bannerid: String? = null
            // Falls back to a fixed unit id when the stored "Banner" value is null or empty.
            if (sessionmanager?.getString("Banner").isNullOrEmpty()) {
                bannerid = "ca-app-pub-3940256099942544/6300978111"
            } else {
                bannerid = sessionmanager?.getString("Banner")
            }
            Log.e("TAG", "bannerAd: bannerid $bannerid")
            ad_view = AdView(this)
            ad_view?.setAdSize(AdSize.BANNER)
            ad_view?.adUnitId = bannerid.toString()
            // The ad is requested and added to the layout only when the device is online;
            // otherwise the loading label stays visible.
            if (Common.isConnectedToInternet(this) && !bannerid.isNullOrEmpty()) {
                val adRequest = AdRequest.Builder().build()
                ad_view?.loadAd(adRequest)
                binding.llAdView.addView(ad_view)
                // On a successful load the ad area is shown and the loading label is hidden; on a
                // failed load only the message is logged.
                ad_view?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.e("Banner", "onAdFailedToLoad: " + adError.message)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Common.visible(binding.rlAds)
                        Common.gone(binding.tvAdsLoadingBanner)
                    }
                }
            }

        }

    }

    private fun startAutoSlider(count: Int) {
        runnable = Runnable {
            var position = binding.vpSlideShow.currentItem
            position +=1
            // Wraps to the first page after the last one: with count 4, page 3 becomes 4 and is
            // reset to 0.
            if (position >= count) position = 0
            binding.vpSlideShow.setCurrentItem(position)
            // Reposts itself so the slider keeps advancing every 5 seconds until onDestroy removes
            // the callback.
            handler.postDelayed(runnable!!, 5000)
        }
        // The first advance also waits 5 seconds, so the first image is shown for the full
        // interval.
        handler.postDelayed(runnable!!, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slides stop advancing with the screen gone.
        runnable?.let { handler.removeCallbacks(it) }
    }
    inner class SlideShowAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page is keyed by its root view, which is the value instantiateItem returns.
            return view == `object`
        }

        override fun getCount(): Int = fileList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = SlideShowPagerItemBinding.inflate(
                LayoutInflater.from(this@SlideShowActivity),
                container,
                false
            )
            // Glide loads the image from the file into the newly inflated page.
            Glide.with(this@SlideShowActivity).load(fileList[position]).into(binding.ivPhotos)
            container.addView(binding.root)
            return binding.root

        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same root view that instantiateItem added.
            container.removeView(`object` as View)
        }
    }

     fun getAllListofFolder() {
        val files = File(path).listFiles()
        files?.forEach {
            // The extension check is case-insensitive and looks only at the end of the name, so
            // "photo.JPG" passes.
            if (it.isFile && (it.name.lowercase(Locale.ROOT)
                    .endsWith("jpg") || it.name.lowercase(Locale.ROOT)
                    .endsWith("png") || it.name.lowercase(Locale.ROOT)
                    .endsWith("jpeg"))) {
                val path = it.absolutePath
                // A file with an empty result is skipped; otherwise the result is read at indexes
                // 0 and 1, and the file is kept only when both values are 0.
                val fileStatus = sqlDb.checkHideStatus(path)
                if (fileStatus.isEmpty()) {
                    // this file not in database
                } else if (fileStatus[0] == 0 && fileStatus[1] == 0) {
                    // this file hide status false
                    fileList.add(it)
                }
            }
        }
        // With no matching files the pager gets no adapter and no timer starts, so runnable stays
        // null and onDestroy has nothing to remove.
        if (fileList.isNotEmpty()) {
            binding.vpSlideShow.adapter = SlideShowAdapter()
            binding.vpSlideShow.setPageTransformer(true, ViewPagerAnimation())
            startAutoSlider(fileList.size)
        }
    }
}
