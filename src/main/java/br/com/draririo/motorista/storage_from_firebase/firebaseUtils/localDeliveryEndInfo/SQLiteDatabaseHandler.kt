package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.localDeliveryEndInfo

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.FirebaseUpload
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SQLiteDatabaseHandler(context: Context?): SQLiteOpenHelper(context,   DATABASE_NAME, null,   DATABASE_VERSION) {


    companion object{

        private const val DATABASE_VERSION = 5 //versão
        private const val DATABASE_NAME = "IcsDeliveryDB" //nome do banco de dados

        //nome da tabela de end info
        private const val TABLE_END_INFO = "EndInfo"

        private const val KEY_STR_END_INFO = "strEndInfo" //coluna
        private const val KEY_ID = "id" //coluna
        private const val KEY_AWB_ID = "awbId" //coluna

        private val END_INFO_COLUMNS = arrayOf(
            KEY_ID,
            KEY_STR_END_INFO
        )

        private const val CREATION_TABLE_END_INFO = "CREATE TABLE IF NOT EXISTS $TABLE_END_INFO ( "+ //nome
                "id INTEGER PRIMARY KEY AUTOINCREMENT, "+ //id de auto incremento
                "$KEY_AWB_ID TEXT, "+ //coluna de ID da encomenda
                "$KEY_STR_END_INFO TEXT"+ //coluna de end info em string
                ")"


        // --------------------- ** DADOS PARA UPLOAD ** -----------------------
        //nome da tabela de upload
        private const val TABLE_FIREBASE_UPLOAD = "FirebaseUpLoading"

        private const val KEY_TYPE_INFO = "typeInfo" //coluna
        private const val KEY_STR_INFO = "info"    //coluna
        private const val KEY_STR_URI_CONTENT = "uri"    //coluna
        private const val KEY_STR_LOCAL_PATH = "absolutPath"

        private val FIREBASE_UPLOAD_COLUMNS = arrayOf(
            KEY_ID,
            KEY_TYPE_INFO,
            KEY_STR_INFO,
            KEY_STR_URI_CONTENT,
            KEY_STR_LOCAL_PATH
        )

        private const val CREATION_TABLE_FIREBASE_UPLOAD = "CREATE TABLE IF NOT EXISTS $TABLE_FIREBASE_UPLOAD ( "+ //nome
                "id INTEGER PRIMARY KEY AUTOINCREMENT, "+ //id de auto incremento
                "$KEY_TYPE_INFO TEXT, "+
                "$KEY_STR_INFO TEXT, "+
                "$KEY_STR_URI_CONTENT TEXT"+
                ")"

        private const val ALTER_TABLE_FIREBASE_UPLOAD = "ALTER TABLE $TABLE_FIREBASE_UPLOAD ADD $KEY_STR_LOCAL_PATH TEXT "


        // --------------------- ** DADOS DE LOGIN ** -----------------------
        //nome da tabela de último login
        private const val TABLE_LAST_LOGIN = "LastLogin"

        private const val KEY_STR_CPF = "driverCpf" //coluna


        private val LAST_LOGIN_COLUMNS = arrayOf(
            KEY_ID,
            KEY_STR_CPF
        )

        private const val CREATION_TABLE_LAST_LOGIN = "CREATE TABLE IF NOT EXISTS $TABLE_LAST_LOGIN ( "+ //nome
                "id INTEGER PRIMARY KEY AUTOINCREMENT, "+ //id de auto incremento
                "$KEY_STR_CPF TEXT "+
                ") "
    }

    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {

        sqLiteDatabase.execSQL(CREATION_TABLE_END_INFO)
        sqLiteDatabase.execSQL(CREATION_TABLE_FIREBASE_UPLOAD)
        sqLiteDatabase.execSQL(CREATION_TABLE_LAST_LOGIN)

        // This must follow the CREATE above because the path column is added to the upload table
        // by ALTER, not by its CREATE statement. The same pair runs in getFirebaseUploadInfo.
        sqLiteDatabase.execSQL(ALTER_TABLE_FIREBASE_UPLOAD)

    }


    fun addEndInfo(deliveryId: String ,deliveryEndInfo: DeliveryEndInfo){ //public------------------------------------------------------------------------------------------
        val dataBase = this.writableDatabase
        val dataItem = ContentValues()

        dataItem.put(KEY_STR_END_INFO,  Gson().toJson(deliveryEndInfo, DeliveryEndInfo::class.java))
        // Stored without dashes, so "12-34" is saved as "1234".
        dataItem.put(KEY_AWB_ID, deliveryId.replace("-", ""))

        dataBase.insert(TABLE_END_INFO, null, dataItem)
    }

    fun addLastLogin(cpf: String){ //public------------------------------------------------------------------------------------------
        val dataBase = this.writableDatabase
        val countRows = DatabaseUtils.queryNumEntries(this.readableDatabase, TABLE_LAST_LOGIN)
        val dataItem = ContentValues()

        dataItem.put(KEY_STR_CPF,  cpf)

        // a tabela guarda só um registro
        if(countRows == 0L) dataBase.insert(TABLE_LAST_LOGIN, null, dataItem)
        else dataBase.update(TABLE_LAST_LOGIN, dataItem, null, null)

        dataBase.close()
    }


    fun removeUriContent(absolutePath: String) {
        try {
            val dataBase = this.writableDatabase
            val dataItem = ContentValues()

            // The uri is blanked instead of deleting the row, so the row with its path and info
            // remains.
            dataItem.put(KEY_STR_URI_CONTENT, "")

            dataBase.update(TABLE_FIREBASE_UPLOAD, dataItem, " $KEY_STR_LOCAL_PATH LIKE ? ", arrayOf(absolutePath))
        } catch (e: Exception){
            // Failures are only reported to Crashlytics and never reach the caller.
            FirebaseCrashlytics.getInstance().recordException(Exception("Não removeu a URI da sessão de upload antiga. Causa: ${e.message}"))
        }

    }

    fun addFirebaseUpdateValues(typeInfo: String ,info: String?, uriContent: String, absolutePath: String){ // data to upload to Firebase------------------------------------------------------------------------------------------
        val dataBase = this.writableDatabase
        val dataItem = ContentValues()

        dataItem.put(KEY_TYPE_INFO, typeInfo)
        dataItem.put(KEY_STR_INFO, info)
        dataItem.put(KEY_STR_URI_CONTENT, uriContent)
        dataItem.put(KEY_STR_LOCAL_PATH, absolutePath)

        // No id is supplied, so the autoincrement key gives each call a new row.
        dataBase.insertWithOnConflict(TABLE_FIREBASE_UPLOAD, "", dataItem, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every step newer than oldVersion runs in order. Raising
        // DATABASE_VERSION is what triggers this method.
        if (oldVersion <= 2) sqLiteDatabase.execSQL(CREATION_TABLE_FIREBASE_UPLOAD)
        if (oldVersion <= 3) sqLiteDatabase.execSQL(CREATION_TABLE_LAST_LOGIN)
        if (oldVersion <= 4) sqLiteDatabase.execSQL(ALTER_TABLE_FIREBASE_UPLOAD)
    }

    fun getAllDeliveryEndInfoId(): List<String> { //public------------------------------------------------------------------------------------------
        val results = LinkedList<String>()
        try {
            val db = this.writableDatabase
            val selectQuery = "SELECT  * FROM $TABLE_END_INFO" //sql

            val cursor = db.rawQuery(selectQuery, null)

            if (cursor.moveToFirst()) {
                do {
                    // SELECT * returns columns in table order (id, awbId, strEndInfo), so index 1
                    // is the delivery id, not the JSON.
                    results.add(cursor.getString(1))
                } while (cursor.moveToNext())
            }

            cursor.close()
        } catch (e: SQLiteException) {
            Log.e("Erro", "falha sqlite")
        }


        return results
    }

    fun removeEndInfoByIdList(listToRemove: List<String>): Int {
        var result = -1
        try {
            val dataBase = this.writableDatabase

            listToRemove.forEach {
                // Only the count from the last id is kept. The result stays -1 when the list is
                // empty or a delete fails.
                result =  dataBase.delete(TABLE_END_INFO, "$KEY_AWB_ID LIKE ?", arrayOf(it))
            }

        } catch (e: SQLiteException){
            FirebaseCrashlytics.getInstance().setCustomKey("DeliveryIdList", listToRemove.toString())
            FirebaseCrashlytics.getInstance().recordException(Exception("Não apagou deliveryEndInfo do dispositivo. Causa: ${e.message}"))
        }

        return result
    }

    fun getDeliveryEndInfoById(awbId: String): String? { //public---------------------------------------------------------------------------------------------------------------------------------
        val dataBase = this.readableDatabase
        // Dashes are stripped here as in addEndInfo, so "12-34" and "1234" find the same row. With
        // LIKE, a % or _ in the id acts as a wildcard.
        val cursor = dataBase.query(TABLE_END_INFO,END_INFO_COLUMNS," $KEY_AWB_ID LIKE ?",arrayOf(awbId.replace("-", "")),null,null,null,null)


        cursor.use {
            it?.moveToFirst()

            // END_INFO_COLUMNS is (id, strEndInfo), so index 1 is the JSON. When several rows
            // match, only the first is returned.
            return if(it.count > 0) it.getString(1)
            else null
        }
    }


    /**
     * Blocks the calling thread until the delete finishes on the IO dispatcher. Errors are
     * reported, not thrown.
     */
    fun removeUploadInfoByPath(absolutePath: String) = runBlocking(Dispatchers.IO) { //public------------------------------------------------------------------------------------------
        try {
            val dataBase = this@SQLiteDatabaseHandler.writableDatabase
            dataBase.delete(TABLE_FIREBASE_UPLOAD," $KEY_STR_LOCAL_PATH LIKE ? ", arrayOf(absolutePath))
        } catch (e: SQLiteException){
            FirebaseCrashlytics.getInstance().recordException(Exception("Não apagou uploadInfo do dispositivo. Causa: ${e.message}"))
        }

        // Makes the function return Unit instead of the delete count.
        Unit
    }

    /**
     * On SQLiteException the upload table is created again with its path column and the query is
     * retried. Count goes 0, 1, 2, so there are at most three attempts before null is returned.
     */
    fun getFirebaseUploadInfo(absolutePath: String, count: Int = 0): FirebaseUpload? { //public---------------------------------------------------------------------------------------------------------------------------------
        return try {
            val dataBase = this.readableDatabase
            val cursor = dataBase.query(TABLE_FIREBASE_UPLOAD, FIREBASE_UPLOAD_COLUMNS," $KEY_STR_LOCAL_PATH LIKE ? ",arrayOf(absolutePath),null,null,null)

            cursor.use {
                it?.moveToFirst()

                // A null uri is returned as an empty string.
                if(it.count > 0) FirebaseUpload(it.getInt(0) ,it.getString(1), it.getString(2), it.getString(3) ?: "")
                else null
            }
        } catch (e: SQLiteException){
            if(count > 1) return null

            this.writableDatabase.execSQL(CREATION_TABLE_FIREBASE_UPLOAD)
            this.writableDatabase.execSQL(ALTER_TABLE_FIREBASE_UPLOAD)
            return getFirebaseUploadInfo(absolutePath, count + 1)
        }
    }

    fun getLastLogin(): String { //public---------------------------------------------------------------------------------------------------------------------------------

        return try {
            val cursor = this.readableDatabase.query(TABLE_LAST_LOGIN, LAST_LOGIN_COLUMNS, null, null, null, null, null)

            cursor.use {
                it.moveToFirst()

                // A null CPF is returned as an empty string.
                if(it.count > 0) it.getString(1) ?: ""
                else ""
            }
        } catch (e: SQLiteException){
            // If the table is missing it is created, and an empty login is returned for this call.
            this.writableDatabase.execSQL(CREATION_TABLE_LAST_LOGIN)

            ""
        }
    }




}
