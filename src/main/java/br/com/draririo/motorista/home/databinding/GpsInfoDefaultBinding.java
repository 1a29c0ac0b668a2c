package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds typed references to the views of gps_info_default. Its root must be a LinearLayout.
 */
public final class GpsInfoDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpsAnimationInfo;

  @NonNull
  public final TextView gpsTextInfo;

  private GpsInfoDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView gpsAnimationInfo,
      @NonNull TextView gpsTextInfo) {
    this.rootView = rootView;
    this.gpsAnimationInfo = gpsAnimationInfo;
    this.gpsTextInfo = gpsTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsInfoDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsInfoDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params. Attaching is done
    // separately below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.gps_info_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsInfoDefaultBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.gps_animation_info;
      ImageView gpsAnimationInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpsAnimationInfo == null) {
        break missingId;
      }

      id = R.id.gps_text_info;
      TextView gpsTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpsTextInfo == null) {
        break missingId;
      }

      return new GpsInfoDefaultBinding((LinearLayout) rootView, gpsAnimationInfo, gpsTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: <package>:id/gps_text_info".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
