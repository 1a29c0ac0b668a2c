package br.com.draririo.motorista.notifications

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.dialogs.ClearNotificationsDialog
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseNotifications
import br.com.draririo.motorista.home.databinding.NotificationsActivityBinding
import br.com.draririo.motorista.home.databinding.NotificationsListProgressBinding
import br.com.draririo.motorista.home.databinding.NotificationsListToolbarBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.toObject

/**
 * Lists the driver's Firestore notifications; swipe deletes one, the toolbar button clears all.
 */
class NotificationsActivity : AppCompatActivity() {

    lateinit var binding: NotificationsActivityBinding
    private lateinit var bindingNotificationsListProgress: NotificationsListProgressBinding
    private lateinit var bindingNotificationsListToolbarBinding: NotificationsListToolbarBinding
    /**
     * Starts empty; filled by the Firestore success listener in onCreate.
     */
    private val simpleAdapter = SimpleAdapter(arrayListOf())
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    val db = FirestoreUtilsNewArchitecture.firestoreConfiguredInstance
    /**
     * Read once when the activity is constructed; every document path below is built from it.
     */
    val driverID = FirebaseAuth.getInstance().currentUser?.uid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationsActivityBinding.inflate(layoutInflater)
        bindingNotificationsListToolbarBinding = binding.toolbar
        bindingNotificationsListProgress = binding.progressBar
        setContentView(binding.root)
        binding.notificationList.layoutManager = LinearLayoutManager(this)
        binding.notificationList.adapter = simpleAdapter

        //Função de remover item swipe
        val swipeHandler = object : SwipeToDeleteCallback(this) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                showLoading(true)

                try {
                    val adapter = binding.notificationList.adapter as SimpleAdapter
                    // removeAt hands back the removed item so its Firestore id can be used.
                    val item = adapter.removeAt(viewHolder.adapterPosition)
                    val id = item.id

                    if (id != null){
                        // The delete is not awaited; the row is already gone from the list.
                        db.document("Drivers/" + driverID)
                            .collection("notifications")
                            .document(id)
                            .delete()
                    }
                    notificationsViewModel.notifications.remove(item)
                    setToolbar()
                }catch (e: Exception){
                    crashlythics().recordException(e)
                }
                // Runs after the catch too, so the list reappears even if removal threw.
                showLoading(false)
            }
        }

        ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.notificationList)

        setSupportActionBar(bindingNotificationsListToolbarBinding.toolbarNotificationsActivity)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        bindingNotificationsListToolbarBinding.imgReturnNotification.setOnClickListener {
            onBackPressed()
        }

        setStatusBarColor()
        setProgressColor()

        bindingNotificationsListToolbarBinding.toolbarCountClean.paint?.isUnderlineText = true
        // The list stays hidden until the first Firestore load finishes.
        showLoading(true)

        //Recuperando notificações
        firebaseNotifications().addOnSuccessListener {
            try {
                // The view model keeps every mapped result, nulls included; only non-null items
                // reach the adapter, whose count drives the toolbar.
                it?.documents?.forEach { documentSnapshot ->
                    val mapped = documentSnapshot.toObject<Notification>()
                    notificationsViewModel.notifications.add(mapped)

                    mapped?.let { it1 ->

                        simpleAdapter.addItem(it1)
                    }
                }
                setToolbar()
            }catch (e: Exception){
                crashlythics().recordException(e)
            }
            showLoading(false)
        }.addOnFailureListener { e ->
            crashlythics().recordException(e)
            showLoading(false)
        }


        //Limpar todas as notificaçoes em mem local e do firestore
        bindingNotificationsListToolbarBinding.toolbarCountClean.setOnClickListener {
            // The dialog opens only when the adapter holds at least one item.
            if (simpleAdapter.itemCount > 0){
                val alert = ClearNotificationsDialog(clearDialogListener)
                alert.showNow(supportFragmentManager, "fragment_alert")
            }
        }
    }

    private val clearDialogListener = object : ClearNotificationsDialog.ClickListener{
        @SuppressLint("NotifyDataSetChanged")
        override fun onClickConfirm() {
            showLoading(true)

            try {
                // Deletes ids held by the view model, not the adapter; entries or ids that are
                // null are skipped.
                for (notification in notificationsViewModel.notifications) {
                        notification?.id?.let {
                            db.document("Drivers/" + driverID)
                                .collection("notifications")
                                .document(it)
                                .delete()
                        }
                }
                // After this the adapter is empty, so the toolbar shows "Limpar(0)".
                simpleAdapter.removeAll()
                setToolbar()
            }catch (e: Exception){
                crashlythics().recordException(e)
            }
            showLoading(false)
        }
    }

    private fun setStatusBarColor() {
        // With a transparent status bar, these flags let content draw behind it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    fun showLoading(show: Boolean){
        binding.run {
            // True hides the clear button and list and shows the progress views; false reverses
            // all four.
            bindingNotificationsListToolbarBinding.toolbarCountClean.isGone = show
            bindingNotificationsListProgress.notificationsListProgress.isVisible = show
            bindingNotificationsListProgress.notificationProgressLabel.isVisible = show
            notificationList.isGone = show
        }
    }

    private fun setProgressColor(){
        bindingNotificationsListProgress.notificationsListProgress.tintColor = Color.parseColor("#25345B")
    }

    fun setToolbar(){
        // For example, three items in the adapter shows "Limpar(3)".
        bindingNotificationsListToolbarBinding.toolbarCountClean.text = "Limpar(${simpleAdapter.itemCount})"
    }
}
