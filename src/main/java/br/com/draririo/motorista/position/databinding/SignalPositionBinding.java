package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.position.R;

/**
 * Binding for signal_position. It holds five bar images, barra00 to barra80, under a LinearLayout
 * root.
 */
public final class SignalPositionBinding implements ViewBinding {
    public final ImageView barra00;
    public final ImageView barra20;
    public final ImageView barra40;
    public final ImageView barra60;
    public final ImageView barra80;
    private final LinearLayout rootView;

    private SignalPositionBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.rootView = linearLayout;
        this.barra00 = imageView;
        this.barra20 = imageView2;
        this.barra40 = imageView3;
        this.barra60 = imageView4;
        this.barra80 = imageView5;
    }

    public static SignalPositionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SignalPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so bind always gets the
        // inflated layout root.
        View root = inflater.inflate(R.layout.signal_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bars are looked up from barra_00 to barra_80. The first missing one stops binding and is
     * named in the exception.
     */
    public static SignalPositionBinding bind(View rootView) {
        // id is reassigned before each lookup, so the message reports the bar that was actually
        // absent.
        int id = R.id.barra_00;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_00);
        if (imageView != null) {
            id = R.id.barra_20;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_20);
            if (imageView2 != null) {
                id = R.id.barra_40;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_40);
                if (imageView3 != null) {
                    id = R.id.barra_60;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_60);
                    if (imageView4 != null) {
                        id = R.id.barra_80;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_80);
                        if (imageView5 != null) {
                            // The root is cast to LinearLayout. Any other root type throws
                            // ClassCastException instead of the missing-view error.
                            return new SignalPositionBinding((LinearLayout) rootView, imageView, imageView2, imageView3, imageView4, imageView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
