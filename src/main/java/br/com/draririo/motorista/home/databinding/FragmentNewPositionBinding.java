package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.home.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_new_position. The three included layouts are exposed as nested binding
 * objects rather than plain views, so callers reach their children through them.
 */
public final class FragmentNewPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acessLinkPositionAntena;

  @NonNull
  public final FloatingActionButton dfBntMoreInformationAntena;

  @NonNull
  public final Button dfBntPositionAntena;

  @NonNull
  public final DfContentPositionInformationBinding dfInclude2;

  @NonNull
  public final DfPositionHasteBinding dfInclude3;

  @NonNull
  public final DfPositionToolbarBinding dfIncludeToolbar;

  @NonNull
  public final TextView dfStatusPositionAntena;

  @NonNull
  public final TextView dvTipText;

  private FragmentNewPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acessLinkPositionAntena,
      @NonNull FloatingActionButton dfBntMoreInformationAntena, @NonNull Button dfBntPositionAntena,
      @NonNull DfContentPositionInformationBinding dfInclude2,
      @NonNull DfPositionHasteBinding dfInclude3, @NonNull DfPositionToolbarBinding dfIncludeToolbar,
      @NonNull TextView dfStatusPositionAntena, @NonNull TextView dvTipText) {
    this.rootView = rootView;
    this.acessLinkPositionAntena = acessLinkPositionAntena;
    this.dfBntMoreInformationAntena = dfBntMoreInformationAntena;
    this.dfBntPositionAntena = dfBntPositionAntena;
    this.dfInclude2 = dfInclude2;
    this.dfInclude3 = dfInclude3;
    this.dfIncludeToolbar = dfIncludeToolbar;
    this.dfStatusPositionAntena = dfStatusPositionAntena;
    this.dvTipText = dvTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_new_position, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break the message names the first missing view
    // in this order.
    missingId: {
      id = R.id.acess_link_position_antena;
      LinearLayout acessLinkPositionAntena = ViewBindings.findChildViewById(rootView, id);
      if (acessLinkPositionAntena == null) {
        break missingId;
      }

      id = R.id.df_bnt_more_information_antena;
      FloatingActionButton dfBntMoreInformationAntena = ViewBindings.findChildViewById(rootView, id);
      if (dfBntMoreInformationAntena == null) {
        break missingId;
      }

      id = R.id.df_bnt_position_antena;
      // This Button is the core_ui class, not android.widget.Button. findChildViewById returns
      // whatever type is asked for, so a different widget in the layout fails here with
      // ClassCastException.
      Button dfBntPositionAntena = ViewBindings.findChildViewById(rootView, id);
      if (dfBntPositionAntena == null) {
        break missingId;
      }

      id = R.id.df_include2;
      // For an include, the null check only proves that its root exists. Checking its inner views
      // is left to the nested binding's bind.
      View dfInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (dfInclude2 == null) {
        break missingId;
      }
      DfContentPositionInformationBinding binding_dfInclude2 = DfContentPositionInformationBinding.bind(dfInclude2);

      id = R.id.df_include3;
      View dfInclude3 = ViewBindings.findChildViewById(rootView, id);
      if (dfInclude3 == null) {
        break missingId;
      }
      DfPositionHasteBinding binding_dfInclude3 = DfPositionHasteBinding.bind(dfInclude3);

      id = R.id.df_include_toolbar;
      View dfIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dfIncludeToolbar == null) {
        break missingId;
      }
      DfPositionToolbarBinding binding_dfIncludeToolbar = DfPositionToolbarBinding.bind(dfIncludeToolbar);

      id = R.id.df_status_position_antena;
      TextView dfStatusPositionAntena = ViewBindings.findChildViewById(rootView, id);
      if (dfStatusPositionAntena == null) {
        break missingId;
      }

      id = R.id.dv_tip_text;
      TextView dvTipText = ViewBindings.findChildViewById(rootView, id);
      if (dvTipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNewPositionBinding((ConstraintLayout) rootView, acessLinkPositionAntena,
          dfBntMoreInformationAntena, dfBntPositionAntena, binding_dfInclude2, binding_dfInclude3,
          binding_dfIncludeToolbar, dfStatusPositionAntena, dvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
