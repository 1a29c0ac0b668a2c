package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for infomation_fragment. The constraintLayout field and getRoot return the same view.
 */
public final class InfomationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView txtActivateBackgoundCheck;

  @NonNull
  public final WebView wvGamificationInfo;

  private InfomationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView txtActivateBackgoundCheck,
      @NonNull WebView wvGamificationInfo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.txtActivateBackgoundCheck = txtActivateBackgoundCheck;
    this.wvGamificationInfo = wvGamificationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfomationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfomationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infomation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfomationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries this ID, and findChildViewById never matches the root, so the root
      // is cast instead of searched. A root of another type throws ClassCastException before any
      // ID is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.txt_activate_backgound_check;
      TextView txtActivateBackgoundCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtActivateBackgoundCheck == null) {
        break missingId;
      }

      id = R.id.wv_gamification_info;
      // The result is assigned to WebView. If the layout declares a view type that is not a
      // WebView under this ID, the assignment throws ClassCastException instead of the
      // missing-view error.
      WebView wvGamificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvGamificationInfo == null) {
        break missingId;
      }

      // constraintLayout and rootView are the same object here.
      return new InfomationFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          txtActivateBackgoundCheck, wvGamificationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
