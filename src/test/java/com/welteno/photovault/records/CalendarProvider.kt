/*
 * Holds calendar events in memory for the app to write and the tests to read. Every query returns
 * one calendar row with id CAL_ID, and updates change nothing.
 */
package com.welteno.photovault.records

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri

/** Test stand-in for the system calendar provider (com.android.calendar): one calendar, events and reminders in memory. */
class CalendarProvider : ContentProvider() {
    val events = LinkedHashMap<Long, ContentValues>()
    private var next = 100L

    override fun onCreate() = true

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_id", "calendar_displayName")).apply { addRow(arrayOf<Any>(CAL_ID, "Personal")) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 101 because the counter is increased before it is used.
        next++
        if (uri.lastPathSegment == "events") events[next] = values!!
        return ContentUris.withAppendedId(uri, next)
    }

    /**
     * Returns 1 only when the uri's trailing id named a stored event.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0

    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        const val CAL_ID = 3
    }
}
