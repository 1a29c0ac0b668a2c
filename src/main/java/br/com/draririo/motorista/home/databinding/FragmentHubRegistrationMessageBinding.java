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
 * Typed references to the fragment_hub_registration_message layout, whose root must be a
 * ConstraintLayout. All three views are required.
 */
public final class FragmentHubRegistrationMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTextRegistration;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textView3;

  private FragmentHubRegistrationMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTextRegistration, @NonNull TextView message,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageTextRegistration = imageTextRegistration;
    this.message = message;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubRegistrationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubRegistrationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout root. Attaching is done below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_hub_registration_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubRegistrationMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.image_text_registration;
      ImageView imageTextRegistration = ViewBindings.findChildViewById(rootView, id);
      if (imageTextRegistration == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentHubRegistrationMessageBinding((ConstraintLayout) rootView,
          imageTextRegistration, message, textView3);
    }
    // Only the first missing ID is reported, in the order image_text_registration, message,
    // textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
