package br.com.draririo.motorista.camera_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.camera_handler.R;

/**
 * Holds the three buttons of R.layout.action_camera. Each field is set once in bind and is never
 * null afterwards.
 */
public final class ActionCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgConfirmCam;

  @NonNull
  public final ImageButton imgRetryCam;

  @NonNull
  public final ImageButton imgTakepicCam;

  private ActionCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgConfirmCam,
      @NonNull ImageButton imgRetryCam, @NonNull ImageButton imgTakepicCam) {
    this.rootView = rootView;
    this.imgConfirmCam = imgConfirmCam;
    this.imgRetryCam = imgRetryCam;
    this.imgTakepicCam = imgTakepicCam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than parent, which is what bind
    // needs. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.action_camera, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id tried, so the exception below names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.img_confirm_cam;
      ImageButton imgConfirmCam = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmCam == null) {
        break missingId;
      }

      id = R.id.img_retry_cam;
      ImageButton imgRetryCam = ViewBindings.findChildViewById(rootView, id);
      if (imgRetryCam == null) {
        break missingId;
      }

      id = R.id.img_takepic_cam;
      ImageButton imgTakepicCam = ViewBindings.findChildViewById(rootView, id);
      if (imgTakepicCam == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActionCameraBinding((LinearLayout) rootView, imgConfirmCam, imgRetryCam,
          imgTakepicCam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
