/*
 * Shows the saved bank entries in a two-column grid and lets the user open, add or delete them.
 * Entries are read from the session store as a JSON list through getListFromLocal, and getItemList
 * inserts full-width ad rows to build the grid list held in bankModel. Grid positions therefore
 * differ from stored positions, so storedIndex converts them before an entry is opened or removed.
 * Most taps go through loadAds first, which may show an interstitial and runs the action
 * afterwards.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.BankListAdapter
import com.welteno.photovault.databinding.ActivityBankListBinding
import com.welteno.photovault.databinding.BankBithdateBottomsheetDialogBinding
import com.welteno.photovault.model.BankModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.changeDrawableColor
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BankListActivity : BaseActivity(){
    /**
     * The grid list, with ad placeholders mixed in; it is not the stored list, and both the span
     * lookup and storedIndex read it.
     */
    var bankModel : ArrayList<BankModel> = ArrayList()
    var bankListAdapter: BankListAdapter?=null
    lateinit var activityBankListBinding: ActivityBankListBinding
    var ad_view: AdView? = null


    private fun clicklist() {

        activityBankListBinding.tvAddImage.setOnClickListener {
            loadAds {
                startActivity(
                    Intent(
                        this,
                        BankDetailActivity::class.java
                    )
                )
            }
        }

        activityBankListBinding.ivBack.setOnClickListener {

            loadAds {
                startActivity(
                    Intent(
                        this,
                        DashboardActivity::class.java
                    )
                )

            }

        }

        activityBankListBinding.ivDelete.setOnClickListener {
        }
        // The label is set from the adapter's isVisibleCheckbox after showCheckBox runs, so it
        // shows whatever state the adapter ends in.
        activityBankListBinding.tvAselect.setOnClickListener {
            loadAds{

                bankListAdapter?.showCheckBox()
                if (bankListAdapter!!.isVisibleCheckbox) {
                    activityBankListBinding.tvAselect.setText(getString(R.string.deselect))
                } else {
                    activityBankListBinding.tvAselect.setText(getString(R.string.select))
                }

            }
        }
    }

    private fun deleteItem(pos: Int) {
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(getString(R.string.confirm_delete))
        builder.setMessage(getString(R.string.confirm_delete_photo))
        // Add the buttons
        builder.setPositiveButton(getString(R.string.yes)
        ) { dialog, id ->
            val list = getListFromLocal()
            // storedIndex reads bankModel while it still holds the grid list the user tapped in,
            // so this must run before bankModel is rebuilt. For the grid a, b, ad, c, d, position
            // 4 gives index 3, which is d.
            list.removeAt(storedIndex(pos))
            sessionmanager?.saveString(Constants.bankList, Gson().toJson(list))
            // The grid is rebuilt from storage rather than edited in place, because removing an
            // entry can move where the ad rows fall.
            bankModel = getItemList()
            bankListAdapter?.updateData(bankModel)
        }
        builder.setNegativeButton(getString(R.string.no)
        ) { dialog, id -> }

        builder.setIcon(
            changeDrawableColor(
                ContextCompat.getDrawable(this, R.drawable.ic_delete),
                ContextCompat.getColor(this, R.color.black)
            )
        )
        val dialog = builder.show()
        // getButton is called only after show(), since the dialog's buttons exist only once it is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(Color.BLACK)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(Color.BLACK)

    }

    /**
     * Builds the grid list from the stored list with an ad placeholder before the stored entries
     * 2, 4, 6…: five stored entries a..e give a, b, ad, c, d, ad, e.
     */
    private fun getItemList(): ArrayList<BankModel> {
        val dataList = getListFromLocal()
        val mItems = ArrayList<BankModel>()
        var counter = 0
        for (item in dataList) {
            if (counter%2 == 0 && counter!=0){
                val bankModel= BankModel()
                bankModel.isAds=true
                mItems.add(bankModel)
            }
            mItems.add(item)
            counter++
        }
        return mItems
    }


    private fun getListFromLocal(): ArrayList<BankModel> {
        val bankList = sessionmanager?.getString(Constants.bankList)
        // A missing or empty stored string gives an empty list. The TypeToken keeps the element
        // type, so Gson builds BankModel objects.
        val data: ArrayList<BankModel> = if (bankList.isNullOrEmpty()) ArrayList() else Gson().fromJson(
            bankList, object : TypeToken<ArrayList<BankModel>>() {}.type
        )
        return data
    }



    private fun initialization() {
        bankModel = getItemList()

         val gridLayoutManager = GridLayoutManager(this, 2)
         // The lookup reads the bankModel field each time it is called, so it follows later
         // reassignments. Ad rows span both columns and entries take one.
         gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
             override fun getSpanSize(position: Int): Int {
                 return if (bankModel[position].isAds) 2 else 1
             }
         })

        activityBankListBinding.recyclerViewNotes.layoutManager=gridLayoutManager
        activityBankListBinding.recyclerViewNotes.addItemDecoration(SpacingItemDecoration(2, Common.dpToPx(this, 15), true));


         var storedAdUnitId = sessionmanager?.getString("NativeBanner")
         // The ad unit id saved under "NativeBanner" is used when it is non-empty; otherwise the
         // fixed id below is passed to the adapter.
         val adUnitId = if (storedAdUnitId.isNullOrEmpty()) {
             "ca-app-pub-3940256099942544/2247696110"
         } else {
             sessionmanager?.getString("NativeBanner") ?: ""
         }


        bankListAdapter = BankListAdapter(
            this, adUnitId,
            bankModel,
            object : BankListAdapter.ItemClick {

                override fun clickData(possition: Int) {
                    loadAds {
                        itemClick(possition)
                    }

                }

                override fun onMoreClick(
                    title: String,
                    pos: Int,
                    bankModel: BankModel
                ) {
                    loadAds {
                        openItemMenu(title, bankModel, pos)
                    }

                }

                override fun inDelete(title: String, pos: Int, bankModel: BankModel) {}
                override fun inUpdate(title: String, pos: Int, bankModel: BankModel) {}

            })

        activityBankListBinding.recyclerViewNotes.adapter = bankListAdapter
    }

    // The index in the stored list of a grid position: the ad rows before it are left out.
    private fun storedIndex(pos: Int) = pos - bankModel.take(pos).count { it.isAds }

    fun itemClick(position: Int) {

        var intent = Intent(this, CreateBankActivity::class.java)
        // CreateBankActivity receives the index in the stored list, not the grid position.
        intent.putExtra("position", storedIndex(position))
        startActivity(intent)
    }

    fun openItemMenu(title: String, bankModel: BankModel, pos: Int) {

        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the sheet cannot be cancelled, only Delete or Cancel closes it.
        dialog.setCancelable(false)
        val bankBithdateBottomsheetDialogBinding =
            BankBithdateBottomsheetDialogBinding.inflate(layoutInflater)
        dialog.setContentView(bankBithdateBottomsheetDialogBinding.root)
        bankBithdateBottomsheetDialogBinding.txtDelete.setOnClickListener {

            // This opens the confirmation dialog. The entry is removed only if the user answers
            // yes there.
            deleteItem(pos)
            dialog.dismiss()

        }


        bankBithdateBottomsheetDialogBinding.txtCancel.setOnClickListener {
            dialog.dismiss()

        }


        dialog.show()

    }

    /**
     * Runs callback, sometimes after an interstitial. An ad is shown only when the saved counter
     * has reached Constants.interstitialAdCounterValue, BuildConfig.isLoadAds is set, the device
     * is online and an "Interstitial" unit id is saved. Otherwise callback runs at once.
     */
    fun loadAds(callback:()->Unit){
        val adUnitId = sessionmanager?.getString("Interstitial")

        var interstitialCounterValue =sessionmanager?.getInteger(Constants.interstitialAdCounter)?:0
        if (interstitialCounterValue >= Constants.interstitialAdCounterValue){
            if( BuildConfig.isLoadAds) {
                if (Common.isConnectedToInternet(this) && !adUnitId.isNullOrEmpty()) {
                    this.showInterstitial(object : adCallbackInterface {
                        // In the ad path, the action waits until the ad is closed, and the counter
                        // is reset to 0 only then.
                        override fun onAdClosed() {
                            callback.invoke()
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
                        }
                    })

                }else{
                    callback.invoke()
                }
            }else{
                callback.invoke()
            }
        }else{
            callback.invoke()
        }
        // This increment is saved straight away on every path. When an ad was shown, the later
        // reset to 0 in onAdClosed overwrites it.
        interstitialCounterValue++
        sessionmanager?.saveInteger(Constants.interstitialAdCounter,interstitialCounterValue)

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBankListBinding= ActivityBankListBinding.inflate(LayoutInflater.from(this))
        setContentView(activityBankListBinding.root)
        // initialization must run before clicklist, because the select handler dereferences
        // bankListAdapter with !!.
        initialization()
        clicklist()
    }

    override fun onPause() {
        super.onPause()
        ad_view?.destroy()
        // mMyApp is given this activity as its current activity.
        mMyApp?.setCurrentActivity(this)

    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded from storage so that entries saved by other screens appear. The
        // field and the adapter both get freshly built lists, so the span lookup and the adapter
        // agree on which positions are ad rows.
        bankModel = getItemList()
        bankListAdapter?.bankModel = getItemList()
        bankListAdapter?.notifyDataSetChanged()

    }
}
