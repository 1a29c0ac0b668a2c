package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.deliverytypes.R;

/**
 * Holds the toolbar include as its own nested binding; all views are non-null once bind returns.
 */
public final class ActivityForceUploadRemainImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView PathsListRecycler;

  @NonNull
  public final Button SyncAllBtn;

  @NonNull
  public final ConstraintLayout activityForceUploadRemainImages;

  @NonNull
  public final TextView haventItensToSyncText;

  @NonNull
  public final DeliverySyncToolbarBinding includedToolbarSincronizacao;

  private ActivityForceUploadRemainImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView PathsListRecycler, @NonNull Button SyncAllBtn,
      @NonNull ConstraintLayout activityForceUploadRemainImages,
      @NonNull TextView haventItensToSyncText,
      @NonNull DeliverySyncToolbarBinding includedToolbarSincronizacao) {
    this.rootView = rootView;
    this.PathsListRecycler = PathsListRecycler;
    this.SyncAllBtn = SyncAllBtn;
    this.activityForceUploadRemainImages = activityForceUploadRemainImages;
    this.haventItensToSyncText = haventItensToSyncText;
    this.includedToolbarSincronizacao = includedToolbarSincronizacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUploadRemainImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUploadRemainImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; attachment happens
    // below, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_force_upload_remain_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUploadRemainImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing; a break jumps past the return so the exception names the
    // first view missing in this order.
    missingId: {
      id = R.id.PathsListRecycler;
      RecyclerView PathsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (PathsListRecycler == null) {
        break missingId;
      }

      id = R.id.SyncAllBtn;
      Button SyncAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (SyncAllBtn == null) {
        break missingId;
      }

      // The root is taken by cast, not by id; a layout whose root is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout activityForceUploadRemainImages = (ConstraintLayout) rootView;

      id = R.id.haventItensToSyncText;
      TextView haventItensToSyncText = ViewBindings.findChildViewById(rootView, id);
      if (haventItensToSyncText == null) {
        break missingId;
      }

      id = R.id.included_toolbar_sincronizacao;
      View included_toolbar_sincronizacao = ViewBindings.findChildViewById(rootView, id);
      if (included_toolbar_sincronizacao == null) {
        break missingId;
      }
      // The nested bind runs its own checks and may throw naming an id from the toolbar layout
      // instead.
      DeliverySyncToolbarBinding includedToolbarSincronizacao = DeliverySyncToolbarBinding.bind(included_toolbar_sincronizacao);

      return new ActivityForceUploadRemainImagesBinding((ConstraintLayout) rootView,
          PathsListRecycler, SyncAllBtn, activityForceUploadRemainImages, haventItensToSyncText,
          includedToolbarSincronizacao);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
