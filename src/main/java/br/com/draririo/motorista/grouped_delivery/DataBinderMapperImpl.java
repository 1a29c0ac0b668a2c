package br.com.draririo.motorista.grouped_delivery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.grouped_delivery.databinding.GroupLayoutFragBindingImpl;
import br.com.draririo.motorista.grouped_delivery.databinding.GroupListRowBindingImpl;
import br.com.draririo.motorista.grouped_delivery.databinding.GroupedListActivityBindingImpl;
import br.com.draririo.motorista.grouped_delivery.databinding.TexGroupedToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the four layouts of this package from a layout id or a root view tag to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GROUPLAYOUTFRAG = 1;

  private static final int LAYOUT_GROUPLISTROW = 2;

  private static final int LAYOUT_GROUPEDLISTACTIVITY = 3;

  private static final int LAYOUT_TEXGROUPEDTOOLBAR = 4;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * a layout of this package".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.grouped_delivery.R.layout.group_layout_frag, LAYOUT_GROUPLAYOUTFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.grouped_delivery.R.layout.group_list_row, LAYOUT_GROUPLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.grouped_delivery.R.layout.grouped_list_activity, LAYOUT_GROUPEDLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.grouped_delivery.R.layout.tex_grouped_toolbar, LAYOUT_TEXGROUPEDTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 and falls through to return null, which does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, because the tag is what selects the
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GROUPLAYOUTFRAG: {
          // The tag must match exactly, including the "_0" suffix. A known layout with any other
          // tag throws instead of returning null.
          if ("layout/group_layout_frag_0".equals(tag)) {
            return new GroupLayoutFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_layout_frag is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPLISTROW: {
          if ("layout/group_list_row_0".equals(tag)) {
            return new GroupListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPEDLISTACTIVITY: {
          if ("layout/grouped_list_activity_0".equals(tag)) {
            return new GroupedListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grouped_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXGROUPEDTOOLBAR: {
          if ("layout/tex_grouped_toolbar_0".equals(tag)) {
            return new TexGroupedToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tex_grouped_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag. No binding is built, so
    // the method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained. The empty list means lookups stop at this package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the exact tag strings that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/group_layout_frag_0", br.com.draririo.motorista.grouped_delivery.R.layout.group_layout_frag);
      sKeys.put("layout/group_list_row_0", br.com.draririo.motorista.grouped_delivery.R.layout.group_list_row);
      sKeys.put("layout/grouped_list_activity_0", br.com.draririo.motorista.grouped_delivery.R.layout.grouped_list_activity);
      sKeys.put("layout/tex_grouped_toolbar_0", br.com.draririo.motorista.grouped_delivery.R.layout.tex_grouped_toolbar);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7995392, "fragment");
      sKeys.put(7995393, "listSize");
      sKeys.put(7995394, "rowDelivery");
      sKeys.put(7995395, "viewmodel");
    }
  }
}
