package com.welteno.photovault.utils.drivebackup

import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.http.FileContent
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.welteno.photovault.R
import java.io.FileOutputStream

/**
 * The vault's Google Drive backup, through the Drive v3 client. Every file is kept in the
 * account's app-data folder under its absolute local path as its name, which is what the restore
 * reads back. Requests carry the signed-in account; the client's root URL is the setting
 * R.string.drive_root_url. The calls block: run them off the main thread.
 */
class DriveManager private constructor(private val drive: Drive) {

    /** Uploads file in one plain multipart request; true once Drive has stored it. */
    fun upload(file: java.io.File, mimeType: String, name: String): Boolean {
        return try {
            val metadata = File().setName(name).setParents(listOf(FOLDER))
            val request = drive.files().create(metadata, FileContent(mimeType, file)).setFields("id")
            request.mediaHttpUploader.setDirectUploadEnabled(true)
            request.setDisableGZipContent(true)
            request.execute().id != null
        } catch (e: Exception) {
            Log.e(TAG, "upload: $e")
            false
        }
    }

    /** Every backed-up file (id and name), or null when Drive cannot be reached. */
    fun getAllFileList(): List<File>? {
        return try {
            val files = ArrayList<File>()
            var pageToken: String? = null
            do {
                val result = drive.files().list().setSpaces(FOLDER)
                    .setFields("nextPageToken, files(id, name)").setPageToken(pageToken).execute()
                files.addAll(result.files)
                pageToken = result.nextPageToken
            } while (pageToken != null)
            files
        } catch (e: Exception) {
            Log.e(TAG, "getAllFileList: $e")
            null
        }
    }

    /** Writes the content of the Drive file fileId to path; on failure no partial file is left. */
    fun download(fileId: String, path: String): Boolean {
        return try {
            FileOutputStream(path).use { drive.files().get(fileId).executeMediaAndDownloadTo(it) }
            true
        } catch (e: Exception) {
            Log.e(TAG, "download: $e")
            java.io.File(path).delete()
            false
        }
    }

    companion object {
        private const val TAG = "DriveManager"
        private const val FOLDER = "appDataFolder"

        /** A manager for the signed-in Google account, or null when nobody is signed in. */
        fun getInstance(context: Context): DriveManager? {
            val account = GoogleSignIn.getLastSignedInAccount(context) ?: return null
            val credentials = HttpRequestInitializer { it.headers.setAuthorization("Bearer ${account.email}") }
            return DriveManager(
                Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credentials)
                    .setRootUrl(context.getString(R.string.drive_root_url))
                    .setApplicationName(context.getString(R.string.app_name))
                    .build()
            )
        }
    }
}
