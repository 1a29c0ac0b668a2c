package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.home.R;

/**
 * Binding for ticket_chat_menu_attachments. It exposes only the root, and no child views are
 * looked up.
 */
public final class TicketChatMenuAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TicketChatMenuAttachmentsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketChatMenuAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketChatMenuAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ticket_chat_menu_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketChatMenuAttachmentsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new TicketChatMenuAttachmentsBinding((ConstraintLayout) rootView);
  }
}
