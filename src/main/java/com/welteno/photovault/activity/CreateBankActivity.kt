/*
 * Edits or deletes one bank entry in a list that is kept as a single JSON string in the session
 * store under Constants.bankList. The entry's index comes from the launching intent, and the form
 * is filled from that entry when the screen opens. Every button action goes through loadAds first.
 * loadAds counts clicks in the session store and may show an interstitial before the action runs.
 * Saving and deleting both re-read the whole list, change one index, write the whole list back and
 * then close the screen.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityCreateBankBinding
import com.welteno.photovault.model.BankModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.changeDrawableColor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CreateBankActivity : BaseActivity() {

    companion object {
        var isCreateIronAdLoad = true
        var createBankCounter = 4
    }

    lateinit var activityCreateBankBinding: ActivityCreateBankBinding
    /**
     * Index of the entry being edited; -1 means no index was passed, and showData and saveData
     * then do nothing.
     */
    var position=-1
    /**
     * Checks the six fields in form order and stops at the first empty one, which gets focus and
     * an error. Text made only of spaces is not empty, so it passes.
     */
    fun Validation(): Boolean {
        if (activityCreateBankBinding.editName.text.toString().isEmpty()) {
            activityCreateBankBinding.editName.requestFocus()
            activityCreateBankBinding.editName.error=getString(R.string.entername)
            return false

        }
        if (activityCreateBankBinding.editAcNo.text.toString().isEmpty()) {
            activityCreateBankBinding.editAcNo.requestFocus()
            activityCreateBankBinding.editAcNo.error=getString(R.string.enteracno)
            return false
        }
        if (activityCreateBankBinding.editCode.text.toString().isEmpty()) {
            activityCreateBankBinding.editCode.requestFocus()
            activityCreateBankBinding.editCode.error=getString(R.string.enterifsc)
            return false
        }
        if (activityCreateBankBinding.editBankName.text.toString().isEmpty()) {
            activityCreateBankBinding.editBankName.requestFocus()
            activityCreateBankBinding.editBankName.error=getString(R.string.enterbankname)
            return false
        }
        if (activityCreateBankBinding.editBranch.text.toString().isEmpty()) {
            activityCreateBankBinding.editBranch.requestFocus()
            activityCreateBankBinding.editBranch.error=getString(R.string.enterbranchname)
            return false
        }
        if (activityCreateBankBinding.editRemarks.text.toString().isEmpty()) {
            activityCreateBankBinding.editRemarks.requestFocus()
            activityCreateBankBinding.editRemarks.error=getString(R.string.enterremark)
            return false
        }
        return true
    }
    private fun clickListner() {
        activityCreateBankBinding.ivBack.setOnClickListener {
            loadAds{
                this.onBackPressed()
            }
        }
        // The check runs inside the loadAds callback, so a click whose form fails the check still
        // advances the ad counter.
        activityCreateBankBinding.tvUpdate.setOnClickListener {
            loadAds {
                if (Validation()) {
                    saveData()
                }
            }
        }
        activityCreateBankBinding.ivDelete.setOnClickListener {
            loadAds {
                deleteItem()
            }
        }
    }

    /**
     * The list is re-read from storage rather than kept in memory. position must be a valid index,
     * or removeAt throws IndexOutOfBoundsException.
     */
    private fun cleardata() {
        var list=getItemList()
        list.removeAt(position)
        update(list)
        Toast.makeText(baseContext, " Bank data deleted", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Asks for confirmation; only the positive button calls cleardata, and the negative button
     * just closes the dialog.
     */
    fun deleteItem() {
        AlertDialog.Builder(this@CreateBankActivity,R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_photo))
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, id ->
                cleardata()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, id ->
                // Dismiss the dialog
            }
            .setIcon(changeDrawableColor(ContextCompat.getDrawable(this, R.drawable.ic_delete), ContextCompat.getColor(this, R.color.black)))
            .show().apply {
                // The buttons exist only once the dialog is shown, so their colours are set on the
                // result of show().
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }

    }


    private fun getDataFromIntent() {
        if (intent.hasExtra("position")) {
            position=intent.getIntExtra("position", -1)
        }
    }

    /**
     * Parses the stored JSON into a new list on every call, so changes to the returned list are
     * kept only after they are passed to update.
     */
    private fun getItemList(): ArrayList<BankModel> {
        var jsonString = sessionmanager?.getString(Constants.bankList)
        return Gson().fromJson<ArrayList<BankModel>>(
            jsonString,
            object : TypeToken<ArrayList<BankModel>>() {}.type,

            )
    }

    /**
     * Replaces the entry at position with a new BankModel built from the six fields, stores the
     * whole list again and closes the screen.
     */
    fun saveData(){
        if (position!=-1){
            var list=getItemList()
            var bankModel=BankModel(activityCreateBankBinding.editName.text.toString(),activityCreateBankBinding.editAcNo.text.toString(),activityCreateBankBinding.editCode.text.toString(),activityCreateBankBinding.editBankName.text.toString(),activityCreateBankBinding.editBranch.text.toString(),activityCreateBankBinding.editRemarks.text.toString())
            list[position]=bankModel
            update(list)
            Toast.makeText(baseContext, "Bank data updated successfully", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Each field calls getItemList again, so the stored JSON is parsed six times to fill one form.
     */
    private fun showData() {
        if (position!=-1){
            activityCreateBankBinding.editName.setText(getItemList().get(position).name)
            activityCreateBankBinding.editAcNo.setText(getItemList().get(position).acno)
            activityCreateBankBinding.editCode.setText(getItemList().get(position).code)
            activityCreateBankBinding.editBankName.setText(getItemList().get(position).bankname)
            activityCreateBankBinding.editBranch.setText(getItemList().get(position).brancname)
            activityCreateBankBinding.editRemarks.setText(getItemList().get(position).remarks)
        }
    }

    /**
     * Overwrites the whole stored list with the serialized copy; nothing is merged with what is
     * already stored.
     */
    private fun update(bankModel: ArrayList<BankModel>) {
        sessionmanager?.saveString(Constants.bankList, Gson().toJson(bankModel))
    }

    /**
     * The stored click count defaults to 0. For example, if interstitialAdCounterValue is 3,
     * counts 0 to 2 run the callback at once. At count 3, with ads on, a network link and a stored
     * interstitial value, the ad is shown and the callback waits for it to close.
     */
    fun loadAds(callback: () -> Unit) {
        var interstitialAdCounter =
            sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0

        if (interstitialAdCounter >= Constants.interstitialAdCounterValue) {

            if (BuildConfig.isLoadAds) {
                // A missing or empty "Interstitial" value becomes "", and the check below then
                // skips the ad.
                val interstitialData = if (!sessionmanager?.getString("Interstitial").isNullOrEmpty()) {
                    sessionmanager?.getString("Interstitial")
                } else {
                    ""
                }

                if (Common.isConnectedToInternet(this@CreateBankActivity) && !interstitialData.isNullOrEmpty()) {
                    showInterstitial(object : BaseActivity.adCallbackInterface {
                        override fun onAdClosed() {
                            callback()

                            // The count goes back to 0 only when a shown ad closes, so the count
                            // keeps rising while ads are off or the device is offline.
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
                        }
                    })
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }

        // Runs on every path, right after the callback or ad request, and stores the new count.
        interstitialAdCounter++

        sessionmanager?.saveInteger(
            Constants.interstitialAdCounter,
            interstitialAdCounter
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any other method touches the
        // views.
        activityCreateBankBinding = ActivityCreateBankBinding.inflate(LayoutInflater.from(this@CreateBankActivity))
        setContentView(activityCreateBankBinding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // position must be read before showData uses it, and the listeners are attached last.
        getDataFromIntent()
        showData()
        clickListner()
    }

    override fun onResume() {
        super.onResume()

    }
}
