/*
 * Shows the stored birthdate records in a two-column grid with ad placeholders mixed in, and lets
 * the user add, open or delete records. Records are kept as one JSON array in session storage
 * under Constants.birthDateList. getListFromLocal parses that array, and getItemList adds ad rows
 * to it; the resulting display list feeds the adapter on create, on resume and after a delete.
 * Grid positions count the ad rows, so storedIndex turns a position back into an index in the
 * stored array before an edit or delete. Most click actions run through loadAds, which runs them
 * either at once or after an interstitial closes.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.BirthdateAdapter
import com.welteno.photovault.databinding.ActivityBirthdateListBinding
import com.welteno.photovault.databinding.BankBithdateBottomsheetDialogBinding
import com.welteno.photovault.model.BirthdateModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BirthdateListActivity : BaseActivity() {
    lateinit var binding: ActivityBirthdateListBinding
    /**
     * Display list, ad rows included. It is replaced rather than changed in place, and the span
     * lookup reads it at call time, so it must match the list the adapter holds.
     */
    var birthdateModel = ArrayList<BirthdateModel>()
    var birthdateAdapter: BirthdateAdapter? = null
    lateinit var sqlDb: SqliteDatabase
    var ad_view: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBirthdateListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Asks for calendar access at startup only when the check fails; the answer arrives in
        // onRequestPermissionsResult.
        if (!checkPermissionCalender()) {
            requestPermissionCalender()
        }
        clicklist()
        initialization()
    }

    private fun initialization() {
        birthdateModel = getItemList()

        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // Ad rows span both columns, so [a, b, ad, c] lays out as rows a|b, ad, c.
                return if (birthdateModel[position].isAds) {
                    2
                } else {
                    1
                }
            }
        }
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.recyclerview.addItemDecoration(
            SpacingItemDecoration(
                2, Common.dpToPx(
                    this, 15
                ), true
            )
        )

        // Uses the stored native-banner ad unit ID, falling back to a fixed literal ID when none
        // is stored.
        birthdateAdapter = BirthdateAdapter(this, if (sessionmanager?.getString("NativeBanner")
                .isNullOrEmpty()
        ) "ca-app-pub-3940256099942544/2247696110" else sessionmanager?.getString("NativeBanner")
            ?: "", birthdateModel, object : BirthdateAdapter.OnClick {
            override fun itemClick(position: Int) {
                loadAds {
                    editItem(position)
                }
            }

            override fun onMoreClick(title: String, pos: Int, birthdateModel: BirthdateModel) {
                loadAds {
                    openItemMenu(title, birthdateModel, pos)
                }
            }
        })
        binding.recyclerview.adapter = birthdateAdapter
    }

    // The index in the stored list of a grid position: the ad rows before it are left out.
    private fun storedIndex(pos: Int) = pos - birthdateModel.take(pos).count { it.isAds }

    fun editItem(position: Int) {
        val i = Intent(this, EditBirthdateActivity::class.java)
        // The edit screen gets an index into the stored array, not the grid position. In [a, b,
        // ad, c, d], position 4 (d) has one ad row before it, so 3 is sent.
        i.putExtra("position", storedIndex(position))
        startActivity(i)
    }

    private fun deleteItem(pos: Int) {
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_photo))
            // Specifying a listener allows you to take an action before dismissing the dialog.
            // The dialog is automatically dismissed when a dialog button is clicked.
            .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The record's calendar events go with it.
                val list = getListFromLocal()
                // Rereads the stored array rather than the display list, because the index from
                // storedIndex refers to it. removeAt returns the removed record, and each of its
                // calendar event IDs goes to DeleteCalendarEntry. The trimmed array is then saved
                // and the grid is rebuilt from it.
                list.removeAt(storedIndex(pos)).calenderEventID.forEach { DeleteCalendarEntry(it) }
                sessionmanager?.saveString(Constants.birthDateList, Gson().toJson(list))
                birthdateModel = getItemList()
                birthdateAdapter?.updateData(birthdateModel)
            }
            .setNegativeButton(getString(R.string.no)) { _: DialogInterface?, _: Int -> }
            .setIcon(
                ContextCompat.getDrawable(this, R.drawable.ic_delete)
                    .changeDrawableColor(ContextCompat.getColor(this, R.color.black))
            )
        // The dialog buttons exist only after show(), so their colors are set afterwards.
        val alertDialog = builder.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALENDER_PERMISSION_REQUEST_CODE) {
            // Both read and write calendar access must be granted; if either is refused,
            // checkCalenderPermissionAgain runs.
            if (grantResults.isNotEmpty()) {
                val ReadCalender = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val WriteCalender = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (!ReadCalender || !WriteCalender) {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    checkCalenderPermissionAgain()
                }
            }
        }
    }

    private fun getItemList(): ArrayList<BirthdateModel> {
        val storedList = getListFromLocal()
        val newList = ArrayList<BirthdateModel>()
        var itemCount = 0
        // An ad placeholder goes before the stored items 2, 4, 6…: 5 stored items a..e give
        // [a, b, ad, c, d, ad, e].
        for (p in storedList.indices) {
            if (itemCount % 2 == 0 && itemCount != 0) {
                val adsModel = BirthdateModel()
                adsModel.isAds = true
                newList.add(adsModel)
            }
            newList.add(storedList[p])
            itemCount++
        }
        return newList
    }

    private fun getListFromLocal(): ArrayList<BirthdateModel> {
        val storedBirthdateModels = sessionmanager?.getString(Constants.birthDateList)
        val birthdateList: ArrayList<BirthdateModel>
        // A missing or empty stored string gives an empty list instead of calling Gson.
        if (!storedBirthdateModels.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<BirthdateModel>>() {}.type
            birthdateList = gson.fromJson(storedBirthdateModels, type)
        } else {
            birthdateList = ArrayList()
        }
        return birthdateList

    }


    private fun clicklist() {
        binding.tvAddImage.setOnClickListener {
            loadAds {
                startActivity(Intent(this, BirthDateFormActivity::class.java))
            }
        }
        binding.ivBack.setOnClickListener {
            loadAds {
                finish()
            }
        }

        // The label follows the adapter's isVisibleCheckbox after showCheckBox runs, so it shows
        // "deselect" while checkboxes are visible.
        binding.tvAselect.setOnClickListener {
            loadAds {
                birthdateAdapter?.showCheckBox()
                if (birthdateAdapter?.isVisibleCheckbox == true) {
                    binding.tvAselect.text = getString(R.string.deselect)
                } else {
                    binding.tvAselect.text = getString(R.string.select)
                }
            }
        }

        binding.ivDelete.setOnClickListener {
        }
    }

    fun openItemMenu(title: String, birthdateModel: BirthdateModel, pos: Int) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The sheet can't be cancelled from outside, so it closes only through its delete or
        // cancel buttons.
        dialog.setCancelable(false)
        val binding = BankBithdateBottomsheetDialogBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        binding.txtDelete.setOnClickListener {
            // Delete opens the confirmation dialog and closes the sheet at once; the record is
            // removed only if the user confirms there. pos is the grid position, which deleteItem
            // maps through storedIndex.
            deleteItem(pos)
            dialog.dismiss()

        }
        binding.txtCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onPause() {
        super.onPause()
        ad_view?.destroy()
        mMyApp?.setCurrentActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the grid from storage, so records added or edited in other screens appear on
        // return. The activity and the adapter each get their own list, built from the same stored
        // JSON, so their positions match.
        birthdateModel = getItemList()
        birthdateAdapter?.birthdateModel = getItemList()
        birthdateAdapter?.notifyDataSetChanged()
    }


    /**
     * Runs callback immediately unless the shared click counter has reached
     * Constants.interstitialAdCounterValue, ads are enabled in the build, the device is online and
     * an interstitial ID is stored. In that case the callback waits for the interstitial to close,
     * and the counter is reset to 0 there. With a threshold of 3, calls made at counts 0, 1 and 2
     * run directly, and the call at count 3 shows the ad.
     */
    fun loadAds(callback: () -> Unit) {
        // An interstitial is shown only once the click counter reaches the configured threshold
        val interstitialAdCounter =
            sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0;
        if (interstitialAdCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {

                // Unlike the native banner, there is no fallback ID here, so no interstitial is
                // shown unless an ID is stored.
                val interstitial = if (sessionmanager?.getString("Interstitial")
                        .isNullOrEmpty()
                ) ""
                else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this)) {
                    if (!interstitial.isNullOrEmpty()) {
                        showInterstitial(object : BaseActivity.adCallbackInterface {
                            override fun onAdClosed() {
                                callback.invoke()
                                sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)

                            }
                        })

                    } else {
                        callback.invoke();
                    }
                } else {
                    callback.invoke();
                }
            } else {
                callback.invoke()
            }
        } else {
            callback.invoke();
        }
        // Runs on every call, whichever branch was taken, so even calls that show no ad push the
        // counter toward the threshold.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, interstitialAdCounter + 1);
    }
}
