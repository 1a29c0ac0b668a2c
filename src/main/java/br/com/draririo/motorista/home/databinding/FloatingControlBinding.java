package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.floating_control. The CardView root is also exposed as abse, and the three
 * children are required.
 */
public final class FloatingControlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView abse;

  @NonNull
  public final Button prxmo;

  @NonNull
  public final Button pular;

  @NonNull
  public final TextView txtSeeAll;

  private FloatingControlBinding(@NonNull CardView rootView, @NonNull CardView abse,
      @NonNull Button prxmo, @NonNull Button pular, @NonNull TextView txtSeeAll) {
    this.rootView = rootView;
    this.abse = abse;
    this.prxmo = prxmo;
    this.pular = pular;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps bind working on the card itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.floating_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      // The root is bound by cast before any lookup, so id is still unassigned here. No break may
      // come before the first id assignment, because the error path reads id and Java requires it
      // to be definitely assigned there.
      CardView abse = (CardView) rootView;

      id = R.id.prxmo;
      Button prxmo = ViewBindings.findChildViewById(rootView, id);
      if (prxmo == null) {
        break missingId;
      }

      id = R.id.pular;
      Button pular = ViewBindings.findChildViewById(rootView, id);
      if (pular == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      return new FloatingControlBinding((CardView) rootView, abse, prxmo, pular, txtSeeAll);
    }
    // Only prxmo, pular or txt_see_all can be named here; a root of the wrong type throws
    // ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
