package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.gamification.GamificationActionBarFragment;
import br.com.draririo.motorista.gamification.GamificationViewModel;
import br.com.draririo.motorista.home.R;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for gamification_action_bar with two bindable variables. setViewModel and setFragment
 * are left abstract, so their behavior comes from the subclass returned by the inflate and bind
 * methods.
 */
public abstract class GamificationActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView achvmt1;

  @NonNull
  public final ImageView achvmt2;

  @NonNull
  public final ImageView achvmt3;

  @NonNull
  public final ImageView achvmt4;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView driverImage;

  @NonNull
  public final ImageView driverMedal;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final AppBarLayout gamificationAppbar;

  @NonNull
  public final ConstraintLayout gamificationLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChangePicture;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final TextView txtSeeAll;

  /**
   * Read when the views are rebound. Null is allowed and leaves the dependent views in their empty
   * state.
   */
  @Bindable
  protected GamificationViewModel mViewModel;

  @Bindable
  protected GamificationActionBarFragment mFragment;

  protected GamificationActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achvmt1, ImageView achvmt2, ImageView achvmt3, ImageView achvmt4,
      ConstraintLayout constraintLayout, CircleImageView driverImage, ImageView driverMedal,
      TextView driverScore, AppBarLayout gamificationAppbar, ConstraintLayout gamificationLayout,
      ImageView imgBack, ImageView imgChangePicture, TextView myPoints, TextView txtSeeAll) {
    // _localFieldCount is how many observable values the subclass may register;
    // GamificationActionBarBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.achvmt1 = achvmt1;
    this.achvmt2 = achvmt2;
    this.achvmt3 = achvmt3;
    this.achvmt4 = achvmt4;
    this.constraintLayout = constraintLayout;
    this.driverImage = driverImage;
    this.driverMedal = driverMedal;
    this.driverScore = driverScore;
    this.gamificationAppbar = gamificationAppbar;
    this.gamificationLayout = gamificationLayout;
    this.imgBack = imgBack;
    this.imgChangePicture = imgChangePicture;
    this.myPoints = myPoints;
    this.txtSeeAll = txtSeeAll;
  }

  public abstract void setViewModel(@Nullable GamificationViewModel viewModel);

  @Nullable
  public GamificationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable GamificationActionBarFragment fragment);

  @Nullable
  public GamificationActionBarFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static GamificationActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-only bindings, attachToRoot is passed straight through to inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamificationActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GamificationActionBarBinding>inflateInternal(inflater, R.layout.gamification_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static GamificationActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GamificationActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is never attached and gets no layout params from a
    // container.
    return ViewDataBinding.<GamificationActionBarBinding>inflateInternal(inflater, R.layout.gamification_action_bar, null, false, component);
  }

  /**
   * The view must be the root of an inflated gamification_action_bar layout; the result is cast to
   * this type.
   */
  public static GamificationActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GamificationActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (GamificationActionBarBinding)bind(component, view, R.layout.gamification_action_bar);
  }
}
