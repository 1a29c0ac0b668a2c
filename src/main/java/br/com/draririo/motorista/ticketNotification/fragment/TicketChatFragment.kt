package br.com.draririo.motorista.ticketNotification.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.gamification.GamificationMainActivity
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.databinding.TicketActivityBinding
import br.com.draririo.motorista.home.databinding.TicketChatAttachmentsItemBinding
import br.com.draririo.motorista.home.databinding.TicketChatFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketHiPlatform
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketMessage
import br.com.draririo.motorista.ticketNotification.TicketActivity
import br.com.draririo.motorista.ticketNotification.adapter.TicketChatMessageAdapter
import br.com.draririo.motorista.ticketNotification.data.TicketAttachment
import br.com.draririo.motorista.ticketNotification.data.TicketNotificationViewModel
import br.com.draririo.motorista.utils.FileLoader
import br.com.draririo.motorista.utils.hideNull
import com.bumptech.glide.Glide
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth

class TicketChatFragment : Fragment() {

    @Volatile
    var isActiveMedia: Boolean = false

    private var _binding: TicketChatFragmentBinding? = null
    private val binding get() = _binding

    private val ticketNotificationViewModel: TicketNotificationViewModel by activityViewModels()

    private var audioPath: String = ""
    private var referenceImage: Uri? = null
    private var itemsAdapter: TicketChatMessageAdapter? = null
    private var messages: List<TicketMessage?> = mutableListOf()
    private var mediaRecorder = MediaRecorder()
    /**
     * Starting at creation time means touches on the record button in the first second after the
     * fragment is created are ignored.
     */
    var timeStartMedia: Long = System.currentTimeMillis()
    private var ticket: TicketHiPlatform? = null
    /**
     * Lazy cast that requires the host activity to be a TicketActivity.
     */
    private val bindingTickerActivity: TicketActivityBinding by lazy { (activity as TicketActivity).binding }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TicketChatFragmentBinding.inflate(inflater, container, false)
        val view = binding?.root
        // Registered disabled. When enabled, back first closes the large image view and otherwise
        // finishes the activity with RESULT_CANCELED.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            if (bindingTickerActivity.ticketImageCl.visibility == View.VISIBLE) {
                bindingTickerActivity.ticketImageCl.visibility = View.GONE
                bindingTickerActivity.tabsCl.visibility = View.VISIBLE
            } else {
                activity?.setResult(Activity.RESULT_CANCELED, Intent())
                activity?.finish()
            }
        }
        storage()
            .reference
            .child("profilePictures")
            .child(FirebaseAuth.getInstance().currentUser!!.uid)
            .child("profilePicture.jpg")
            .downloadUrl
            .addOnSuccessListener {
                referenceImage = it
            }
            .addOnFailureListener { exception ->
                crashlythics()
                    .recordException(exception)
            }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storage()
            .reference
            .child("profilePictures")
            .child(FirebaseAuth.getInstance().currentUser!!.uid)
            .child("profilePicture.jpg")
            .downloadUrl
            .addOnSuccessListener {
                referenceImage = it
            }
            .addOnFailureListener { exception ->
                crashlythics()
                    .recordException(exception)
            }
        observeDeliveryData()
        setChatInput()
        setChatAttachmentMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding access uses ?. so callbacks arriving after the view is destroyed do
        // nothing.
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Only successful results are handled. Request code 1000 comes from
        // openDocumentWithMimeType. Both codes copy the picked Uri through FileLoader, and a null
        // output path is ignored.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                1 -> {
                    resultData?.data?.also { uri ->
                        context?.let {
                            FileLoader(
                                it,
                                object : FileLoader.AsyncResponse {
                                    override fun fileLoadFinish(outputFile: String?) {
                                        outputFile?.let(::sendAttachmentForViewModel)
                                    }
                                },
                            ).execute(uri)
                        }
                    }
                }

                1000 -> {
                    resultData?.also { intent ->
                        intent.data?.let { uri ->
                            context?.let {
                                FileLoader(
                                    it,
                                    object : FileLoader.AsyncResponse {
                                        override fun fileLoadFinish(outputFile: String?) {
                                            outputFile?.let(::sendAttachmentForViewModel)
                                        }
                                    },
                                ).execute(uri)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses the view model's attachment object. The delivery id and path must be set before
     * upload.
     */
    private fun sendAttachmentForViewModel(path: String) {
        ticketNotificationViewModel.attachment.apply {
            deliveryId = ticketNotificationViewModel.deliveryId
            filePath = path
            upload()
        }
    }

    private fun upload(typeAttachment: TicketAttachment) {
        when (typeAttachment) {
            TicketAttachment.Camera -> {
                val remote = FirebaseRemoteConfigSingleton.getRemote()
                (activity as BaseActivity).openModuleForResult(
                    if (remote.getBoolean(GamificationMainActivity.ENABLE_CAMERA_X)) {
                        ModuleHelper.CAMERAX
                    } else {
                        ModuleHelper.CAMERA
                    },
                    Bundle(),
                ) {
                    // The camera module returns its output as separate "filePath" and "fileName"
                    // extras, joined here into one path.
                    it.extras?.apply {
                        sendAttachmentForViewModel(
                            getString(
                                "filePath",
                                null,
                            ) + getString("fileName", null),
                        )
                    }
                }
            }

            TicketAttachment.Gallery -> openDocumentWithMimeType("image/*")
            TicketAttachment.Document -> openDocumentWithMimeType("application/*")
            TicketAttachment.Audio -> openDocumentWithMimeType("audio/*")
        }
    }

    private fun openDocumentWithMimeType(type: String) {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType(type)
            startActivityForResult(this, 1000)
        }
    }

    private fun setChatAttachmentMenu() {
        // One menu entry per TicketAttachment value. Tapping an entry hides the menu before
        // starting the picker.
        for (attachment in TicketAttachment.values()) {
            val itemAttachment = TicketChatAttachmentsItemBinding.inflate(layoutInflater)
            itemAttachment.apply {
                tcAttachmentsTittleItem.text = attachment.documentName
                tcAttachmentIconItem.setImageResource(attachment.iconRes)
                root.setOnClickListener {
                    binding?.chatAttachmentMenu?.visibility = View.GONE
                    upload(attachment)
                }
            }

            // Items are appended on each call, so this runs once per view creation.
            binding?.chatAttachmentMenu?.addView(itemAttachment.root)
        }

        binding?.attachExternalDocument?.setOnClickListener {
            binding?.chatAttachmentMenu?.let { menu ->
                if (menu.visibility == View.VISIBLE) {
                    menu.visibility = View.GONE
                } else {
                    binding?.chatAttachmentMenu?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns true only when the status is none of the five listed values. Only then is pending
     * input text sent automatically when ticket data arrives.
     */
    private fun checkAutoSendMessage(ticket: TicketHiPlatform): Boolean {
        return !(ticket.status == "created" ||
                ticket.status == "finalized" ||
                ticket.status == "inProgress" ||
                ticket.status == "awaitingResponse" ||
                ticket.status == "error")
    }

    private fun observeDeliveryData() {
        ticketNotificationViewModel.ticketData.observe(
            viewLifecycleOwner,
        ) {
            if (it != null) {
                ticket = it
                // A ticket in "created" status keeps text input and the send button disabled until
                // a later status arrives.
                if (it.status == "created") {
                    binding?.chatInput?.isEnabled = false
                    binding?.sendMessage?.isEnabled = false
                } else {
                    binding?.chatInput?.isEnabled = true
                    binding?.sendMessage?.isEnabled = true
                    binding?.chatInput?.text?.let { text ->
                        if (text.isNotEmpty() && checkAutoSendMessage(ticket = it)) {
                            saveMessage()
                        }
                    }
                }
            } else {
                binding?.chatInput?.isEnabled = false
                binding?.sendMessage?.isEnabled = false
            }
        }
        ticketNotificationViewModel.ticketMessages.observe(
            viewLifecycleOwner,
        ) {
            if (it != null) {
                if (it.size > 1) {
                    // Sorts the emitted list in place by createdAt. Messages with a null createdAt
                    // compare as smallest and come first.
                    it.sortBy { item ->
                        item?.createdAt?.toDate()
                    }
                }
                messages = it
                view?.let {
                    if (itemsAdapter == null) {
                        // The adapter is built once and keeps the referenceImage value from that
                        // moment. Later emissions only swap its data source.
                        itemsAdapter = TicketChatMessageAdapter(
                            it,
                            messages,
                            referenceImage,
                            object : TicketChatMessageAdapter.ChatImageAction {
                                override fun onClick(imageURI: String) {
                                    setLargeImage(imageURI)
                                }
                            },
                        ).apply {
                            setHasStableIds(true)
                        }
                    } else {
                        itemsAdapter?.dataSource = messages
                        itemsAdapter?.notifyDataSetChanged()
                    }
                    binding?.chatMessage?.adapter = itemsAdapter
                    // A new layout manager is set on every emission, then the list scrolls so the
                    // last message sits at the top offset 0.
                    binding?.chatMessage?.layoutManager = LinearLayoutManager(requireContext())
                    (binding?.chatMessage?.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(messages.size - 1, 0)
                }
            }
        }
    }

    internal fun setLargeImage(imageURI: String) {
        bindingTickerActivity.ticketImageCl.visibility = View.VISIBLE
        bindingTickerActivity.tabsCl.visibility = View.GONE
        context?.let {
            Glide.with(it)
                .asDrawable()
                .load(imageURI.hideNull())
                .into(bindingTickerActivity.largeImage)
        }
        bindingTickerActivity.largeImageReturn.setOnClickListener {
            bindingTickerActivity.ticketImageCl.visibility = View.GONE
            bindingTickerActivity.tabsCl.visibility = View.VISIBLE
        }
    }

    /**
     * Without RECORD_AUDIO permission the current recorder is left as it is. Otherwise a new one
     * always writes to the same recording.mp3 in the first external music directory, so each
     * recording replaces the previous file.
     */
    private fun configureRecorder() {
        if (context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.RECORD_AUDIO,
                )
            } != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            mediaRecorder = MediaRecorder()
            val path = context?.let {
                ContextCompat.getExternalFilesDirs(
                    it,
                    Environment.DIRECTORY_MUSIC,
                )[0].absolutePath + "/" + "recording.mp3"
            }
            if (path != null) {
                audioPath = path
            }
            mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
            }
        }
    }

    private fun setChatInput() {
        binding?.sendMessage?.animation = null
        configureRecorder()
        setRecorderAudio()
        binding?.chatInput?.setOnClickListener {
            binding?.chatAttachmentMenu?.visibility = View.GONE
        }

        binding?.chatInput?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Non-empty text turns the button into send, and empty text turns it back into
                // record.
                override fun afterTextChanged(s: Editable?) {
                    if (binding?.chatInput?.text.toString().isNotEmpty()) {
                        setupTextMessageButton()
                    } else {
                        setupAudioMessageButton()
                    }
                }
            },
        )

        binding?.chatInput?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    saveMessage()
                    true
                }

                else -> false
            }
        }
    }

    private fun setupAudioMessageButton() {
        binding?.sendMessage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                br.com.draririo.motorista.home.R.drawable.bg_mic_chat,
                context?.theme,
            ),
        )
        binding?.chatInput?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.attachExternalDocument?.visibility = View.VISIBLE
        configureRecorder()
        // Clearing the click listener leaves the touch listener from setRecorderAudio in charge of
        // the button.
        binding?.sendMessage?.setOnClickListener(null)
        setRecorderAudio()
    }

    private fun setupTextMessageButton() {
        binding?.sendMessage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                br.com.draririo.motorista.home.R.drawable.bg_send_message,
                context?.theme,
            ),
        )
        // Removing the touch listener lets the click listener below receive taps to send text.
        binding?.sendMessage?.setOnTouchListener(null)
        binding?.sendMessage?.setOnClickListener {
            saveMessage()
        }
        binding?.chatInput?.imeOptions = EditorInfo.IME_ACTION_SEND
        binding?.attachExternalDocument?.visibility = View.GONE
    }

    private fun setRecorderAudio() {
        binding?.sendMessage?.setOnTouchListener { _, event ->
            // Ignore touches within one second of the last recording toggle
            if (timeStartMedia + 1000 < System.currentTimeMillis()) {
                eventClick(event)
            }

            // Returning true for DOWN and UP consumes them, so no click listener on this button
            // fires while the touch listener is set.
            event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP
        }
    }

    /**
     * Synchronized, with isActiveMedia volatile, so the toggle and its timestamp change together.
     * The flag tells which of start or stop the next accepted touch performs.
     */
    @Synchronized
    private fun eventClick(event: MotionEvent) {
        if (checkTicketReadyToSend()) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    if (!isActiveMedia) {
                        actionDown()
                    } else {
                        actionUp()
                    }
                    // The flag flips after the recorder call returns, so an exception from start
                    // or stop leaves it unchanged.
                    isActiveMedia = !isActiveMedia
                    timeStartMedia = System.currentTimeMillis()
                }
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Asked once per touch: the release that follows shows no second dialog.
            showDialogCreateTicket()
        }
    }

    private fun actionUp() {
        binding?.voiceRecordingTime?.stop()
        // A released MediaRecorder cannot be reused, so configureRecorder below builds a fresh one
        // for the next recording.
        mediaRecorder.stop()
        mediaRecorder.release()
        sendAttachmentForViewModel(audioPath)
        binding?.chatInput?.visibility = View.VISIBLE
        binding?.attachExternalDocument?.visibility = View.VISIBLE
        binding?.voiceRecordingTime?.visibility = View.GONE
        binding?.voiceRecording?.visibility = View.GONE
        binding?.sendMessage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                br.com.draririo.motorista.home.R.drawable.bg_mic_chat,
                context?.theme,
            ),
        )
        configureRecorder()
    }

    private fun actionDown() {
        // prepare must come after the setters in configureRecorder and before start. The recorder
        // must hold a new configuration each time; one left unset because the permission came
        // after the view was made is set here.
        if (audioPath.isEmpty()) configureRecorder()
        mediaRecorder.prepare()
        binding?.chatInput?.visibility = View.GONE
        binding?.attachExternalDocument?.visibility = View.GONE
        binding?.voiceRecordingTime?.visibility = View.VISIBLE
        binding?.voiceRecording?.visibility = View.VISIBLE
        mediaRecorder.start()
        binding?.voiceRecordingTime?.base = SystemClock.elapsedRealtime()
        binding?.voiceRecordingTime?.start()

        binding?.sendMessage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                br.com.draririo.motorista.home.R.drawable.ic_mic_chat_big,
                context?.theme,
            ),
        )
    }

    private fun showDialogCreateTicket() {
        DefaultOptionDialog
            .newInstance(
                tittle = "Atenção",
                iconId = br.com.draririo.motorista.home.R.drawable.ic_alert_triangle,
                content = "Deseja iniciar um atendimento com a central de soluções?",
                idColorTittle = ResourcesCompat.getColor(
                    resources,
                    br.com.draririo.motorista.home.R.color.red_tittle_dialog_init,
                    null,
                ),
                descriptionButtonTopId = "Sim",
                descriptionButtonBottomId = "Não",
                cancelable = false,
            ).also { dialog ->
                activity?.let { activity ->
                    dialog.show(
                        object : DefaultOptionDialogAction {
                            override fun onClickTopButton(view: View) {
                                // The send button stays disabled until the ticket observer
                                // receives a status other than "created".
                                binding?.sendMessage?.isEnabled = false
                                ticketNotificationViewModel.createTicket()
                            }

                            override fun onClickBottomButton(view: View) {}
                        },
                        activity.supportFragmentManager,
                        "DefaultInfoDialog",
                    )
                }
            }
    }

    private fun checkTicketReadyToSend(): Boolean {
        // Ready means ticket data has been received and its status is not "finalized".
        return if (ticket != null && ticket?.status != "finalized") {
            true
        } else {
            false
        }
    }

    /**
     * Empty input or a ticket that is not ready both end in the create-ticket dialog instead of
     * sending.
     */
    private fun saveMessage() {
        if (checkTicketReadyToSend()) {
            if ((binding?.chatInput?.text.toString().length)?.compareTo(0)!! > 0) {
                val message = binding?.chatInput?.text.toString()
                val time = Timestamp.now()
                val cpf = DriverRepository.getDriverCache().cpf
                ticketNotificationViewModel.sentMessage(
                    TicketMessage(
                        content = message,
                        type = "comment",
                        status = "created",
                        creator = "driver",
                        createdAt = time,
                        cpfCreator = cpf,
                    ),
                )
                // Input is cleared only after the message is handed to the view model. The text
                // watcher then switches the button back to audio mode.
                binding?.chatInput?.text?.clear()
                activity?.let { (it as BaseActivity).hideSoftKeyboard() }
                return
            }
        }
        showDialogCreateTicket()
    }
}
