package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the home layout. Every field is resolved once in bind and is never null
 * afterwards. Removing or renaming one of these ids in the layout therefore makes bind throw
 * instead of leaving a field unset.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllocationTypesSelectorBinding allocationTypesSelector;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final FragmentContainerView awbListFragment;

  @NonNull
  public final ImageButton barcodeScannerButton;

  @NonNull
  public final Button buttonDeliver;

  @NonNull
  public final Button buttonFailure;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageButton collapseButton;

  @NonNull
  public final ConstraintLayout filter;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final ConstraintLayout helpDeliverCl;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ProgressBar pbProcessText;

  @NonNull
  public final HorizontalScrollView positionSelector;

  @NonNull
  public final ImageView recordVoice;

  @NonNull
  public final SearchView search;

  @NonNull
  public final ConstraintLayout secondBar;

  @NonNull
  public final TexActionBarBinding texActionbar;

  /**
   * Only bind calls this, and only after every lookup below has succeeded.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllocationTypesSelectorBinding allocationTypesSelector,
      @NonNull AppBarLayout appbar, @NonNull TextView availabilityText,
      @NonNull FragmentContainerView awbListFragment, @NonNull ImageButton barcodeScannerButton,
      @NonNull Button buttonDeliver, @NonNull Button buttonFailure,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ImageButton collapseButton,
      @NonNull ConstraintLayout filter, @NonNull TextView filterLabel,
      @NonNull ConstraintLayout helpDeliverCl, @NonNull ConstraintLayout homeLayout,
      @NonNull ImageView imageView23, @NonNull ProgressBar pbProcessText,
      @NonNull HorizontalScrollView positionSelector, @NonNull ImageView recordVoice,
      @NonNull SearchView search, @NonNull ConstraintLayout secondBar,
      @NonNull TexActionBarBinding texActionbar) {
    this.rootView = rootView;
    this.allocationTypesSelector = allocationTypesSelector;
    this.appbar = appbar;
    this.availabilityText = availabilityText;
    this.awbListFragment = awbListFragment;
    this.barcodeScannerButton = barcodeScannerButton;
    this.buttonDeliver = buttonDeliver;
    this.buttonFailure = buttonFailure;
    this.buttonsLayout = buttonsLayout;
    this.collapseButton = collapseButton;
    this.filter = filter;
    this.filterLabel = filterLabel;
    this.helpDeliverCl = helpDeliverCl;
    this.homeLayout = homeLayout;
    this.imageView23 = imageView23;
    this.pbProcessText = pbProcessText;
    this.positionSelector = positionSelector;
    this.recordVoice = recordVoice;
    this.search = search;
    this.secondBar = secondBar;
    this.texActionbar = texActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, so the
    // caller sizes the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done in the next step, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the view that
    // was missing. Only the first absent view in this order is ever reported.
    missingId: {
      id = R.id.allocation_types_selector;
      View allocationTypesSelector = ViewBindings.findChildViewById(rootView, id);
      if (allocationTypesSelector == null) {
        break missingId;
      }
      // The included layout is bound on its own. A view missing inside it throws from that bind
      // with the included layout's id, not from this block.
      AllocationTypesSelectorBinding binding_allocationTypesSelector = AllocationTypesSelectorBinding.bind(allocationTypesSelector);

      id = R.id.appbar;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id throws ClassCastException, not the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.awb_list_fragment;
      FragmentContainerView awbListFragment = ViewBindings.findChildViewById(rootView, id);
      if (awbListFragment == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_button;
      ImageButton barcodeScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerButton == null) {
        break missingId;
      }

      id = R.id.button_deliver;
      Button buttonDeliver = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeliver == null) {
        break missingId;
      }

      id = R.id.button_failure;
      Button buttonFailure = ViewBindings.findChildViewById(rootView, id);
      if (buttonFailure == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.collapse_button;
      ImageButton collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.filter;
      ConstraintLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.help_deliver_cl;
      ConstraintLayout helpDeliverCl = ViewBindings.findChildViewById(rootView, id);
      if (helpDeliverCl == null) {
        break missingId;
      }

      // The root is this view, and the child search below the root cannot return it, so it is cast
      // instead of looked up. A root that is not a ConstraintLayout throws ClassCastException, and
      // id keeps its previous value.
      ConstraintLayout homeLayout = (ConstraintLayout) rootView;

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.pb_process_text;
      ProgressBar pbProcessText = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessText == null) {
        break missingId;
      }

      id = R.id.position_selector;
      HorizontalScrollView positionSelector = ViewBindings.findChildViewById(rootView, id);
      if (positionSelector == null) {
        break missingId;
      }

      id = R.id.record_voice;
      ImageView recordVoice = ViewBindings.findChildViewById(rootView, id);
      if (recordVoice == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.second_bar;
      ConstraintLayout secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      id = R.id.tex_actionbar;
      View texActionbar = ViewBindings.findChildViewById(rootView, id);
      if (texActionbar == null) {
        break missingId;
      }
      // Same as the other included layout: missing views inside it are reported by
      // TexActionBarBinding.bind.
      TexActionBarBinding binding_texActionbar = TexActionBarBinding.bind(texActionbar);

      return new ActivityHomeBinding((ConstraintLayout) rootView, binding_allocationTypesSelector,
          appbar, availabilityText, awbListFragment, barcodeScannerButton, buttonDeliver,
          buttonFailure, buttonsLayout, collapseButton, filter, filterLabel, helpDeliverCl,
          homeLayout, imageView23, pbProcessText, positionSelector, recordVoice, search, secondBar,
          binding_texActionbar);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
