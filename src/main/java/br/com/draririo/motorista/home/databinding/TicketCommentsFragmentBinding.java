/*
 * Wraps the ticket_comments_fragment layout: inflate builds the tree, and bind finds the one
 * ListView by id and pairs it with the ConstraintLayout root in a binding of final fields.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The list of a ticket's comments.
 */
public final class TicketCommentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvCommentsTicket;

  private TicketCommentsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lvCommentsTicket) {
    this.rootView = rootView;
    this.lvCommentsTicket = lvCommentsTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout's own root is returned and is added by hand only
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_comments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCommentsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_comments_ticket;
      ListView lvCommentsTicket = ViewBindings.findChildViewById(rootView, id);
      if (lvCommentsTicket == null) {
        // Leaving the block with id set lets the code below report which view was missing.
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the list was
      // found.
      return new TicketCommentsFragmentBinding((ConstraintLayout) rootView, lvCommentsTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
