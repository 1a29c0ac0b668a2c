package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.position.R;

/**
 * Binding for position_toolbar. The layout has no required children.
 */
public final class PositionToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout toolbarPositionRoot;

    private PositionToolbarBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.toolbarPositionRoot = linearLayout2;
    }

    public static PositionToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PositionToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.position_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only a null root is rejected here. A root that is not a LinearLayout fails the cast.
     */
    public static PositionToolbarBinding bind(View rootView) {
        if (rootView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            // The same view is passed twice, so toolbarPositionRoot and getRoot refer to one
            // instance.
            return new PositionToolbarBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
