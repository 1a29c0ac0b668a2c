package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * DataBinding for dashboard_header
 */
public final class DashboardHeaderBinding implements ViewBinding {
  /**
   * Binds dashboard_header. The root ConstraintLayout is exposed twice: once as getRoot() and
   * again as dashboardToolbar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashboardHeaderCount;

  @NonNull
  public final ImageView dashboardHeaderGoBack;

  @NonNull
  public final TextView dashboardHeaderTitle;

  @NonNull
  public final ImageButton dashboardScannerButton;

  @NonNull
  public final ConstraintLayout dashboardToolbar;

  @NonNull
  public final ProgressBar pbProcessTextDashboard;

  @NonNull
  public final SearchView searchDashboard;

  private DashboardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashboardHeaderCount, @NonNull ImageView dashboardHeaderGoBack,
      @NonNull TextView dashboardHeaderTitle, @NonNull ImageButton dashboardScannerButton,
      @NonNull ConstraintLayout dashboardToolbar, @NonNull ProgressBar pbProcessTextDashboard,
      @NonNull SearchView searchDashboard) {
    this.rootView = rootView;
    this.dashboardHeaderCount = dashboardHeaderCount;
    this.dashboardHeaderGoBack = dashboardHeaderGoBack;
    this.dashboardHeaderTitle = dashboardHeaderTitle;
    this.dashboardScannerButton = dashboardScannerButton;
    this.dashboardToolbar = dashboardToolbar;
    this.pbProcessTextDashboard = pbProcessTextDashboard;
    this.searchDashboard = searchDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves `id` naming the
    // first missing view in this order.
    missingId: {
      id = R.id.dashboard_header_count;
      TextView dashboardHeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHeaderCount == null) {
        break missingId;
      }

      id = R.id.dashboard_header_go_back;
      ImageView dashboardHeaderGoBack = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHeaderGoBack == null) {
        break missingId;
      }

      id = R.id.dashboard_header_title;
      TextView dashboardHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardHeaderTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_scanner_button;
      ImageButton dashboardScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScannerButton == null) {
        break missingId;
      }

      // The toolbar is the root itself, so no lookup is done and it can never be reported missing.
      // The cast fails if the root is not a ConstraintLayout.
      ConstraintLayout dashboardToolbar = (ConstraintLayout) rootView;

      id = R.id.pb_process_text_dashboard;
      ProgressBar pbProcessTextDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessTextDashboard == null) {
        break missingId;
      }

      id = R.id.search_dashboard;
      SearchView searchDashboard = ViewBindings.findChildViewById(rootView, id);
      if (searchDashboard == null) {
        break missingId;
      }

      return new DashboardHeaderBinding((ConstraintLayout) rootView, dashboardHeaderCount,
          dashboardHeaderGoBack, dashboardHeaderTitle, dashboardScannerButton, dashboardToolbar,
          pbProcessTextDashboard, searchDashboard);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
