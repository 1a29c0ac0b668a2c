package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * DataBinding for df_details_pudo_toolbar
 */
public final class DfDetailsPudoToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar row, built by that row's own bind.
   */
  @NonNull
  public final DfInformationPudoToolbarRowBinding dfInformationPudoToolbar;

  @NonNull
  public final LinearLayout dfToolbarPudoRoot;

  private DfDetailsPudoToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull DfInformationPudoToolbarRowBinding dfInformationPudoToolbar,
      @NonNull LinearLayout dfToolbarPudoRoot) {
    this.rootView = rootView;
    this.dfInformationPudoToolbar = dfInformationPudoToolbar;
    this.dfToolbarPudoRoot = dfToolbarPudoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfDetailsPudoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfDetailsPudoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_details_pudo_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfDetailsPudoToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.df_information_pudo_toolbar;
      View dfInformationPudoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dfInformationPudoToolbar == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, naming a view inside the
      // included row rather than in this layout.
      DfInformationPudoToolbarRowBinding binding_dfInformationPudoToolbar = DfInformationPudoToolbarRowBinding.bind(dfInformationPudoToolbar);

      // The root doubles as dfToolbarPudoRoot, so both fields refer to one view.
      LinearLayout dfToolbarPudoRoot = (LinearLayout) rootView;

      return new DfDetailsPudoToolbarBinding((LinearLayout) rootView, binding_dfInformationPudoToolbar, dfToolbarPudoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
