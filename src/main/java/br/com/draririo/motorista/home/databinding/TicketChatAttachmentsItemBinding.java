package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Handles for one attachments list item. Both the icon and the title are required.
 */
public final class TicketChatAttachmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tcAttachmentIconItem;

  @NonNull
  public final TextView tcAttachmentsTittleItem;

  private TicketChatAttachmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tcAttachmentIconItem, @NonNull TextView tcAttachmentsTittleItem) {
    this.rootView = rootView;
    this.tcAttachmentIconItem = tcAttachmentIconItem;
    this.tcAttachmentsTittleItem = tcAttachmentsTittleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketChatAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketChatAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params but leaves the item
    // view as the root. This matters when the parent is a list container that adds its own rows.
    View root = inflater.inflate(R.layout.ticket_chat_attachments_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChatAttachmentsItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.tc_attachment_icon_item;
      ImageView tcAttachmentIconItem = ViewBindings.findChildViewById(rootView, id);
      if (tcAttachmentIconItem == null) {
        break missingId;
      }

      id = R.id.tc_attachments_tittle_item;
      TextView tcAttachmentsTittleItem = ViewBindings.findChildViewById(rootView, id);
      if (tcAttachmentsTittleItem == null) {
        break missingId;
      }

      // The item's top element must be a ConstraintLayout, or this cast throws.
      return new TicketChatAttachmentsItemBinding((ConstraintLayout) rootView,
          tcAttachmentIconItem, tcAttachmentsTittleItem);
    }
    // Only reached when one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
