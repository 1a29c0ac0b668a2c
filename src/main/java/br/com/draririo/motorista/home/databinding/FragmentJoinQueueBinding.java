package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of fragment_join_queue, found once at bind time. Every public field is non-null
 * whenever a binding is returned.
 */
public final class FragmentJoinQueueBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView disponibilidade;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgLoadFlow;

  @NonNull
  public final Button joinQueueBtn;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView preparingCheckIn;

  @NonNull
  public final TextView queueTips;

  private FragmentJoinQueueBinding(@NonNull ScrollView rootView, @NonNull TextView disponibilidade,
      @NonNull ImageView icon, @NonNull ImageView imgLoadFlow, @NonNull Button joinQueueBtn,
      @NonNull LinearLayout loadingContainer, @NonNull TextView preparingCheckIn,
      @NonNull TextView queueTips) {
    this.rootView = rootView;
    this.disponibilidade = disponibilidade;
    this.icon = icon;
    this.imgLoadFlow = imgLoadFlow;
    this.joinQueueBtn = joinQueueBtn;
    this.loadingContainer = loadingContainer;
    this.preparingCheckIn = preparingCheckIn;
    this.queueTips = queueTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout parameters only. With true, inflate would return
    // the parent instead, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_join_queue, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinQueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break the message names the first missing view
    // in this lookup order.
    missingId: {
      id = R.id.disponibilidade;
      TextView disponibilidade = ViewBindings.findChildViewById(rootView, id);
      if (disponibilidade == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_load_flow;
      ImageView imgLoadFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlow == null) {
        break missingId;
      }

      id = R.id.join_queue_btn;
      Button joinQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinQueueBtn == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.preparing_check_in;
      TextView preparingCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (preparingCheckIn == null) {
        break missingId;
      }

      id = R.id.queue_tips;
      TextView queueTips = ViewBindings.findChildViewById(rootView, id);
      if (queueTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentJoinQueueBinding((ScrollView) rootView, disponibilidade, icon, imgLoadFlow,
          joinQueueBtn, loadingContainer, preparingCheckIn, queueTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
