package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the single WebView of R.layout.fragment_total_clube inside a FrameLayout root.
 */
public final class FragmentTotalClubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webviewTotalClub;

  private FragmentTotalClubeBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webviewTotalClub) {
    this.rootView = rootView;
    this.webviewTotalClub = webviewTotalClub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalClubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalClubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_total_clube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalClubeBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check takes the place of a labeled block. The message
    // format is the same as in the other bindings.
    int id = R.id.webview_total_club;
    WebView webviewTotalClub = ViewBindings.findChildViewById(rootView, id);
    if (webviewTotalClub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentTotalClubeBinding((FrameLayout) rootView, webviewTotalClub);
  }
}
