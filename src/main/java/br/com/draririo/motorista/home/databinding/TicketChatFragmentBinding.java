package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Handles to the chat screen's input, message list, attachment menu and voice-recording views.
 * bind resolves all eight or throws, so none is null once constructed.
 */
public final class TicketChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachExternalDocument;

  @NonNull
  public final LinearLayout chatAttachmentMenu;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RecyclerView chatMessage;

  @NonNull
  public final ConstraintLayout constraintLayoutChatInput;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final ImageView voiceRecording;

  @NonNull
  public final Chronometer voiceRecordingTime;

  private TicketChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachExternalDocument, @NonNull LinearLayout chatAttachmentMenu,
      @NonNull EditText chatInput, @NonNull RecyclerView chatMessage,
      @NonNull ConstraintLayout constraintLayoutChatInput, @NonNull ImageView sendMessage,
      @NonNull ImageView voiceRecording, @NonNull Chronometer voiceRecordingTime) {
    this.rootView = rootView;
    this.attachExternalDocument = attachExternalDocument;
    this.chatAttachmentMenu = chatAttachmentMenu;
    this.chatInput = chatInput;
    this.chatMessage = chatMessage;
    this.constraintLayoutChatInput = constraintLayoutChatInput;
    this.sendMessage = sendMessage;
    this.voiceRecording = voiceRecording;
    this.voiceRecordingTime = voiceRecordingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. The inflated view, not the parent, becomes the binding's
    // root.
    View root = inflater.inflate(R.layout.ticket_chat_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChatFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name the view that was absent.
    int id;
    // Any null lookup breaks straight to the throw. Views after the missing one are not searched.
    missingId: {
      id = R.id.attach_external_document;
      ImageView attachExternalDocument = ViewBindings.findChildViewById(rootView, id);
      if (attachExternalDocument == null) {
        break missingId;
      }

      id = R.id.chat_attachment_menu;
      LinearLayout chatAttachmentMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatAttachmentMenu == null) {
        break missingId;
      }

      id = R.id.chat_input;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chat_message;
      RecyclerView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.constraintLayout_chat_input;
      ConstraintLayout constraintLayoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChatInput == null) {
        break missingId;
      }

      id = R.id.send_message;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.voice_recording;
      ImageView voiceRecording = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecording == null) {
        break missingId;
      }

      id = R.id.voice_recording_time;
      Chronometer voiceRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingTime == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new TicketChatFragmentBinding((ConstraintLayout) rootView, attachExternalDocument,
          chatAttachmentMenu, chatInput, chatMessage, constraintLayoutChatInput, sendMessage,
          voiceRecording, voiceRecordingTime);
    }
    // Reports only the first missing id in lookup order, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
