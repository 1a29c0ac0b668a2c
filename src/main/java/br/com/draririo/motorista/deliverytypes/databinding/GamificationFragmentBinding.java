package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.deliverytypes.R;
import br.com.draririo.motorista.deliverytypes.ui.GamificationViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding for R.layout.gamification_fragment. GamificationFragmentBindingImpl supplies the
 * view-model wiring, and the final fields are the views with IDs in that layout.
 */
public abstract class GamificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionUser;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView pontuation;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Read through getViewModel. In GamificationFragmentBindingImpl it is written only by
   * setViewModel, which also schedules a rebind.
   */
  @Bindable
  protected GamificationViewModel mViewModel;

  protected GamificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionUser, ImageView medal, TextView nameUser, TextView pontuation,
      CircleImageView profileImage, ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionUser = descriptionUser;
    this.medal = medal;
    this.nameUser = nameUser;
    this.pontuation = pontuation;
    this.profileImage = profileImage;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  /**
   * Null is accepted: the Impl then clears the three texts, hides name and description as
   * INVISIBLE, and hides the score as GONE.
   */
  public abstract void setViewModel(@Nullable GamificationViewModel viewModel);

  @Nullable
  public GamificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GamificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component. The overload taking a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamificationFragmentBinding>inflateInternal(inflater, R.layout.gamification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GamificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamificationFragmentBinding>inflateInternal(inflater, R.layout.gamification_fragment, null, false, component);
  }

  public static GamificationFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated gamification_fragment view, such as the include in the delivery
    // types toolbar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GamificationFragmentBinding)bind(component, view, R.layout.gamification_fragment);
  }
}
