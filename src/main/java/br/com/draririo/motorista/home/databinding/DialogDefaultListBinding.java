package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds the views of dialog_default_list; dialogDefaultInfoDialog is the root itself under another
 * name.
 */
public final class DialogDefaultListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeDefaultDialogList;

  @NonNull
  public final TextView defaultListContent;

  @NonNull
  public final ImageView defaultListImage;

  @NonNull
  public final Button defaultListOk;

  @NonNull
  public final TextView defaultListTitle;

  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  @NonNull
  public final LinearLayout linearDefaultList;

  @NonNull
  public final ListView lstRegDefault;

  private DialogDefaultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeDefaultDialogList, @NonNull TextView defaultListContent,
      @NonNull ImageView defaultListImage, @NonNull Button defaultListOk,
      @NonNull TextView defaultListTitle, @NonNull CoordinatorLayout dialogDefaultInfoDialog,
      @NonNull LinearLayout linearDefaultList, @NonNull ListView lstRegDefault) {
    this.rootView = rootView;
    this.closeDefaultDialogList = closeDefaultDialogList;
    this.defaultListContent = defaultListContent;
    this.defaultListImage = defaultListImage;
    this.defaultListOk = defaultListOk;
    this.defaultListTitle = defaultListTitle;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
    this.linearDefaultList = linearDefaultList;
    this.lstRegDefault = lstRegDefault;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root for bind, and the parent, if any,
    // only shapes layout params. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Lookups run in field order and stop at the first null; views after it are never checked.
    missingId: {
      id = R.id.close_default_dialog_list;
      ImageView closeDefaultDialogList = ViewBindings.findChildViewById(rootView, id);
      if (closeDefaultDialogList == null) {
        break missingId;
      }

      id = R.id.default_list_content;
      TextView defaultListContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultListContent == null) {
        break missingId;
      }

      id = R.id.default_list_image;
      ImageView defaultListImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultListImage == null) {
        break missingId;
      }

      id = R.id.default_list_ok;
      Button defaultListOk = ViewBindings.findChildViewById(rootView, id);
      if (defaultListOk == null) {
        break missingId;
      }

      id = R.id.default_list_title;
      TextView defaultListTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultListTitle == null) {
        break missingId;
      }

      // This cast sits mid-sequence, so a wrong root type throws ClassCastException before the
      // list and its container are looked up. The cast is needed because child lookups never
      // return the root.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      id = R.id.linear_default_list;
      LinearLayout linearDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (linearDefaultList == null) {
        break missingId;
      }

      id = R.id.lst_reg_default;
      ListView lstRegDefault = ViewBindings.findChildViewById(rootView, id);
      if (lstRegDefault == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null.
      return new DialogDefaultListBinding((CoordinatorLayout) rootView, closeDefaultDialogList,
          defaultListContent, defaultListImage, defaultListOk, defaultListTitle,
          dialogDefaultInfoDialog, linearDefaultList, lstRegDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
