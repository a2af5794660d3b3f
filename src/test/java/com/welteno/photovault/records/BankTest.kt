/*
 * Drives the bank-record screens end to end under Robolectric. It goes from the dashboard tile
 * into the list, through the add form three times, and then edits and deletes records from the
 * list grid. Each result is checked both on screen and in the persisted list, which stored()
 * parses back from the Sessionmanager string under Constants.bankList. The steps share one test
 * because each step relies on the records saved before it: edit and delete reach Gamma at grid
 * position 3, which only holds once Alpha, Beta and Gamma exist in that order.
 */
package com.welteno.photovault.records

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.BankDetailActivity
import com.welteno.photovault.activity.BankListActivity
import com.welteno.photovault.activity.CreateBankActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.model.BankModel
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BankTest {
    /**
     * Parses the saved JSON array back into models. The anonymous TypeToken subclass keeps the
     * List<BankModel> element type that erasure would lose, so Gson builds BankModel objects
     * rather than maps.
     */
    private fun stored(): List<BankModel> = Gson().fromJson(
        Sessionmanager(Flow.app).getString(Constants.bankList), object : TypeToken<List<BankModel>>() {}.type
    )

    @Test
    fun createListEditDelete() {
        val dash = Flow.launch(DashboardActivity::class.java)
        Flow.click(dash.findViewById(R.id.llBank))
        var list = Flow.next() as BankListActivity
        // Each pass opens a fresh form from the list's add button. The bank name is the record's
        // identity in the later asserts, so the three names must stay distinct and in this order.
        for (bank in listOf("Alpha", "Beta", "Gamma")) {
            Flow.click(list.activityBankListBinding.tvAddImage)
            val form = (Flow.next() as BankDetailActivity).activityBankDetailBinding
            form.editName.setText("Ann $bank")
            form.editAcNo.setText("12345")
            form.editCode.setText("IF0001")
            form.editBankName.setText(bank)
            form.editBranch.setText("Main")
            // Only the first pass checks validation: remarks of only whitespace must be refused
            // with the enterremark error on the field. After that, the same form is filled
            // properly and saved.
            if (bank == "Alpha") {
                form.editRemarks.setText("  ")
                Flow.click(form.tvDone)
                assertEquals(Flow.app.getString(R.string.enterremark), form.editRemarks.error)
            }
            form.editRemarks.setText("savings")
            Flow.click(form.tvDone)
        }
        // Storage order matches insertion order, which is what lets index 2 stand for Gamma
        // further down.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), stored().map { it.bankname })
        // Back on the form after an interstitial: still one banner.
        val back = Robolectric.buildActivity(BankDetailActivity::class.java).setup().pause().resume().get()
        // A pause and resume after setup must not add another view to llAdView, so its child count
        // stays at 1.
        assertEquals(1, back.activityBankDetailBinding.llAdView.childCount)

        // Grid: Alpha, Beta, ad, Gamma; every record shows and opens its own entry.
        list = Flow.launch(BankListActivity::class.java)
        assertTrue(Flow.texts(list).containsAll(listOf("Alpha", "Beta", "Gamma")))
        // Position 3 rather than 2, because an ad cell sits between Beta and Gamma in the grid.
        Flow.click(Flow.cell(list.activityBankListBinding.recyclerViewNotes, 3, R.id.clMain))
        val edit = Flow.next() as CreateBankActivity
        assertEquals("Gamma", edit.activityCreateBankBinding.editBankName.text.toString())
        edit.activityCreateBankBinding.editBranch.setText("East")
        Flow.click(edit.activityCreateBankBinding.tvUpdate)
        // The update writes back in place: Gamma keeps index 2 and only its branch changes.
        assertEquals("East", stored()[2].brancname)

        list = Flow.launch(BankListActivity::class.java)
        // imgMore opens the row's menu, and txt_delete then needs its confirmation answered before
        // the record leaves storage.
        Flow.click(Flow.cell(list.activityBankListBinding.recyclerViewNotes, 3, R.id.imgMore))
        Flow.tap(R.id.txt_delete)
        Flow.answer()
        assertEquals(listOf("Alpha", "Beta"), stored().map { it.bankname })
        // The list that is already open must refresh itself, or its adapter would still show
        // Gamma.
        assertFalse(Flow.texts(list).contains("Gamma"))
    }
}
