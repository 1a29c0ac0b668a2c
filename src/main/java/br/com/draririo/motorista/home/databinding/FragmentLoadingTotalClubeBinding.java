package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the two views of fragment_loading_total_clube. Both fields are non-null whenever a binding
 * is returned.
 */
public final class FragmentLoadingTotalClubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTotalClubeLoading;

  @NonNull
  public final TextView totalClubeLoadingContent;

  private FragmentLoadingTotalClubeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgTotalClubeLoading, @NonNull TextView totalClubeLoadingContent) {
    this.rootView = rootView;
    this.imgTotalClubeLoading = imgTotalClubeLoading;
    this.totalClubeLoadingContent = totalClubeLoadingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingTotalClubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingTotalClubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_loading_total_clube, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingTotalClubeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The error names the first missing view, image before text.
    missingId: {
      id = R.id.img_total_clube_loading;
      ImageView imgTotalClubeLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgTotalClubeLoading == null) {
        break missingId;
      }

      id = R.id.total_clube_loading_content;
      TextView totalClubeLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (totalClubeLoadingContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentLoadingTotalClubeBinding((FrameLayout) rootView, imgTotalClubeLoading,
          totalClubeLoadingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
