package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for fragment_phone. Its only looked-up view is the image, and it is non-null whenever a
 * binding is returned.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoadRegisterPhone;

  private FragmentPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLoadRegisterPhone) {
    this.rootView = rootView;
    this.imgLoadRegisterPhone = imgLoadRegisterPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any failure always names img_load_register_phone.
    missingId: {
      id = R.id.img_load_register_phone;
      ImageView imgLoadRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadRegisterPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPhoneBinding((FrameLayout) rootView, imgLoadRegisterPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
