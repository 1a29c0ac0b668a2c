package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root ConstraintLayout and 27 child views, each required, so every instance carries
 * both the user-side and central-side variants of each view at once.
 */
public final class ChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentFileFromUser;

  @NonNull
  public final ImageView attachmentImageFromCentral;

  @NonNull
  public final SeekBar centralAudioMessagePb;

  @NonNull
  public final TextView centralMessage;

  @NonNull
  public final ConstraintLayout centralMessageConstraintLayout;

  @NonNull
  public final TextView centralMessageTimeReceived;

  @NonNull
  public final ConstraintLayout centralOtherFilesConstraintLayout;

  @NonNull
  public final CircleImageView centralPicture;

  @NonNull
  public final TextView centralVoiceMessageTime;

  @NonNull
  public final TextView chatMessageDate;

  @NonNull
  public final Button otherFileBtnCentral;

  @NonNull
  public final Button otherFileBtnUser;

  @NonNull
  public final ImageView otherFileImgCentral;

  @NonNull
  public final ImageView otherFileImgUser;

  @NonNull
  public final TextView otherFileTittleCentral;

  @NonNull
  public final TextView otherFileTittleUser;

  @NonNull
  public final ImageView playCentralAudioMessage;

  @NonNull
  public final ImageView playUserAudioMessage;

  @NonNull
  public final ProgressBar progressBarCentralAttachment;

  @NonNull
  public final ProgressBar progressBarUserAttachment;

  @NonNull
  public final SeekBar userAudioMessagePb;

  @NonNull
  public final TextView userMessage;

  @NonNull
  public final ConstraintLayout userMessageConstraintLayout;

  @NonNull
  public final TextView userMessageTime;

  @NonNull
  public final ConstraintLayout userOtherFilesConstraintLayout;

  @NonNull
  public final CircleImageView userPicture;

  @NonNull
  public final TextView userVoiceMessageTime;

  /**
   * Private, so instances come only from bind(), after every field has been found non-null.
   */
  private ChatMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentFileFromUser, @NonNull ImageView attachmentImageFromCentral,
      @NonNull SeekBar centralAudioMessagePb, @NonNull TextView centralMessage,
      @NonNull ConstraintLayout centralMessageConstraintLayout,
      @NonNull TextView centralMessageTimeReceived,
      @NonNull ConstraintLayout centralOtherFilesConstraintLayout,
      @NonNull CircleImageView centralPicture, @NonNull TextView centralVoiceMessageTime,
      @NonNull TextView chatMessageDate, @NonNull Button otherFileBtnCentral,
      @NonNull Button otherFileBtnUser, @NonNull ImageView otherFileImgCentral,
      @NonNull ImageView otherFileImgUser, @NonNull TextView otherFileTittleCentral,
      @NonNull TextView otherFileTittleUser, @NonNull ImageView playCentralAudioMessage,
      @NonNull ImageView playUserAudioMessage, @NonNull ProgressBar progressBarCentralAttachment,
      @NonNull ProgressBar progressBarUserAttachment, @NonNull SeekBar userAudioMessagePb,
      @NonNull TextView userMessage, @NonNull ConstraintLayout userMessageConstraintLayout,
      @NonNull TextView userMessageTime, @NonNull ConstraintLayout userOtherFilesConstraintLayout,
      @NonNull CircleImageView userPicture, @NonNull TextView userVoiceMessageTime) {
    this.rootView = rootView;
    this.attachmentFileFromUser = attachmentFileFromUser;
    this.attachmentImageFromCentral = attachmentImageFromCentral;
    this.centralAudioMessagePb = centralAudioMessagePb;
    this.centralMessage = centralMessage;
    this.centralMessageConstraintLayout = centralMessageConstraintLayout;
    this.centralMessageTimeReceived = centralMessageTimeReceived;
    this.centralOtherFilesConstraintLayout = centralOtherFilesConstraintLayout;
    this.centralPicture = centralPicture;
    this.centralVoiceMessageTime = centralVoiceMessageTime;
    this.chatMessageDate = chatMessageDate;
    this.otherFileBtnCentral = otherFileBtnCentral;
    this.otherFileBtnUser = otherFileBtnUser;
    this.otherFileImgCentral = otherFileImgCentral;
    this.otherFileImgUser = otherFileImgUser;
    this.otherFileTittleCentral = otherFileTittleCentral;
    this.otherFileTittleUser = otherFileTittleUser;
    this.playCentralAudioMessage = playCentralAudioMessage;
    this.playUserAudioMessage = playUserAudioMessage;
    this.progressBarCentralAttachment = progressBarCentralAttachment;
    this.progressBarUserAttachment = progressBarUserAttachment;
    this.userAudioMessagePb = userAudioMessagePb;
    this.userMessage = userMessage;
    this.userMessageConstraintLayout = userMessageConstraintLayout;
    this.userMessageTime = userMessageTime;
    this.userOtherFilesConstraintLayout = userOtherFilesConstraintLayout;
    this.userPicture = userPicture;
    this.userVoiceMessageTime = userVoiceMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to build LayoutParams from,
   * and the view is left unattached for the caller to add.
   */
  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still gives the root LayoutParams that match
   * that parent, without adding it.
   */
  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind() needs in order to cast it; attaching happens separately below.
    View root = inflater.inflate(R.layout.chat_message_item, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all 27 ids among its descendants; otherwise
   * this throws instead of returning a partial binding.
   */
  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.attachment_file_from_user;
      // findChildViewById skips rootView itself, so an id placed only on the root counts as
      // missing.
      ImageView attachmentFileFromUser = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFileFromUser == null) {
        break missingId;
      }

      id = R.id.attachment_image_from_central;
      ImageView attachmentImageFromCentral = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageFromCentral == null) {
        break missingId;
      }

      id = R.id.central_audio_message_pb;
      SeekBar centralAudioMessagePb = ViewBindings.findChildViewById(rootView, id);
      if (centralAudioMessagePb == null) {
        break missingId;
      }

      id = R.id.central_message;
      TextView centralMessage = ViewBindings.findChildViewById(rootView, id);
      if (centralMessage == null) {
        break missingId;
      }

      id = R.id.central_message_constraintLayout;
      ConstraintLayout centralMessageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centralMessageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.central_message_time_received;
      TextView centralMessageTimeReceived = ViewBindings.findChildViewById(rootView, id);
      if (centralMessageTimeReceived == null) {
        break missingId;
      }

      id = R.id.central_other_files_constraintLayout;
      ConstraintLayout centralOtherFilesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centralOtherFilesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.central_picture;
      CircleImageView centralPicture = ViewBindings.findChildViewById(rootView, id);
      if (centralPicture == null) {
        break missingId;
      }

      id = R.id.central_voice_message_time;
      TextView centralVoiceMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (centralVoiceMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_message_date;
      TextView chatMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDate == null) {
        break missingId;
      }

      id = R.id.other_file_btn_central;
      Button otherFileBtnCentral = ViewBindings.findChildViewById(rootView, id);
      if (otherFileBtnCentral == null) {
        break missingId;
      }

      id = R.id.other_file_btn_user;
      Button otherFileBtnUser = ViewBindings.findChildViewById(rootView, id);
      if (otherFileBtnUser == null) {
        break missingId;
      }

      id = R.id.other_file_img_central;
      ImageView otherFileImgCentral = ViewBindings.findChildViewById(rootView, id);
      if (otherFileImgCentral == null) {
        break missingId;
      }

      id = R.id.other_file_img_user;
      ImageView otherFileImgUser = ViewBindings.findChildViewById(rootView, id);
      if (otherFileImgUser == null) {
        break missingId;
      }

      id = R.id.other_file_tittle_central;
      TextView otherFileTittleCentral = ViewBindings.findChildViewById(rootView, id);
      if (otherFileTittleCentral == null) {
        break missingId;
      }

      id = R.id.other_file_tittle_user;
      TextView otherFileTittleUser = ViewBindings.findChildViewById(rootView, id);
      if (otherFileTittleUser == null) {
        break missingId;
      }

      id = R.id.play_central_audio_message;
      ImageView playCentralAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (playCentralAudioMessage == null) {
        break missingId;
      }

      id = R.id.play_user_audio_message;
      ImageView playUserAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (playUserAudioMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar_central_attachment;
      ProgressBar progressBarCentralAttachment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCentralAttachment == null) {
        break missingId;
      }

      id = R.id.progress_bar_user_attachment;
      ProgressBar progressBarUserAttachment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUserAttachment == null) {
        break missingId;
      }

      id = R.id.user_audio_message_pb;
      SeekBar userAudioMessagePb = ViewBindings.findChildViewById(rootView, id);
      if (userAudioMessagePb == null) {
        break missingId;
      }

      id = R.id.user_message;
      TextView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      id = R.id.user_message_constraintLayout;
      ConstraintLayout userMessageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMessageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_message_time;
      TextView userMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTime == null) {
        break missingId;
      }

      id = R.id.user_other_files_constraintLayout;
      ConstraintLayout userOtherFilesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userOtherFilesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_picture;
      CircleImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // if both central_message and user_message are absent, central_message is named.
      id = R.id.user_voice_message_time;
      TextView userVoiceMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceMessageTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is another view type, even when
      // every child was found.
      return new ChatMessageItemBinding((ConstraintLayout) rootView, attachmentFileFromUser,
          attachmentImageFromCentral, centralAudioMessagePb, centralMessage,
          centralMessageConstraintLayout, centralMessageTimeReceived,
          centralOtherFilesConstraintLayout, centralPicture, centralVoiceMessageTime,
          chatMessageDate, otherFileBtnCentral, otherFileBtnUser, otherFileImgCentral,
          otherFileImgUser, otherFileTittleCentral, otherFileTittleUser, playCentralAudioMessage,
          playUserAudioMessage, progressBarCentralAttachment, progressBarUserAttachment,
          userAudioMessagePb, userMessage, userMessageConstraintLayout, userMessageTime,
          userOtherFilesConstraintLayout, userPicture, userVoiceMessageTime);
    }
    // The name has the form "<package>:id/<entry>", so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers that catch other exception types do not
    // handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
