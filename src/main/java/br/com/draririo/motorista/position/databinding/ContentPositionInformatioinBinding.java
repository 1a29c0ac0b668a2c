package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.position.R;

/**
 * Binding for a layout with no required children. Only the root LinearLayout is held, and getRoot
 * returns it.
 */
public final class ContentPositionInformatioinBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ContentPositionInformatioinBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ContentPositionInformatioinBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ContentPositionInformatioinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_position_informatioin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentPositionInformatioinBinding bind(View rootView) {
        // Only null is rejected here. A non-null root that is not a LinearLayout fails the cast
        // with ClassCastException.
        if (rootView != null) {
            return new ContentPositionInformatioinBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
