/*
 * Keeps the app's SQLite records: paths queued for backup with a backed-up flag, photo/video rows
 * with hidden and trashed flags, and folder paths with their PINs. One helper class opens the
 * database at version 2 and talks to three tables. Backup paths are stored with a "path" prefix;
 * each method that reads or matches them adds or strips that prefix itself. Photo/video rows are
 * looked up by their filePath column. Trash and restore only flip moveToTrash, while
 * removeFromPhotoVideoTb deletes the row. Most methods catch exceptions and return a default (0,
 * false, an empty string or an empty list).
 */
package com.welteno.photovault.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.welteno.photovault.model.TrashFileModel

/**
 * The helper opens the database named databaseName at schema version 2, so onCreate runs on a
 * fresh install and onUpgrade runs when an older version is found.
 */
class SqliteDatabase(var context: Context) : SQLiteOpenHelper(context, databaseName, null, 2) {
    lateinit var classIdList: ArrayList<Int>

    /**
     * Builds the version 2 schema. android_metadata is dropped and recreated with one en_US locale
     * row. TBL_PhotoVideo already has the hideStatus, filePath, moveToTrash and fileType columns
     * that onUpgrade adds to older tables.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL("drop table if exists android_metadata")
        db?.execSQL("CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US')")
        db?.execSQL("INSERT INTO android_metadata VALUES ('en_US')")
        db?.execSQL("create table if not exists databaseDriveBackup(id integer primary key autoincrement,filePath text,isBackup INTEGER)")
        db?.execSQL("create table if not exists TBL_PhotoVideo(id integer primary key autoincrement,imagename text,sourcepath text,destinationpath text,hideStatus integer,filePath text,moveToTrash integer,fileType String)")
        db?.execSQL("create table if not exists folderTB(folderId integer primary key autoincrement,folderPath text,pin text)")
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Runs only when upgrading to version 2. It creates any missing tables and adds the four
        // TBL_PhotoVideo columns, so older rows get the same shape as onCreate builds; the added
        // columns are NULL for existing rows.
        if (newVersion==2){
            try {
                Log.e("TAG", "onUpgrade: version$oldVersion $newVersion $db", )
                db?.execSQL("create table if not exists databaseDriveBackup(id integer primary key autoincrement,filePath text,isBackup INTEGER)")
                db?.execSQL("ALTER TABLE TBL_PhotoVideo ADD COLUMN hideStatus integer")
                db?.execSQL("ALTER TABLE TBL_PhotoVideo ADD COLUMN filePath text")
                db?.execSQL("ALTER TABLE TBL_PhotoVideo ADD COLUMN moveToTrash integer")
                db?.execSQL("ALTER TABLE TBL_PhotoVideo ADD COLUMN fileType String")
                db?.execSQL("create table if not exists folderTB(folderId integer primary key autoincrement,folderPath text,pin text)")
            }catch (e:Exception){

            }
        }
    }

//    stores the file path (prefixed with "path") unless it is already stored
    fun saveToDatabase(filePath: String, isBackup: Int=0): Long {
        var id:Long=0
        if (!isPathExistInDb("path$filePath")) {
            id = this.writableDatabase?.insert("databaseDriveBackup", null, ContentValues().apply {
                put("filePath", "path$filePath")
                put("isBackup", isBackup)
            }) ?: 0
        }
        return id
    }

    /**
     * The caller must pass the path already prefixed with "path", because rows in the backup table
     * hold it in that form.
     */
    private fun isPathExistInDb(filePath: String): Boolean {

        try {
            Log.e("TAG", "isPathExistInDb: filepath $filePath")
            val cursor = this.readableDatabase?.rawQuery(
                "select * from $DATABASE_TABLE where filePath = ?",
                arrayOf(filePath)
            )
            if (cursor!!.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()

        } catch (e:Exception){
            Log.e("TAG", "isPathExistInDb:catch ${e.message}", )
        }
        return false
    }
    /**
     * Unlike isPathExistInDb, this compares the raw path with no prefix, matching how
     * savePhotoVideo stores filePath.
     */
    private fun isPathExistInPhotoVideoTb(filePath: String): Boolean {

        try {
            Log.e("TAG", "isPathExistInDb: filepath $filePath")
            val cursor = this.readableDatabase?.rawQuery(
                "select * from $TBL_PhotoVideo where filePath = ?",
                arrayOf(filePath)
            )
            if (cursor!!.count > 0) {
                cursor.close()
                return true
            }
            cursor.close()

        } catch (e:Exception){
        }
        return false
    }

    /**
     * Rows are matched on the filePath column, even though the parameter is named sourcepath.
     */
    fun updateHideStatus(status: Int, sourcepath: String) {
        try {
            Log.e("TAG", "updateHideStatus: =>  $sourcepath", )
            val database: SQLiteDatabase? = this.writableDatabase
            var contentValues = ContentValues()
            contentValues.put("hideStatus", status)
            database!!.update(
                TBL_PhotoVideo, contentValues, "filePath=?", arrayOf(sourcepath)

            )
        }catch (e:Exception){
        }
    }

    @SuppressLint("Range")
    fun checkHideStatus(absolutePath: String): IntArray {
        val intArray = IntArray(2)
        try {
            val cursor = this.readableDatabase.rawQuery(
                "select * from $TBL_PhotoVideo where filePath=?",
                arrayOf(absolutePath)
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    intArray[0] = cursor.getInt(cursor.getColumnIndex("hideStatus"))
                    intArray[1] = cursor.getInt(cursor.getColumnIndex("moveToTrash"))
                } while (cursor.moveToNext())
                cursor.close()
            }
        } catch (e:Exception){

        }
        return intArray
    }

    @SuppressLint("Range")
    fun checkIfFolderHide(path: String): Int {
        try {
            val cursor = this.readableDatabase.rawQuery(
                "select * from $FOLDER_TABLE where folderPath=?",
                arrayOf(path)
            )
            return cursor.count
        } catch (e:Exception){
        }
        return 0
    }
    @SuppressLint("Range")
    fun checkPassWordIsSet(path: String): String {
        try {
            val cursor = this.readableDatabase.rawQuery(
                "select * from $FOLDER_TABLE where folderPath=?",
                arrayOf(path)
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                return cursor.getString(2)
            }
        } catch (e:Exception){
        }
        return ""
    }

//    returns whether the PIN was stored
    fun insertFolderPathWithPIN(folderPath: String,folderPIN:String): Boolean {
      try {
          val database: SQLiteDatabase? = this.writableDatabase
          var contentValues = ContentValues()
          contentValues.put("folderPath", folderPath)
          contentValues.put("pin", folderPIN)
//      if the folder path already exists it is updated, otherwise it is inserted
          if (checkIfFolderHide(folderPath) > 0) {
              val updated = database!!.update(
                      FOLDER_TABLE, contentValues,
                      "folderPath=?",
                      arrayOf(folderPath)
                  )
              Log.e("TAG", "insertFolderPathWithPIN: update $updated")
              return updated > 0
          } else {
              val inserted = database!!.insert(FOLDER_TABLE, null, contentValues)
              Log.e("TAG", "insertFolderPathWithPIN: insert $inserted")
              return inserted != -1L
          }
      } catch (e:Exception){

      }
      return false
    }

    @SuppressLint("Range")
    fun getCountOfFile(folderPath: String): Int {
        var count: Int = 0
        try {
            var readableDatabase= readableDatabase
            Log.e("TAG", "getCountOfFile: db path  $readableDatabase", )
            val cursor=readableDatabase.rawQuery("select * from $TBL_PhotoVideo",null)
            if(cursor.count>0){
                cursor.moveToFirst()
                do {
                    val fpath=cursor.getString(cursor.getColumnIndex("filePath"))
                    val trash=cursor.getInt(cursor.getColumnIndex("moveToTrash"))
                    // Only paths inside the folder count ("/x/A/1.jpg", not "/x/AB/2.jpg"). A NULL
                    // moveToTrash reads as 0, so a row counts unless it is trashed.
                    if (fpath != null && fpath.startsWith("$folderPath/") && trash==0) {
                        count++
                    }
                }while (cursor.moveToNext())
            }
        }catch (e:Exception){

        }
        return  count
    }
    /**
     * Updates the folderTB entry first and then rewrites the matching file paths, so a folder and
     * its files stay in step.
     */
    fun updateFolderPath(currentFilePath:String,newFilePath:String){
        try {
            val writableDatabase = writableDatabase
            var contentValues = ContentValues()
            contentValues.put("folderPath",newFilePath)
            writableDatabase.update(
                FOLDER_TABLE,
                contentValues,
                "folderPath=?",
                arrayOf(currentFilePath)
            )
            // After renaming the folderTB entry, every TBL_PhotoVideo path inside the old folder
            // is rewritten. For example, "/s/Old/a.jpg" with "/s/Old" → "/s/New" becomes
            // "/s/New/a.jpg", while "/s/Old2/b.jpg" stays.
            val cursor =writableDatabase.rawQuery("select filePath from $TBL_PhotoVideo",null)
            if(cursor.count>0){
                cursor.moveToFirst()
                do {
                    val fileP=cursor.getString(0)
                    if (fileP.startsWith("$currentFilePath/")) {
                        // The substring keeps the slash after the old folder:
                        // "/s/Old/a.jpg".substring(6) is "/a.jpg", and prefixing "/s/New" gives
                        // "/s/New/a.jpg".
                        val newfileP=newFilePath + fileP.substring(currentFilePath.length)
                        val contentValues= ContentValues()
                        contentValues.put("filePath",newfileP)
                        writableDatabase.update(TBL_PhotoVideo,contentValues,"filePath=?", arrayOf(fileP))
                    }
                }while (cursor.moveToNext())
            }
        }catch (e:Exception){
        }
    }

    //    returns the stored paths that are not backed up yet and not moved to trash
    fun getRestBackupFileList(): ArrayList<String> {
        val filePath = ArrayList<String?>()
        val filePathLocal = ArrayList<String>()

        try {
            val cursor =
                this.readableDatabase.rawQuery(
                    "select * from $DATABASE_TABLE where isBackup = 0",
                    null
                )
            if (cursor!!.count > 0) {
                cursor.moveToFirst()
                do {
                    val file = cursor.getString(1)
                    // drop(4) strips the four-character "path" prefix added by saveToDatabase, so
                    // "path/s/a.jpg" becomes "/s/a.jpg".
                    filePath.add(file.drop(4))
                    Log.d("TAG", "getRestBackupFileList: ${file.drop(4)}")
                } while (cursor.moveToNext())
            }
            cursor.close()
            for (q in filePath.indices) {
                // Index 1 of checkHideStatus is moveToTrash. A path with no TBL_PhotoVideo row
                // reads as 0, so it is still returned for backup.
                if (checkHideStatus(filePath[q]!!)[1] == 0) {
                    filePathLocal.add(filePath[q]!!)
                }
            }
        } catch (e:Exception){

        }
        return filePathLocal
    }

    /**
     * Counts every row in the backup table, whatever its isBackup value.
     */
    fun getAllFileCount(): Int {
        try {
            val cursor = this.readableDatabase.rawQuery(
                "select * from $DATABASE_TABLE",
                null
            )
            Log.e("TAG", "getAllFileCount: ${cursor!!.count}", )
            return cursor.count
        }catch (e:Exception){

        }
        return  0
    }

    fun deletePhotoVideo(id: Int) {
        this.writableDatabase?.execSQL("delete from TBL_PhotoVideo where id = $id")
        Log.e("TAG", "deletePhotoVideo: ")
    }

    fun savePhotoVideo(
        inputFile: String,
        sourcepath: String,
        destinationpath: String,
        filePath: String = ""
    ): Long {
        // Returns 0 if a row with this filePath exists. hideStatus and moveToTrash are not set, so
        // they start as NULL, which the readers here treat as 0. The default filePath is an empty
        // string, so a second call that also omits it is skipped.
        var id: Long = 0
        if (!isPathExistInPhotoVideoTb(filePath)) {
            Log.e("TAG", "savePhotoVideo: $sourcepath $destinationpath")
            id = this.writableDatabase?.insert(TBL_PhotoVideo, null, ContentValues().apply {
                put("imagename", inputFile)
                put("sourcepath", sourcepath)
                put("destinationpath", destinationpath)
                put("filePath", filePath)
            }) ?: 0
        }
        return id
    }
/**
 * Only flags the row and records its fileType; the row stays in the table, and getTrashData reads
 * both columns.
 */
fun moveToTrashFile(inputPath: String,fileType:String) {
    try {
        val writableDatabase = writableDatabase
        var contentValues = ContentValues()
        contentValues.put("moveToTrash",1)
        contentValues.put("fileType",fileType)
        writableDatabase.update(
            TBL_PhotoVideo,
            contentValues,
            "filePath=?",
            arrayOf(inputPath)
        )
    }catch (e:Exception){

    }
}
@SuppressLint("Range")
fun getTrashData():ArrayList<TrashFileModel>{
    var trashList:ArrayList<TrashFileModel> = ArrayList()
    try {
        val cursor=readableDatabase.rawQuery("select * from $TBL_PhotoVideo where moveToTrash=1",null)
        if(cursor.count>0){
            cursor.moveToFirst()
            var i = 0
            do {
                // Before every sixth trashed row after the first, an extra entry built with empty
                // strings is added. For 13 rows the list holds 6 items, an extra entry, 6 items,
                // another extra entry and 1 item, 15 entries in all.
                if (i % 6 == 0 && i != 0) {
                    trashList.add(TrashFileModel("", "", false, true))
                }
                val filePath=cursor.getString(cursor.getColumnIndex("filePath"))
                val fileType=cursor.getString(cursor.getColumnIndex("fileType"))
                trashList.add(TrashFileModel(filePath,fileType))
                i++
            }while (cursor.moveToNext())
        }
    }catch (e:Exception){

    }
    return trashList
}

fun removeFromPhotoVideoTb(filePath: String) {
    try {
        var writableDatabase=writableDatabase
        writableDatabase.delete(TBL_PhotoVideo, "filePath = ?", arrayOf(filePath))
    }catch (e:Exception){
    }
}
//    for restore
fun restoreImage(filePath: String) {
    try {
        val writableDatabase = writableDatabase
        var contentValues = ContentValues()
        contentValues.put("moveToTrash",0)
        writableDatabase.update(
            TBL_PhotoVideo,
            contentValues,
            "filePath=?",
            arrayOf(filePath)
        )
    }catch (e:Exception){

    }
}

//    updates the backup status of a stored file
    fun setBackupStatus(filePath: String,isBackup:Int) {
       try {
           Log.e("TAG", "setBackupStatus: file path"+filePath, )
           val database: SQLiteDatabase? = this.writableDatabase
           var contentValues = ContentValues()
           contentValues.put("isBackup", isBackup)
           database!!.update(
               DATABASE_TABLE, contentValues,
               "filePath = ?", arrayOf("path$filePath")
           )
       }catch (e:Exception){

       }
    }

//    removing file from database
    fun removeFromDatabase(filePath: String) {
        // Like setBackupStatus, this matches the prefixed path, so callers pass the raw path.
        try {
            this.writableDatabase?.delete(
                DATABASE_TABLE,
                "filePath = ?",
                arrayOf("path$filePath")
            )
        }catch (e:Exception){
        }
    }

    companion object {
        /**
         * The database file and its backup table share the name "databaseDriveBackup".
         */
        private const val databaseName = "databaseDriveBackup"
        private const val DATABASE_TABLE = "databaseDriveBackup"
        private const val FOLDER_TABLE = "folderTB"
        private const val TBL_PhotoVideo = "TBL_PhotoVideo"
    }
}
