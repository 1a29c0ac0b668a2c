package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Combines four included layouts, each wrapped in its own binding, with the ConstraintLayout root
 * exposed as deliveryTypeInfos.
 */
public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeliveryInfosButtonSharedBinding buttonsShareds;

  @NonNull
  public final ContentInformationsBinding contentTextsInfos;

  @NonNull
  public final ConstraintLayout deliveryTypeInfos;

  @NonNull
  public final PercentageBinding percentage;

  @NonNull
  public final DeliveryInformationsToolbarBinding toolbarRoot;

  private ActivityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeliveryInfosButtonSharedBinding buttonsShareds,
      @NonNull ContentInformationsBinding contentTextsInfos,
      @NonNull ConstraintLayout deliveryTypeInfos, @NonNull PercentageBinding percentage,
      @NonNull DeliveryInformationsToolbarBinding toolbarRoot) {
    this.rootView = rootView;
    this.buttonsShareds = buttonsShareds;
    this.contentTextsInfos = contentTextsInfos;
    this.deliveryTypeInfos = deliveryTypeInfos;
    this.percentage = percentage;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so the result is the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set, so the message
    // names that missing include.
    missingId: {
      id = R.id.buttons_shareds;
      View buttons_shareds = ViewBindings.findChildViewById(rootView, id);
      if (buttons_shareds == null) {
        break missingId;
      }
      // Nested bind checks the include's own children and throws with their id if one is absent.
      DeliveryInfosButtonSharedBinding buttonsShareds = DeliveryInfosButtonSharedBinding.bind(buttons_shareds);

      id = R.id.content_texts_infos;
      View content_texts_infos = ViewBindings.findChildViewById(rootView, id);
      if (content_texts_infos == null) {
        break missingId;
      }
      ContentInformationsBinding contentTextsInfos = ContentInformationsBinding.bind(content_texts_infos);

      // Same object as rootView, cast rather than found by id; a different root type throws
      // ClassCastException.
      ConstraintLayout deliveryTypeInfos = (ConstraintLayout) rootView;

      id = R.id.percentage;
      View percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }
      // Named percentageBinding because the local percentage already holds the included View; the
      // field keeps the name percentage.
      PercentageBinding percentageBinding = PercentageBinding.bind(percentage);

      id = R.id.toolbar_root;
      View toolbar_root = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_root == null) {
        break missingId;
      }
      DeliveryInformationsToolbarBinding toolbarRoot = DeliveryInformationsToolbarBinding.bind(toolbar_root);

      return new ActivityInformationBinding((ConstraintLayout) rootView, buttonsShareds,
          contentTextsInfos, deliveryTypeInfos, percentageBinding, toolbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
