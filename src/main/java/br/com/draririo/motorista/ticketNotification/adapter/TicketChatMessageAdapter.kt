package br.com.draririo.motorista.ticketNotification.adapter

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ChatMessageItemBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketMessage
import br.com.draririo.motorista.utils.hideNull
import br.com.draririo.motorista.utils.openFile
import com.bumptech.glide.Glide
import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * File suffixes, leading dot included, private to this file.
 */
private const val IMAGE_EXTENSION: String = ".jpg"
private const val MP3_EXTENSION: String = ".mp3"

/**
 * Binds ticket chat messages into one row layout. Each row shows either the central side or the
 * driver side, holding text, an .mp3 voice message, a .jpg image or another file.
 */
class TicketChatMessageAdapter(
    val view: View,
    var dataSource: List<TicketMessage?>,
    var referenceImage: Uri?,
    var listener: ChatImageAction
) :
    RecyclerView.Adapter<TicketChatMessageAdapter.ViewHolder>() {

    /**
     * Receives the cached download URL of a tapped image attachment.
     */
    interface ChatImageAction {
        fun onClick(imageURI: String)
    }

    private val activePlayers = mutableMapOf<ChatMessageItemBinding, () -> Unit>()

    private fun stopPlayback(binding: ChatMessageItemBinding) {
        activePlayers.remove(binding)?.invoke()
    }

    private fun trackPlayback(binding: ChatMessageItemBinding, stop: () -> Unit) {
        stopPlayback(binding)
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = stopPlayback(binding)
        }
        binding.root.addOnAttachStateChangeListener(detachListener)
        activePlayers[binding] = {
            binding.root.removeOnAttachStateChangeListener(detachListener)
            stop()
        }
    }

    private fun playCentralAudio(
        binding: ChatMessageItemBinding,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        url: String
    ) {
        val mediaPlayer = MediaPlayer()
        trackPlayback(binding) {
            handler.removeCallbacks(updateSeekbar.element)
            binding.playCentralAudioMessage.setImageResource(R.drawable.ic_play_audio_message)
            binding.centralAudioMessagePb.progress = 0
            binding.centralVoiceMessageTime.text = ""
            mediaPlayer.release()
        }
        mediaPlayer.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setDataSource(url)
            setOnPreparedListener {
                startCentralPlayback(binding, this, updateSeekbar, handler, context, adapter, it)
            }
            // Runs once when playback ends. It stops the progress loop, resets the button, bar and
            // time text, then releases this player. Every click builds a new MediaPlayer.
            setOnCompletionListener {
                handler.removeCallbacks(updateSeekbar.element)
                binding.playCentralAudioMessage.setImageResource(R.drawable.ic_play_audio_message)
                binding.centralAudioMessagePb.progress = 0
                binding.centralVoiceMessageTime.text = ""
                it.stop()
                it.release()
                stopPlayback(binding)
            }
            prepareAsync()
        }
    }

    private fun startCentralPlayback(
        binding: ChatMessageItemBinding,
        mediaPlayer: MediaPlayer,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        player: MediaPlayer
    ) {
        player.start()
        // The bar's max is the duration in milliseconds, so currentPosition can be used directly
        // as progress.
        binding.centralAudioMessagePb.max = mediaPlayer.duration

        // Each playback replaces the runnable in the shared Ref, so the completion listener
        // removes the latest one posted.
        updateSeekbar.element = object : Runnable {
            override fun run() {
                val totalDuration: Int
                val currentDuration: Int
                // When the player is not playing, both times show as zero and the bar resets, e.g.
                // "00:00" of "00:00".
                if (player.isPlaying) {
                    totalDuration = player.duration
                    currentDuration = player.currentPosition
                } else {
                    totalDuration = 0
                    currentDuration = 0
                }
                binding.playCentralAudioMessage.setImageResource(R.drawable.ic_stop_audio_message)
                binding.centralVoiceMessageTime.text = context?.getString(
                    R.string.voice_message_time,
                    adapter.retrieveTime(currentDuration),
                    adapter.retrieveTime(totalDuration)
                )
                binding.centralAudioMessagePb.progress = currentDuration
                // Reposts itself every 50 ms for as long as playback runs. The completion
                // listener, a new play on the row or the row leaving the window stops the loop.
                handler.postDelayed(this, 50)
            }
        }
        // A zero delay runs the first update on the next looper turn, right after start().
        handler.postDelayed(updateSeekbar.element, 0)
    }

    private fun onPlayCentralClick(
        message: TicketMessage,
        content: String,
        binding: ChatMessageItemBinding,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        clickedView: View
    ) {
        var url = ""
        // temp caches the resolved download URL on the message, so later clicks and rebinds skip
        // the Storage lookup.
        if (message.temp.toString().hideNull().isNotEmpty()) {
            url = message.temp.toString()
            playCentralAudio(binding, updateSeekbar, handler, context, adapter, url)
        } else {
            // Only success is handled. Playback starts once the Storage path resolves to a
            // download URL, and the URL is cached in temp first.
            storage().reference.child(content).downloadUrl.addOnSuccessListener {
                url = it.toString()
                message.temp = url
                playCentralAudio(binding, updateSeekbar, handler, context, adapter, url)
            }
        }
    }

    private fun addCentralImage(context: Context?, binding: ChatMessageItemBinding, url: String) {
        if (context != null) {
            Glide.with(context)
                .asDrawable()
                .load(url.hideNull())
                .into(binding.attachmentImageFromCentral)
            binding.progressBarCentralAttachment.visibility = View.GONE
        }
    }

    private fun playUserAudio(
        binding: ChatMessageItemBinding,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        url: String
    ) {
        val mediaPlayer = MediaPlayer()
        trackPlayback(binding) {
            handler.removeCallbacks(updateSeekbar.element)
            binding.playUserAudioMessage.setImageResource(R.drawable.ic_play_audio_message)
            binding.userAudioMessagePb.progress = 0
            binding.userVoiceMessageTime.text = ""
            mediaPlayer.release()
        }
        mediaPlayer.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setDataSource(url)
            setOnPreparedListener {
                startUserPlayback(binding, this, updateSeekbar, handler, context, adapter, it)
            }
            setOnCompletionListener {
                handler.removeCallbacks(updateSeekbar.element)
                binding.playUserAudioMessage.setImageResource(R.drawable.ic_play_audio_message)
                binding.userAudioMessagePb.progress = 0
                binding.userVoiceMessageTime.text = ""
                it.stop()
                it.release()
                stopPlayback(binding)
            }
            prepareAsync()
        }
    }

    private fun startUserPlayback(
        binding: ChatMessageItemBinding,
        mediaPlayer: MediaPlayer,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        player: MediaPlayer
    ) {
        player.start()
        binding.userAudioMessagePb.max = mediaPlayer.duration

        updateSeekbar.element = object : Runnable {
            override fun run() {
                val totalDuration: Int
                val currentDuration: Int
                if (player.isPlaying) {
                    totalDuration = player.duration
                    currentDuration = player.currentPosition
                } else {
                    totalDuration = 0
                    currentDuration = 0
                }
                binding.playUserAudioMessage.setImageResource(R.drawable.ic_stop_audio_message)
                binding.userVoiceMessageTime.text = context?.getString(
                    R.string.voice_message_time,
                    adapter.retrieveTime(currentDuration),
                    adapter.retrieveTime(totalDuration)
                )
                binding.userAudioMessagePb.progress = currentDuration
                handler.postDelayed(this, 50)
            }
        }
        handler.postDelayed(updateSeekbar.element, 0)
    }

    private fun onPlayUserClick(
        message: TicketMessage,
        content: String,
        binding: ChatMessageItemBinding,
        updateSeekbar: Ref.ObjectRef<Runnable>,
        handler: Handler,
        context: Context?,
        adapter: TicketChatMessageAdapter,
        clickedView: View
    ) {
        var url = ""
        if (message.temp.toString().hideNull().isNotEmpty()) {
            url = message.temp.toString()
            playUserAudio(binding, updateSeekbar, handler, context, adapter, url)
        } else {
            // Same caching as the central branch: resolve the URL once, store it in temp, then
            // play.
            storage().reference.child(content).downloadUrl.addOnSuccessListener {
                url = it.toString()
                message.temp = url
                playUserAudio(binding, updateSeekbar, handler, context, adapter, url)
            }
        }
    }

    private fun addUserImage(context: Context?, binding: ChatMessageItemBinding, url: String) {
        // Glide rejects loads for a destroyed activity, so the load is skipped when the row's
        // context is one.
        if (context is AppCompatActivity && context.isDestroyed) return
        if (context != null) {
            Glide.with(context)
                .asDrawable()
                .load(url.hideNull())
                .into(binding.attachmentFileFromUser)
            binding.progressBarUserAttachment.visibility = View.GONE
        }
    }

    class ViewHolder private constructor(val binding: ChatMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The only public constructor, so a holder is always inflated against its parent without
         * attaching it.
         */
        constructor(parent: ViewGroup) : this(
            ChatMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        // A new Handler and progress Ref are created on every bind, so each bound row tracks its
        // own progress updates and playback.
        val handle = Handler()
        // Guarda o runnable atual da barra de progresso para que o fim do áudio possa removê-lo
        val updateSeekbar = Ref.ObjectRef<Runnable>()
        // Starts as a no-op so that removeCallbacks in the completion listener always receives a
        // non-null runnable.
        updateSeekbar.element = Runnable {  }
        val message = dataSource[position]
        binding.root.tag = message

        // A recycled row keeps the previous message's views, so the optional ones start hidden.
        binding.chatMessageDate.visibility = View.GONE
        binding.centralMessageConstraintLayout.visibility = View.GONE
        binding.centralMessageTimeReceived.visibility = View.GONE
        binding.centralOtherFilesConstraintLayout.visibility = View.GONE
        binding.attachmentImageFromCentral.visibility = View.GONE
        binding.playCentralAudioMessage.visibility = View.GONE
        binding.centralAudioMessagePb.visibility = View.GONE
        binding.centralVoiceMessageTime.visibility = View.GONE
        binding.progressBarCentralAttachment.visibility = View.GONE
        binding.centralMessage.visibility = View.GONE
        binding.userMessageConstraintLayout.visibility = View.GONE
        binding.userMessageTime.visibility = View.GONE
        binding.userOtherFilesConstraintLayout.visibility = View.GONE
        binding.attachmentFileFromUser.visibility = View.GONE
        binding.playUserAudioMessage.visibility = View.GONE
        binding.userAudioMessagePb.visibility = View.GONE
        binding.userVoiceMessageTime.visibility = View.GONE
        binding.progressBarUserAttachment.visibility = View.GONE
        binding.userMessage.visibility = View.GONE

        checkImageProfile()

        val messageCreationDate = message?.createdAt?.let { retrieveDate(it) }

        binding.chatMessageDate.text = messageCreationDate

        // The first row shows its date when one exists. Later rows show it only when their day
        // differs from the previous message's day.
        if (position == 0) {
            if(messageCreationDate?.isNotEmpty() == true) {
                binding.chatMessageDate.visibility = View.VISIBLE
            }
        } else {
            if (dataSource[position - 1]?.createdAt?.let {
                    retrieveDate(it)
                } != messageCreationDate ) {
                binding.chatMessageDate.visibility = View.VISIBLE
            }
        }

        // Messages whose creator is "cntrl01" use the central layout. Messages from "driver" use
        // the user layout. Any other creator only gets the date handling above.
        if (message?.creator == "cntrl01") {
            binding.userPicture.visibility = View.GONE
            binding.userMessage.visibility = View.GONE
            binding.centralMessageConstraintLayout.visibility = View.VISIBLE
            binding.centralMessageTimeReceived.visibility = View.VISIBLE
            binding.centralMessageTimeReceived.text = dataSource[position]?.createdAt?.let { retrieveTime(it) }
            val content = message.content.toString().hideNull()


            // Attachments branch on the file extension. Audio, image and other files each show
            // their own views.
            if (message.type == "attachment") {
                binding.progressBarCentralAttachment.visibility = View.VISIBLE
                // The extension is taken from the last dot onward, e.g. "a/b/voice.mp3" gives
                // ".mp3", or is the whole path when it has no dot. contains() also matches when
                // text follows the extension.
                val urlExtension = content.substring(content.lastIndexOf(".").coerceAtLeast(0))
                when {
                    urlExtension.contains(".mp3") -> {
                        binding.attachmentImageFromCentral.visibility = View.GONE
                        binding.playCentralAudioMessage.visibility = View.VISIBLE
                        binding.centralAudioMessagePb.visibility = View.VISIBLE
                        binding.centralVoiceMessageTime.visibility = View.VISIBLE

                        binding.playCentralAudioMessage.setOnClickListener {
                            onPlayCentralClick(
                                message,
                                content,
                                binding,
                                updateSeekbar,
                                handle,
                                context,
                                this,
                                it
                            )
                        }

                        // The text view is hidden so that only the audio controls show for a voice
                        // attachment.
                        binding.centralMessage.visibility = View.GONE
                    }

                    urlExtension.contains(".jpg") -> {
                        binding.progressBarCentralAttachment.visibility = View.VISIBLE
                        binding.attachmentImageFromCentral.visibility = View.VISIBLE
                        if (message.temp.toString().hideNull().isNotEmpty()) {
                            addCentralImage(context, binding, message.temp.toString())
                        } else {
                            // The spinner hides once the URL resolves. The image itself keeps
                            // loading through Glide.
                            storage().reference.child(content).downloadUrl.addOnSuccessListener { uri ->
                                if(view.context is AppCompatActivity && (view.context as AppCompatActivity).isDestroyed) return@addOnSuccessListener
                                message.temp = uri.toString().hideNull()
                                if (binding.root.tag !== message) return@addOnSuccessListener
                                addCentralImage(context, binding, message.temp.toString())
                                binding.progressBarCentralAttachment.visibility = View.GONE
                            }
                        }

                        //Passa a URL da imagem para o listener
                        binding.attachmentImageFromCentral.setOnClickListener {
                            // Passes whatever URL temp holds at tap time.
                            listener.onClick(message.temp.toString())
                        }
                    }
                    else -> {
                        binding.centralOtherFilesConstraintLayout.visibility = View.VISIBLE
                        binding.progressBarCentralAttachment.visibility = View.GONE
                        // Resolves the download URL on every tap, with no caching, and opens the
                        // file with it.
                        binding.otherFileBtnCentral.setOnClickListener {
                            storage().reference.child(content).downloadUrl.addOnSuccessListener { uri ->
                                openFile(context, uri)
                            }
                        }
                    }

                }
            } else if (message.type == "comment") {
                // Remove as tags HTML do conteúdo
                binding.centralMessage.text =
                    content.replace("<[^>]*>".toRegex(), "")
                binding.centralMessage.visibility = View.VISIBLE
                binding.playCentralAudioMessage.visibility = View.GONE
                binding.centralAudioMessagePb.visibility = View.GONE
                binding.centralVoiceMessageTime.visibility = View.GONE
                binding.attachmentImageFromCentral.visibility = View.GONE
            }

            binding.centralPicture.visibility = View.VISIBLE
            binding.centralPicture.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.root.resources,
                    R.drawable.eva_ic_chat,
                    context?.theme
                )
            )


            // Within a run of consecutive "cntrl01" messages, only the first shows the central
            // picture.
            if (position == 0) {
                binding.centralPicture.visibility = View.VISIBLE
            } else {
                if (dataSource[position - 1]?.creator != "cntrl01") {
                    binding.centralPicture.visibility = View.VISIBLE
                } else {
                    binding.centralPicture.visibility = View.GONE
                }
            }

        } else if (message?.creator == "driver") { //Motorista mandando mensagem
            binding.centralPicture.visibility = View.GONE
            binding.centralMessage.visibility = View.GONE
            binding.userMessageConstraintLayout.visibility = View.VISIBLE
            binding.userMessageTime.visibility = View.VISIBLE
            binding.userMessageTime.text = message.createdAt?.let { retrieveTime(it) }
            val content = message.content.toString().hideNull()


            if (message.type == "attachment") {
                binding.progressBarUserAttachment.visibility = View.VISIBLE
                val urlExtension = content.substring(content.lastIndexOf(".").coerceAtLeast(0))
                when {
                    urlExtension.contains(".mp3") -> {
                        // Unlike the central side, the progress bar hides at once because audio
                        // loads only on click.
                        binding.progressBarUserAttachment.visibility = View.GONE
                        binding.attachmentFileFromUser.visibility = View.GONE
                        binding.playUserAudioMessage.visibility = View.VISIBLE
                        binding.userAudioMessagePb.visibility = View.VISIBLE
                        binding.userVoiceMessageTime.visibility = View.VISIBLE

                        binding.playUserAudioMessage.setOnClickListener {
                            onPlayUserClick(
                                message,
                                content,
                                binding,
                                updateSeekbar,
                                handle,
                                context,
                                this,
                                it
                            )
                        }

                        binding.userMessage.visibility = View.GONE
                    }

                    urlExtension.contains(".jpg") -> { // Caso o anexo seja do tipo imagem
                        binding.progressBarUserAttachment.visibility = View.VISIBLE
                        binding.attachmentFileFromUser.visibility = View.VISIBLE
                        if (message.temp.toString().hideNull().isNotEmpty()) {
                            addUserImage(context, binding, message.temp.toString())
                        } else {
                            storage().reference.child(content).downloadUrl.addOnSuccessListener { uri ->
                                if(view.context is AppCompatActivity && (view.context as AppCompatActivity).isDestroyed) return@addOnSuccessListener
                                message.temp = uri.toString().hideNull()
                                if (binding.root.tag !== message) return@addOnSuccessListener
                                addUserImage(context, binding, message.temp.toString())
                                binding.progressBarUserAttachment.visibility = View.GONE
                            }
                        }

                        /*Passa a URL da imagem para o listener*/
                        binding.attachmentFileFromUser.setOnClickListener {
                            listener.onClick(message.temp.toString())
                        }
                    }
                    else -> {
                        binding.userOtherFilesConstraintLayout.visibility = View.VISIBLE
                        binding.progressBarUserAttachment.visibility = View.GONE
                        binding.otherFileBtnUser.setOnClickListener {
                            storage().reference.child(content).downloadUrl.addOnSuccessListener { uri ->
                                openFile(context, uri)
                            }
                        }
                    }

                }

            } else if (message.type == "comment") {
                binding.attachmentFileFromUser.visibility = View.GONE
                binding.playUserAudioMessage.visibility = View.GONE
                binding.userAudioMessagePb.visibility = View.GONE
                binding.userVoiceMessageTime.visibility = View.GONE
                // Only driver comments force the picture visible here. The rules below then decide
                // what it shows.
                binding.userPicture.visibility = View.VISIBLE
                binding.userMessage.visibility = View.VISIBLE
                binding.userMessage.text  = content

            }

            // The first row loads the profile image from referenceImage.
            if (position == 0) {
                if(context != null) {
                    Glide.with(context)
                        .asDrawable()
                        .load(referenceImage.toString().hideNull())
                        .into(binding.userPicture)
                }
            } else {
                // When the previous message's cpfCreator differs from the cached driver's cpf,
                // this row loads the chat icon instead of the profile image.
                if (DriverRepository.driverCache.cpf != dataSource[position - 1]?.cpfCreator) {
                    if (context != null) {
                        Glide.with(context)
                            .load(R.drawable.eva_ic_chat)
                            .into(binding.userPicture)
                    }
                } else {
                    // Same driver as the previous message: the picture shows only if the previous
                    // message was not from "driver", so consecutive driver messages show it once.
                    if (dataSource[position - 1]?.creator!= "driver" ) {
                        if (context != null) {
                            Glide.with(context)
                                .asDrawable()
                                .load(referenceImage.toString().hideNull())
                                .into(binding.userPicture)
                        }
                    } else {
                        binding.userPicture.visibility = View.GONE
                    }
                }
            }
        }


    }

    /**
     * Runs on every bind. If no profile image is known yet, it fetches signup/<driver
     * id>/selfie.jpg. The result only changes referenceImage for rows bound afterwards.
     */
    private fun checkImageProfile() {
        if (referenceImage.toString().hideNull().isEmpty()) {
            val firebaseDownload = DriverRepository.driverCache.id?.let {
                storage().reference.child("signup").child(it)
                    .child("selfie.jpg")
            }?.downloadUrl
            firebaseDownload?.addOnSuccessListener { img ->
                referenceImage = img
            }?.addOnFailureListener {
                crashlythics().recordException(it)
            } ?: (view.context as Activity?)?.finish()
        }
    }

    private fun retrieveDate(date: Timestamp): String {
        // Converts to epoch milliseconds, e.g. seconds 2 and nanoseconds 345,000,000 give 2345 ms.
        val millis = date.seconds * 1000 + date.nanoseconds / 1000000
        // Formats in the device's default time zone and locale.
        return SimpleDateFormat("dd/MM/yyyy").format(Date(millis)).toString()
    }

    private fun retrieveTime(duration: Int): String {
        // Treats the duration in ms as an epoch offset and keeps only minutes and seconds, e.g.
        // 83,000 ms gives "01:23". Past one hour the minutes wrap, e.g. 3,723,000 ms gives
        // "02:03".
        return SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(duration.toLong())).toString()
    }
    private fun retrieveTime(date: Timestamp): String {
        val millis = date.seconds * 1000 + date.nanoseconds / 1000000
        // Hour and minute of the message in the device's default time zone, e.g. "14:05".
        return SimpleDateFormat("HH:mm").format(Date(millis)).toString()
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

}
