package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.AchievementDialogBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Achievement
import com.bumptech.glide.Glide

fun achievementDialog(achievement: Achievement, context: Context) {
    val binding = AchievementDialogBinding.inflate(LayoutInflater.from(context))
    val view = binding.root

    // The dialog is shown first; the fields set below belong to the same views, so they still
    // appear.
    val dialog = AlertDialog.Builder(context).setView(view).show()

    // The locked icon is used while achieved is null. The image loads after the dialog is open,
    // and with no failure listener it stays empty if the lookup fails.
    storage().reference.child("achievementIcons").child("${if (achievement.achieved != null) achievement.icon else achievement.iconBloqued}").downloadUrl.addOnSuccessListener {
        Glide.with(context)
            .asDrawable()
            .load("$it")
            .into(binding.achvmtDlgImage)


    }

    binding.achvmtDlgTitle.text = achievement.title
    binding.achvmtDlgProgress.text = context.getString(R.string.achievement_progress, achievement.progress.toString(), achievement.requirement.toString())

    // The description is put into an HTML template and rendered as a page in the web view.
    binding.achvmtDlgLongDescription.loadDataWithBaseURL(
        null,
        context.getString(R.string.justifyied_text_webview, achievement.description),
        "text/html",
        "utf-8",
        null
    )

    binding.btnOkAchievement.setOnClickListener {
        dialog.dismiss()
    }
}
