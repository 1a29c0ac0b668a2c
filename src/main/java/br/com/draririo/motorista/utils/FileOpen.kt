package br.com.draririo.motorista.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException

fun openFile(context: Context, uri: Uri) = try {

    val myIntent = Intent(Intent.ACTION_VIEW)
    val url = uri.toString()

    // Branches are tried in order and the first match wins. Contains matches the extension
    // anywhere in the URI string, including earlier path segments.
    when {
        url.contains(".doc") -> myIntent.setDataAndType(uri, "application/msword")
        url.contains(".docx") -> myIntent.setDataAndType(uri, "application/msword")
        url.contains(".pdf") -> myIntent.setDataAndType(uri, "application/pdf")
        url.contains(".ppt") -> myIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        url.contains(".pptx") -> myIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
        url.contains(".xls") -> myIntent.setDataAndType(uri, "application/vnd.ms-excel")
        url.contains(".xlsx") -> myIntent.setDataAndType(uri, "application/vnd.ms-excel")
        url.contains(".zip") -> myIntent.setDataAndType(uri, "application/zip")
        url.contains(".rar") -> myIntent.setDataAndType(uri, "application/x-rar-compressed")
        url.contains(".rtf") -> myIntent.setDataAndType(uri, "application/rtf")
        url.contains(".wav") -> myIntent.setDataAndType(uri, "audio/x-wav")
        url.contains(".mp3") -> myIntent.setDataAndType(uri, "audio/x-wav")
        url.contains(".gif") -> myIntent.setDataAndType(uri, "image/gif")
        url.contains(".jpg") -> myIntent.setDataAndType(uri, "image/jpeg")
        url.contains(".jpeg") -> myIntent.setDataAndType(uri, "image/jpeg")
        url.contains(".png") -> myIntent.setDataAndType(uri, "image/jpeg")
        url.contains(".txt") -> myIntent.setDataAndType(uri, "text/plain")
        url.contains(".3gp") -> myIntent.setDataAndType(uri, "video/*")
        url.contains(".mpg") -> myIntent.setDataAndType(uri, "video/*")
        url.contains(".mpeg") -> myIntent.setDataAndType(uri, "video/*")
        url.contains(".mpe") -> myIntent.setDataAndType(uri, "video/*")
        url.contains(".mp4") -> myIntent.setDataAndType(uri, "video/*")
        url.contains(".avi") -> myIntent.setDataAndType(uri, "video/*")
        else -> myIntent.setDataAndType(uri, "*/*")
    }

    // Required when context is not an Activity, since starting an activity from another context
    // needs a new task.
    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(myIntent)

} catch (e: ActivityNotFoundException) {

    FirebaseCrashlytics.getInstance().recordException(e)

} catch (e: IOException) {

    FirebaseCrashlytics.getInstance().recordException(e)

}
