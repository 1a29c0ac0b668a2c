package br.com.draririo.motorista.camera_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.camera_handler.R;

/**
 * Wraps R.layout.toolbar_camera_x, whose root is itself exposed as toolbarCameraXLayout.
 */
public final class ToolbarCameraXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentCameraToolbarBinding includeCamToolbarContent;

  @NonNull
  public final LinearLayout toolbarCameraXLayout;

  private ToolbarCameraXBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCameraToolbarBinding includeCamToolbarContent,
      @NonNull LinearLayout toolbarCameraXLayout) {
    this.rootView = rootView;
    this.includeCamToolbarContent = includeCamToolbarContent;
    this.toolbarCameraXLayout = toolbarCameraXLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root for bind. Parent, when given, only supplies
    // layout params until addView.
    View root = inflater.inflate(R.layout.toolbar_camera_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCameraXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_cam_toolbar_content;
      View includeCamToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (includeCamToolbarContent == null) {
        break missingId;
      }
      // A missing title or back button inside the include is reported by the nested bind with that
      // inner id.
      ContentCameraToolbarBinding binding_includeCamToolbarContent = ContentCameraToolbarBinding
          .bind(includeCamToolbarContent);

      // findChildViewById skips the root view itself, so the root is taken directly. This field
      // and getRoot() return the same object.
      LinearLayout toolbarCameraXLayout = (LinearLayout) rootView;

      return new ToolbarCameraXBinding((LinearLayout) rootView, binding_includeCamToolbarContent,
          toolbarCameraXLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
