package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.service_evaluation_fragment. Eleven views come from lookups, while
 * dfWarningDistance is the root itself.
 */
public final class ServiceEvaluationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEvalutionService;

  /**
   * Refers to the same object as rootView and getRoot(). Changing its visibility, padding or
   * children changes the whole layout.
   */
  @NonNull
  public final ConstraintLayout dfWarningDistance;

  @NonNull
  public final TextView evalutionMessageText;

  @NonNull
  public final TextView evalutionNameText;

  @NonNull
  public final LinearLayout gvLinearLayoutAvaluation;

  @NonNull
  public final GridView gvMessagesServiceEvaluation;

  @NonNull
  public final ImageView iconExpressionEvalutation;

  @NonNull
  public final TextView noteServiceText;

  @NonNull
  public final RatingBar rbServiceEvaluation;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final ConstraintLayout serviceEvaluationStars;

  private ServiceEvaluationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEvalutionService, @NonNull ConstraintLayout dfWarningDistance,
      @NonNull TextView evalutionMessageText, @NonNull TextView evalutionNameText,
      @NonNull LinearLayout gvLinearLayoutAvaluation, @NonNull GridView gvMessagesServiceEvaluation,
      @NonNull ImageView iconExpressionEvalutation, @NonNull TextView noteServiceText,
      @NonNull RatingBar rbServiceEvaluation, @NonNull TextView registrationTitle,
      @NonNull ConstraintLayout serviceEvaluationStars) {
    this.rootView = rootView;
    this.btnEvalutionService = btnEvalutionService;
    this.dfWarningDistance = dfWarningDistance;
    this.evalutionMessageText = evalutionMessageText;
    this.evalutionNameText = evalutionNameText;
    this.gvLinearLayoutAvaluation = gvLinearLayoutAvaluation;
    this.gvMessagesServiceEvaluation = gvMessagesServiceEvaluation;
    this.iconExpressionEvalutation = iconExpressionEvalutation;
    this.noteServiceText = noteServiceText;
    this.rbServiceEvaluation = rbServiceEvaluation;
    this.registrationTitle = registrationTitle;
    this.serviceEvaluationStars = serviceEvaluationStars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root gets the parent's LayoutParams
   * either way.
   */
  @NonNull
  public static ServiceEvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_evaluation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEvaluationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only dfWarningDistance is not looked up. findChildViewById skips rootView itself, so a
    // lookup of the root's own id would return null; the root is cast instead.
    missingId: {
      id = R.id.btn_evalution_service;
      Button btnEvalutionService = ViewBindings.findChildViewById(rootView, id);
      if (btnEvalutionService == null) {
        break missingId;
      }

      // The warning layout is the root view itself.
      ConstraintLayout dfWarningDistance = (ConstraintLayout) rootView;

      // A missing child after the root cast still reports by id, so a ClassCastException from that
      // cast means the root type differs, not that a view is absent.
      id = R.id.evalution_message_text;
      TextView evalutionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (evalutionMessageText == null) {
        break missingId;
      }

      id = R.id.evalution_name_text;
      TextView evalutionNameText = ViewBindings.findChildViewById(rootView, id);
      if (evalutionNameText == null) {
        break missingId;
      }

      id = R.id.gv_linear_layout_avaluation;
      LinearLayout gvLinearLayoutAvaluation = ViewBindings.findChildViewById(rootView, id);
      if (gvLinearLayoutAvaluation == null) {
        break missingId;
      }

      id = R.id.gv_messages_service_evaluation;
      GridView gvMessagesServiceEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (gvMessagesServiceEvaluation == null) {
        break missingId;
      }

      id = R.id.icon_expression_evalutation;
      ImageView iconExpressionEvalutation = ViewBindings.findChildViewById(rootView, id);
      if (iconExpressionEvalutation == null) {
        break missingId;
      }

      id = R.id.note_service_text;
      TextView noteServiceText = ViewBindings.findChildViewById(rootView, id);
      if (noteServiceText == null) {
        break missingId;
      }

      id = R.id.rb_service_evaluation;
      RatingBar rbServiceEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceEvaluation == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.service_evaluation_stars;
      ConstraintLayout serviceEvaluationStars = ViewBindings.findChildViewById(rootView, id);
      if (serviceEvaluationStars == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as dfWarningDistance, so both fields hold the
      // one ConstraintLayout.
      return new ServiceEvaluationFragmentBinding((ConstraintLayout) rootView, btnEvalutionService,
          dfWarningDistance, evalutionMessageText, evalutionNameText, gvLinearLayoutAvaluation,
          gvMessagesServiceEvaluation, iconExpressionEvalutation, noteServiceText,
          rbServiceEvaluation, registrationTitle, serviceEvaluationStars);
    }
    // id holds the last id tried, so the message names the first view in lookup order that was not
    // found, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
