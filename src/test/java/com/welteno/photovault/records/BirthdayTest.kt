/*
 * Exercises birthday records together with the calendar events they create, using the in-memory
 * CalendarProvider registered under the com.android.calendar authority. setUp installs that
 * provider and grants calendar read and write permission before each test, so the screens can
 * insert and delete events without prompts. Each test checks that three places agree: the screen,
 * the Gson list stored under Constants.birthDateList, and the provider's events map, whose keys
 * must equal the record's calenderEventID list. Events are compared as "month/day at hour"
 * strings, so a reminder of N days shows up as N+1 entries that end on the birthday.
 */
package com.welteno.photovault.records

import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract.Events
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.BirthDateFormActivity
import com.welteno.photovault.activity.BirthdateListActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.EditBirthdateActivity
import com.welteno.photovault.model.BirthdateModel
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BirthdayTest {
    /**
     * Assigned in setUp. Tests read its events map directly to see what the app inserted or
     * deleted.
     */
    private lateinit var calendar: CalendarProvider
    /**
     * A getter, so every use builds a new Sessionmanager on the application context rather than
     * holding one for the whole test.
     */
    private val session get() = Sessionmanager(Flow.app)

    @Before
    fun setUp() {
        // Registering under com.android.calendar routes the app's CalendarContract calls, such as
        // those on Events.CONTENT_URI, to this provider.
        calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        shadowOf(Flow.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    private fun stored(): List<BirthdateModel> = Gson().fromJson(
        session.getString(Constants.birthDateList), object : TypeToken<List<BirthdateModel>>() {}.type
    )

    /** The events' days as "month/day at hour" in this year. */
    private fun eventDays() = calendar.events.values.map {
        // Every event must go into CAL_ID, the one calendar that the provider's query offers to
        // the app.
        assertEquals(CalendarProvider.CAL_ID, it.getAsInteger(Events.CALENDAR_ID))
        val c = Calendar.getInstance().apply { timeInMillis = it.getAsLong(Events.DTSTART) }
        // Only month, day and hour go into the result string, so this check makes sure each event
        // was placed in the current year rather than in the birth year.
        assertEquals(Calendar.getInstance()[Calendar.YEAR], c[Calendar.YEAR])
        "${c[Calendar.MONTH] + 1}/${c[Calendar.DAY_OF_MONTH]} at ${c[Calendar.HOUR_OF_DAY]}"
    }

    @Test
    fun createListAndEditKeepsTheDate() {
        val dash = Flow.launch(DashboardActivity::class.java)
        Flow.click(dash.findViewById(R.id.llBirthdate))
        var list = Flow.next() as BirthdateListActivity
        Flow.click(list.binding.tvAddImage)
        val form = (Flow.next() as BirthDateFormActivity).activityBirthDateFormBinding
        form.editName.setText("Ann")
        Flow.click(form.editBirthdate)
        // The click on the birthdate field must have shown a DatePickerDialog, and the latest
        // dialog is taken to be that picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MARCH is 2 because months are zero-based, yet the field then reads 03-05-1990,
        // written month first.
        picker.updateDate(1990, Calendar.MARCH, 5)
        Flow.click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("03-05-1990", form.editBirthdate.text.toString())
        // Both sides of the allowed range are probed: 0 is below it and 31 is above it. Each is
        // refused with the same toast and nothing is saved.
        for (bad in listOf("0", "31")) {
            form.editRiminder.setText(bad)
            Flow.click(form.tvDone)
            assertEquals("Set maximum 30 days as reminder", ShadowToast.getTextOfLatestToast())
        }
        form.editRiminder.setText("3")
        Flow.click(form.tvDone)
        // A reminder of 3 with a 5 March birthday gives one event a day from 2 to 5 March, each at
        // hour 7.
        assertEquals(listOf("3/2 at 7", "3/3 at 7", "3/4 at 7", "3/5 at 7"), eventDays())
        // The stored record's ids must be exactly the provider's keys in insertion order, so that
        // a later delete can find every event.
        assertEquals(calendar.events.keys.toList(), stored().single().calenderEventID)

        list = Flow.launch(BirthdateListActivity::class.java)
        assertTrue(Flow.texts(list).contains("Ann"))
        // Position 0 is Ann, the only record.
        Flow.click(Flow.cell(list.binding.recyclerview, 0, R.id.clMain))
        val edit = Flow.next() as EditBirthdateActivity
        assertEquals("03-05-1990", edit.binding.editBirthdate.text.toString())
        edit.binding.editRiminder.setText("1")
        Flow.click(edit.binding.tvUpdate)
        // The old events are replaced; the date is not re-picked and stays 5 March.
        assertEquals(listOf("3/4 at 7", "3/5 at 7"), eventDays())
        assertEquals(calendar.events.keys.toList(), stored().single().calenderEventID)
        // The reminder is kept as the text that was typed, not as a number.
        assertEquals("1", stored().single().reminder)
    }

    @Test
    fun deleteFromListTakesItsEvents() {
        // Records are seeded straight into the session store, each with one event inserted through
        // the content resolver, so this test exercises only deletion.
        val names = listOf("Ann", "Bob", "Cy")
        session.saveString(Constants.birthDateList, Gson().toJson(names.map {
            // The app learns each event id only from the returned uri, which parseId reads. With
            // this provider, the three ids are 101, 102 and 103.
            val id = ContentUris.parseId(Flow.app.contentResolver.insert(Events.CONTENT_URI, ContentValues())!!)
            BirthdateModel(it, "03-05-1990", "0", calenderEventID = arrayListOf(id))
        }))
        val ids = calendar.events.keys.toList()
        val list = Flow.launch(BirthdateListActivity::class.java)
        // Grid: Ann, Bob, ad, Cy.
        Flow.click(Flow.cell(list.binding.recyclerview, 3, R.id.imgMore))
        // The delete entry in the row's menu asks for confirmation, which answer supplies.
        Flow.tap(R.id.txt_delete)
        Flow.answer()
        assertEquals(listOf("Ann", "Bob"), stored().map { it.name })
        // Only Cy's event is removed; Ann's and Bob's ids stay, in insertion order.
        assertEquals(ids.take(2), calendar.events.keys.toList())
        val shown = Flow.texts(list)
        assertTrue(shown.containsAll(listOf("Ann", "Bob")))
        assertFalse(shown.contains("Cy"))
    }

    @Test
    fun aPickedDateOutlivesARotation() {
        // Sets the latest picker to the 5th of the given month in 1990 and confirms it. It serves
        // both the create screen and the edit screen.
        fun pick(month: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1990, month, 5); Flow.click(getButton(DialogInterface.BUTTON_POSITIVE)) }
        val form = Robolectric.buildActivity(BirthDateFormActivity::class.java).setup()
        form.get().activityBirthDateFormBinding.run { editName.setText("Ann"); editRiminder.setText("1"); Flow.click(editBirthdate) }
        pick(Calendar.MARCH)
        // recreate() rebuilds the activity as a rotation would. Done on the new instance must
        // still save the date picked on the old one.
        Flow.click(form.recreate().get().activityBirthDateFormBinding.tvDone)
        // A reminder of 1 on 5 March yields events on 4 and 5 March.
        assertEquals(listOf("3/4 at 7", "3/5 at 7"), eventDays())
        // Position 0 tells the edit screen which stored record to load, here the one just saved.
        val edit = Robolectric.buildActivity(EditBirthdateActivity::class.java, Intent(Flow.app, EditBirthdateActivity::class.java).putExtra("position", 0)).setup()
        Flow.click(edit.get().binding.editBirthdate)
        pick(Calendar.APRIL)
        // Update after recreation must drop the March events and write April ones from the date
        // picked again.
        Flow.click(edit.recreate().get().binding.tvUpdate)
        assertEquals(listOf("4/4 at 7", "4/5 at 7"), eventDays())
        // The date is stored as month-day-year, with two digits for month and day.
        assertEquals("04-05-1990", stored().single().birthdate)
    }
}
