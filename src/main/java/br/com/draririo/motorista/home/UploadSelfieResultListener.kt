package br.com.draririo.motorista.home

import android.content.Intent

internal class UploadSelfieResultListener(private val activity: MainActivity): (Intent) -> Unit {
    override fun invoke(resultIntent: Intent) {
        // With no extras, nothing is uploaded.
        resultIntent.extras?.let {

            val filePath = it.getString("filePath", null)
            val filename = it.getString("fileName", null)
            // Directory and name are joined as-is, e.g. "/files/" + "a.jpg" gives "/files/a.jpg".
            val filePathString = "$filePath$filename"

            uploadSelfie(activity, filePathString, activity.binding.lateralMenuLayout.drawerHeaderId.profileImage)
        }
    }
}
