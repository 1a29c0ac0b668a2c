package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.position.R;

/**
 * Binding for position_information_toolbar. It holds the back image button and the title text
 * under a LinearLayout root.
 */
public final class PositionInformationToolbarBinding implements ViewBinding {
    public final ImageButton imgReturnDelList;
    private final LinearLayout rootView;
    public final TextView toolbarTitle;

    private PositionInformationToolbarBinding(LinearLayout linearLayout, ImageButton imageButton, TextView textView) {
        this.rootView = linearLayout;
        this.imgReturnDelList = imageButton;
        this.toolbarTitle = textView;
    }

    public static PositionInformationToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PositionInformationToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards. A true attachToParent
        // with a null parent throws.
        View root = inflater.inflate(R.layout.position_information_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The image button is checked before the title. If both are missing, only img_return_del_list
     * appears in the message.
     */
    public static PositionInformationToolbarBinding bind(View rootView) {
        int id = R.id.img_return_del_list;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.img_return_del_list);
        if (imageButton != null) {
            id = R.id.toolbar_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
            if (textView != null) {
                // The root is cast to LinearLayout. Any other root type throws ClassCastException.
                return new PositionInformationToolbarBinding((LinearLayout) rootView, imageButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
