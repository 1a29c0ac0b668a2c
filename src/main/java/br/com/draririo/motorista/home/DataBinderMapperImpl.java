package br.com.draririo.motorista.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.databinding.ActivityDocumentsFromMenuBindingImpl;
import br.com.draririo.motorista.home.databinding.ActivityGamificationHomeBindingImpl;
import br.com.draririo.motorista.home.databinding.ActivityProfileFromPictureBindingImpl;
import br.com.draririo.motorista.home.databinding.ActivitySecondaryTransferBindingImpl;
import br.com.draririo.motorista.home.databinding.ActivitySecondaryTransferMonitoringBindingImpl;
import br.com.draririo.motorista.home.databinding.DfGroupListB2bRowBindingImpl;
import br.com.draririo.motorista.home.databinding.DfGroupListRowBindingImpl;
import br.com.draririo.motorista.home.databinding.GamificationActionBarBindingImpl;
import br.com.draririo.motorista.home.databinding.DfGroupedListFragmentBindingImpl;
import br.com.draririo.motorista.home.databinding.DfGroupedToolbarBindingImpl;
import br.com.draririo.motorista.home.databinding.NewLoginActivityBindingImpl;
import br.com.draririo.motorista.home.databinding.NewLoginContentBindingImpl;
import br.com.draririo.motorista.home.databinding.NewLoginProgressBindingImpl;
import br.com.draririo.motorista.home.databinding.SignatureActivityBindingImpl;
import br.com.draririo.motorista.home.databinding.SignatureFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Layouts absent from the lookup yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 15 must stay nonzero and distinct, because 0 is what the lookup returns for
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYDOCUMENTSFROMMENU = 1;

  private static final int LAYOUT_ACTIVITYGAMIFICATIONHOME = 2;

  private static final int LAYOUT_ACTIVITYPROFILEFROMPICTURE = 3;

  private static final int LAYOUT_ACTIVITYSECONDARYTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYSECONDARYTRANSFERMONITORING = 5;

  private static final int LAYOUT_DFGROUPLISTB2BROW = 6;

  private static final int LAYOUT_DFGROUPLISTROW = 7;

  private static final int LAYOUT_DFGROUPEDLISTFRAGMENT = 8;

  private static final int LAYOUT_DFGROUPEDTOOLBAR = 9;

  private static final int LAYOUT_GAMIFICATIONACTIONBAR = 10;

  private static final int LAYOUT_NEWLOGINACTIVITY = 11;

  private static final int LAYOUT_NEWLOGINCONTENT = 12;

  private static final int LAYOUT_NEWLOGINPROGRESS = 13;

  private static final int LAYOUT_SIGNATUREACTIVITY = 14;

  private static final int LAYOUT_SIGNATUREFRAGMENT = 15;

  /**
   * Capacity 15 matches the entries put below. Adding more still works; the array simply grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.activity_documents_from_menu, LAYOUT_ACTIVITYDOCUMENTSFROMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.activity_gamification_home, LAYOUT_ACTIVITYGAMIFICATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.activity_profile_from_picture, LAYOUT_ACTIVITYPROFILEFROMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.activity_secondary_transfer, LAYOUT_ACTIVITYSECONDARYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.activity_secondary_transfer_monitoring, LAYOUT_ACTIVITYSECONDARYTRANSFERMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.df_group_list_b2b_row, LAYOUT_DFGROUPLISTB2BROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.df_group_list_row, LAYOUT_DFGROUPLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.df_grouped_list_fragment, LAYOUT_DFGROUPEDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.df_grouped_toolbar, LAYOUT_DFGROUPEDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.gamification_action_bar, LAYOUT_GAMIFICATIONACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.new_login_activity, LAYOUT_NEWLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.new_login_content, LAYOUT_NEWLOGINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.new_login_progress, LAYOUT_NEWLOGINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.signature_activity, LAYOUT_SIGNATUREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.draririo.motorista.home.R.layout.signature_fragment, LAYOUT_SIGNATUREFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so unknown layouts fall through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout plus a suffix and must equal the expected string
      // exactly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag was not inflated from a binding layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOCUMENTSFROMMENU: {
          // Only the "_0" tag is accepted for each layout. Any other tag for a known layout throws
          // IllegalArgumentException.
          if("layout/activity_documents_from_menu_0".equals(tag)) {
            return new ActivityDocumentsFromMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_documents_from_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMIFICATIONHOME: {
          if("layout/activity_gamification_home_0".equals(tag)) {
            return new ActivityGamificationHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gamification_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEFROMPICTURE: {
          if("layout/activity_profile_from_picture_0".equals(tag)) {
            return new ActivityProfileFromPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_from_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDARYTRANSFER: {
          if("layout/activity_secondary_transfer_0".equals(tag)) {
            return new ActivitySecondaryTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondary_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDARYTRANSFERMONITORING: {
          if("layout/activity_secondary_transfer_monitoring_0".equals(tag)) {
            return new ActivitySecondaryTransferMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondary_transfer_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGROUPLISTB2BROW: {
          if("layout/df_group_list_b2b_row_0".equals(tag)) {
            return new DfGroupListB2bRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_group_list_b2b_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGROUPLISTROW: {
          if("layout/df_group_list_row_0".equals(tag)) {
            return new DfGroupListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_group_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMIFICATIONACTIONBAR: {
          if("layout/gamification_action_bar_0".equals(tag)) {
            return new GamificationActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamification_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGROUPEDLISTFRAGMENT: {
          if("layout/df_grouped_list_fragment_0".equals(tag)) {
            return new DfGroupedListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_grouped_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGROUPEDTOOLBAR: {
          if("layout/df_grouped_toolbar_0".equals(tag)) {
            return new DfGroupedToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_grouped_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGINACTIVITY: {
          if("layout/new_login_activity_0".equals(tag)) {
            return new NewLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGINCONTENT: {
          if("layout/new_login_content_0".equals(tag)) {
            return new NewLoginContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_login_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLOGINPROGRESS: {
          if("layout/new_login_progress_0".equals(tag)) {
            return new NewLoginProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_login_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNATUREACTIVITY: {
          if("layout/signature_activity_0".equals(tag)) {
            return new SignatureActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNATUREFRAGMENT: {
          if("layout/signature_fragment_0".equals(tag)) {
            return new SignatureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signature_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the caller try other mappers for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag returns 0 and never throws.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Declares no dependent mappers, so the list is always empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Reverse of BR, mapping ids to variable names. Capacity 8 matches its entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.deliveryViewModel, "deliveryViewModel");
      sKeys.put(BR.dfFragment, "dfFragment");
      sKeys.put(BR.dfRowDelivery, "dfRowDelivery");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.listSize, "listSize");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  /**
   * Maps exact tag strings to layout ids. Keys must match the tags checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_documents_from_menu_0", br.com.draririo.motorista.home.R.layout.activity_documents_from_menu);
      sKeys.put("layout/activity_gamification_home_0", br.com.draririo.motorista.home.R.layout.activity_gamification_home);
      sKeys.put("layout/activity_profile_from_picture_0", br.com.draririo.motorista.home.R.layout.activity_profile_from_picture);
      sKeys.put("layout/activity_secondary_transfer_0", br.com.draririo.motorista.home.R.layout.activity_secondary_transfer);
      sKeys.put("layout/activity_secondary_transfer_monitoring_0", br.com.draririo.motorista.home.R.layout.activity_secondary_transfer_monitoring);
      sKeys.put("layout/df_group_list_b2b_row_0", br.com.draririo.motorista.home.R.layout.df_group_list_b2b_row);
      sKeys.put("layout/df_group_list_row_0", br.com.draririo.motorista.home.R.layout.df_group_list_row);
      sKeys.put("layout/df_grouped_list_fragment_0", br.com.draririo.motorista.home.R.layout.df_grouped_list_fragment);
      sKeys.put("layout/df_grouped_toolbar_0", br.com.draririo.motorista.home.R.layout.df_grouped_toolbar);
      sKeys.put("layout/gamification_action_bar_0", br.com.draririo.motorista.home.R.layout.gamification_action_bar);
      sKeys.put("layout/new_login_activity_0", br.com.draririo.motorista.home.R.layout.new_login_activity);
      sKeys.put("layout/new_login_content_0", br.com.draririo.motorista.home.R.layout.new_login_content);
      sKeys.put("layout/new_login_progress_0", br.com.draririo.motorista.home.R.layout.new_login_progress);
      sKeys.put("layout/signature_activity_0", br.com.draririo.motorista.home.R.layout.signature_activity);
      sKeys.put("layout/signature_fragment_0", br.com.draririo.motorista.home.R.layout.signature_fragment);
    }
  }
}
