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
 * Holds the views of R.layout.fragment_registration_finish. Every field is non-null once bind
 * returns.
 */
public final class FragmentRegistrationFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  private FragmentRegistrationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout linearLayout7,
      @NonNull TextView textView18, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.linearLayout7 = linearLayout7;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFinishBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the lookup that failed, so the message names that view.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only children and this id belongs to the
      // root itself. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // before textView18 is checked.
      ConstraintLayout linearLayout7 = (ConstraintLayout) rootView;

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new FragmentRegistrationFinishBinding((ConstraintLayout) rootView, imageView10,
          linearLayout7, textView18, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in ":id/textView19".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
