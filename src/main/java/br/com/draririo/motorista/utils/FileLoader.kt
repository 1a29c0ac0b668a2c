package br.com.draririo.motorista.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.provider.OpenableColumns
import br.com.draririo.motorista.firebase.crashlythics
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class FileLoader(ctx: Context, delegate: AsyncResponse?) : AsyncTask<Uri, Void, String>() {

    /**
     * Held weakly so a pending task does not keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(ctx)
    var delegate: AsyncResponse?

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg uris: Uri): String? {

        val context = contextRef.get()!!
        val cr: ContentResolver = context.contentResolver

        try {

            cr.getType(uris[0])

            val returnCursor = cr.query(uris[0], null, null, null, null)
            val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The cursor must have a row with a display name column; otherwise the exception path
            // returns null.
            val docName: String = returnCursor!!.use {
                it.moveToFirst()
                it.getString(nameIndex!!)
            }

            val stream = cr.openInputStream(uris[0])
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
            // Keep only the last path segment so the name cannot leave the target folder
            val file = File("$dir/${File(docName).name}")
            // An existing file with the same name is overwritten.
            val streamWrite = FileOutputStream(file)

            if (stream != null) stream.use { input -> streamWrite.use { IOUtils.copyStream(input, it) } }

            else { streamWrite.close(); throw Exception("Ocorreu um erro ao capturar a stream") }

            return file.path

        } catch (e: Exception) {

            // Any failure is recorded and the task yields null, which the delegate receives as its
            // result.
            crashlythics().recordException(e)

        }

        return null

    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: String?) {

        // Runs on the main thread; delegate must be set by now or this throws.
        delegate!!.fileLoadFinish(result)
        super.onPostExecute(result)

    }

    companion object {

        const val PICK_FILE_GALLERY: Int = 1
        const val PICK_PDF_FILE: Int = 2
        const val PICK_FILE = 1000

    }

    interface AsyncResponse {

        fun fileLoadFinish(result: String?)

    }

    init {
        this.delegate = delegate
    }

}
