package br.com.draririo.motorista.signer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.TextView

import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SignatureActivityBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class SignatureView(val activity: SignatureActivity, private val onCreatedView: (String, String) -> Unit) {

    private lateinit var binding: SignatureActivityBinding
    /**
     * These properties are declared above init, so they are already read when getSignature runs
     * from the constructor.
     */
    private val isSignatureDialogEnabled = activity.remoteConfig.getBoolean(RemoteConfigKeys.enableSignatureDialog)
    val time = activity.remoteConfig.getLong(RemoteConfigKeys.timeSignatureButtonConfig)

    var filename = "image.png"
    val handler = Handler(Looper.getMainLooper())

    init {
        getSignature()
    }

    private fun getSignature(){
        binding = activity.binding
        activity.setContentView(binding.root)

        activity.handleChangeSignalGps()

        enableOkButton(false)
        setToolbarPadding()
        setCleanButton()
        setComponentColor("toolbarColor", binding.titleSign)
        setComponentColor("clearBtnColor", binding.btnSignatureErase)
        setComponentColor("finishBtnColor", binding.btnSignatureComplete)
        setComponentText("finishText", binding.btnSignatureComplete)

        setReturnButton()
        setVolume()
        setReceiverType()
        setName()
        checkDrawListener()
    }

    private fun checkDrawListener() {
        binding.signCanvas.setDrawingListener = {
            // The finish button is enabled only while the canvas holds at least one stroke.
            if (binding.signCanvas.isPathClear()) {
                enableOkButton(false)
            } else {
                enableOkButton(true)
            }
        }
    }

    private fun enableOkButton(enable: Boolean){
        binding.btnSignatureComplete.isEnabled = enable
        binding.btnSignatureComplete.isClickable = enable
        binding.btnSignatureComplete.alpha = if(enable){
            1f
        }else{
            0.3F
        }
        // This runs on every drawing change, so the chosen listener is reattached each time. The
        // remote config flag picks between a confirmation dialog and the touch listener.
        if(isSignatureDialogEnabled){
            setOkButtonWithDialog()
        }else{
            setOkButton()
        }

    }

    private fun setToolbarPadding(){
        val statusBarHeight = getStatusBarHeight()
        binding.titleSign.setPadding(0, statusBarHeight, 0,0)
    }

    private fun getStatusBarHeight() : Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The lookup falls back to 0 when the platform defines no status bar dimension, which
        // leaves the title unpadded.
        return if(resourceId > 0){
            activity.resources.getDimensionPixelSize(resourceId)
        }else{
            0
        }
    }

    private fun setCleanButton(){
        binding.btnSignatureErase.setOnClickListener {
            activity.trackEvent("button_signature_clear", "origin_list")

            binding.signCanvas.clear()
        }
    }

    private fun setOkButtonWithDialog() {
        binding.btnSignatureComplete.setOnClickListener {
            // The listener stays attached while the button is disabled, so the click is ignored
            // unless the canvas currently holds a stroke.
            if (binding.btnSignatureComplete.isClickable) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(R.string.dialog_title))
                builder.setMessage(activity.getString(R.string.dialog_text))
                    .setPositiveButton(activity.getString(R.string.dialog_confirmation_button)) { _, _ ->
                        activity.trackEvent("button_ok_signature", "origin_list")
                        val path = saveBitmapAsPNG(binding.signCanvas.image)
                        if (path != null) {
                            // The path always ends with filename, so the listener gets the
                            // directory with its trailing separator and the file name separately.
                            // For example, ".../motoristaTex/image.png" is passed as
                            // ".../motoristaTex/" and "image.png".
                            returnPath(path!!.removeSuffix(filename))
                        } else {
                            returnFailed()
                        }
                    }
                    .setNegativeButton(activity.getString(R.string.dialog_negative_button)) { dialog, which -> }

                val alertDialog = builder.create()
                // Showing a dialog on a finishing activity would fail, so it is skipped then.
                if (!activity.isFinishing)
                    alertDialog.show()
            }
        }

    }

    private fun setOkButton(){
        binding.btnSignatureComplete.setOnTouchListener(OkButtonTouchListener(this))
    }
    companion object{
        private const val SAVE_DIRECTORY = "motoristaTex"
    }

    fun saveBitmapAsPNG(bitmapImg: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // PNG ignores the quality argument of 20. The same filename is overwritten on every save.
        bitmapImg.compress(Bitmap.CompressFormat.PNG, 20, stream);
        val dir: File = activity.getDir(SAVE_DIRECTORY, Context.MODE_PRIVATE)
        val file = File(dir, filename)
        val fop = FileOutputStream(file)
        fop.write(stream.toByteArray())
        fop.close()
        return file.absolutePath
    }

    fun returnPath(stringToReturn: String) {
        onCreatedView(stringToReturn, filename)
    }

    private fun setComponentText(bundleStr: String, component: View) {
        val message = activity.getBundle()?.getString(bundleStr)
        if (message != null) {
            when(component){
                is TextView ->{
                    component.text = message
                }
                is Button -> {
                    component.text = message
                }
            }
        }
    }

    private fun setComponentColor(bundleStr: String, component: View){
        val message = activity.getBundle()?.getString(bundleStr)
        if (message != null) {
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, such
            // as one with a missing "#".
            component.background = ColorDrawable(Color.parseColor(message))
        }
    }

    private fun setReturnButton(){
        binding.iconBackSign.setOnClickListener {
            activity.trackEvent("button_return_signature", "origin_list")
            returnFailed()
        }
    }

    private fun getNavigationBarHeight() : Int{
        val res = activity.resources
        val mInPortrait = res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val identifier = if (isTablet(activity)) {
            res.getIdentifier(
                if (mInPortrait) "navigation_bar_height" else "navigation_bar_height_landscape",
                "dimen", "android"
            )
        } else {
            res.getIdentifier(
                if (mInPortrait) "navigation_bar_height" else "navigation_bar_width", "dimen",
                "android"
            )
        }
        // getIdentifier returns 0 when the dimension does not exist, so the result is 0 in that
        // case.
        return if (identifier > 0) res.getDimensionPixelSize(identifier) else identifier
    }

    private fun isTablet(c: Context): Boolean {
        // Both the large and xlarge size classes count as a tablet.
        return (c.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun hasOnScreenNavigationBar(): Boolean {
        val hasNavigationBar = hasOnScreenNavigationInternal()
        // Reflection is preferred, and the hardware key check is used only when it gives no
        // answer.
        return hasNavigationBar ?: hasOnScreenNavigationBarByHardware()
    }

    private fun hasOnScreenNavigationBarByHardware(): Boolean{
        val hasPermanentMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // A device with neither a permanent menu key nor a back key is assumed to draw its
        // navigation on screen.
        return !hasPermanentMenuKey && !hasBackKey
    }

    // Asks the window manager service through reflection; null when that is not possible
    private fun hasOnScreenNavigationInternal(): Boolean?{
        try {
            val serviceManager = Class.forName("android.os.ServiceManager")
            val serviceManagerInstance = serviceManager.getMethod("getService", String::class.java)
                .invoke(serviceManager, "window") as IBinder

            val stub = Class.forName("android.view.IWindowManager\$Stub")
            val iWindowManagerInstance =
                stub.getMethod("asInterface", IBinder::class.java).invoke(stub, serviceManagerInstance)

            return iWindowManagerInstance.javaClass.getMethod("hasNavigationBar").invoke(
                iWindowManagerInstance
            ) as Boolean
        } catch (e: Exception) {
        }
        return null
    }

    fun returnFailed() {
        // The original intent is returned unchanged with the cancel result, so the caller gets no
        // path.
        activity.setResult(Activity.RESULT_CANCELED, activity.intent)
        activity.finish()
    }

    private fun setVolume(){
        val qtdVolumes = activity.getBundle()?.getInt("volume") ?: 0

        // A missing bundle or missing key gives 0, and that value or 1 shows the generic
        // confirmation text.
        if(qtdVolumes > 1) {
            val qtd = activity.getString(R.string.qtdVolumes, qtdVolumes)
            binding.volumeTextSign.setText(qtd)
        }else{
            binding.volumeTextSign.setText(activity.getString(R.string.sign_to_confirm_report))
        }
    }

    private fun setReceiverType(){
        val receiverType = activity.getBundle()?.getString("receiverType", null)
        if (receiverType == null) return

        binding.receiverTextSign.setText(activity.getString(R.string.recebedor) + receiverType)
    }

    private fun setName(){
        val receiverName = activity.getBundle()?.getString("receiverName", null)
        val receiverDoc = activity.getBundle()?.getString("receiverDoc", null)
        val receiverDocType = activity.getBundle()?.getString("receiverDocType", null)

        // The line is shown only when name, document and document type are all present. The
        // trailing "" fills the fourth format argument.
        if (receiverName == null || receiverDocType == null ||receiverDoc == null) return

        binding.recNameTextSign.setText(
            activity.getString(R.string.delivery_info, receiverName, receiverDocType, receiverDoc, "")
        )
    }
}
