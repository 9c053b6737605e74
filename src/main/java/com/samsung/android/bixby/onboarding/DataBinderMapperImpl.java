/*
 * Resolves a layout resource, plus the tag on its inflated root view, to the generated binding
 * class for each of the package's 23 layouts. getLayoutId turns a root tag string into an R.layout
 * id through LayoutTagLookup. getDataBinder turns that resource id into a local constant from 1 to
 * 23 through layoutIdLookup, checks that the root view carries the expected "_0" tag, and
 * constructs the matching binding around the view. A null result means the layout does not belong
 * to this package, and collectDependencies names four other mappers that handle other modules'
 * layouts. The two static tables and the switch are filled once and must be changed together
 * whenever a layout is added.
 */
package com.samsung.android.bixby.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables, so any instance gives the same
 * answers.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout that does not belong here. A constant of 0 would make its layout
   * unreachable. Each value must also appear as exactly one case in getDataBinder's switch.
   */
  private static final int LAYOUT_ONBOARDINGPROVISIONACTIVEKEYGUIDEFRAGMENT = 1;

  private static final int LAYOUT_ONBOARDINGPROVISIONACTIVITY = 2;

  private static final int LAYOUT_ONBOARDINGPROVISIONBOTTOMNAVIGATION = 3;

  private static final int LAYOUT_ONBOARDINGPROVISIONCOUNTRYITEM = 4;

  private static final int LAYOUT_ONBOARDINGPROVISIONDEVICECOUNTRYITEM = 5;

  private static final int LAYOUT_ONBOARDINGPROVISIONDEVICEITEM = 6;

  private static final int LAYOUT_ONBOARDINGPROVISIONINTROFRAGMENT = 7;

  private static final int LAYOUT_ONBOARDINGPROVISIONMINORAUTHORIZATIONACTIVITY = 8;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWBOTTOMNAVIGATION = 9;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWGREETINGFRAGMENT = 10;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWPERMISSIONFRAGMENT = 11;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWSELECTEDSERVICECOUNTRYFRAGMENT = 12;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWSERVICECOUNTRYFRAGMENT = 13;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWSIMPLIFIEDTERMSFRAGMENT = 14;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWTERMSFRAGMENT = 15;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEW = 16;

  private static final int LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEWTUR = 17;

  private static final int LAYOUT_ONBOARDINGPROVISIONPERMISSIONITEM = 18;

  private static final int LAYOUT_ONBOARDINGPROVISIONSENSITIVEPERMISSIONSITEM = 19;

  private static final int LAYOUT_ONBOARDINGPROVISIONTERMDETAILACTIVITY = 20;

  private static final int LAYOUT_ONBOARDINGPROVISIONTERMSSELECTITEM = 21;

  private static final int LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSITEM = 22;

  private static final int LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSSELECTITEM = 23;

  /**
   * Keyed by R.layout resource id and holding the local constants above. The initial capacity of
   * 23 matches the number of entries put in the static block.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(23);

  static {
    // Each put pairs one generated resource id with its local constant. A layout added here
    // without a matching switch case would pass the "> 0" check, fall out of the switch and return
    // null.
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_active_key_guide_fragment, LAYOUT_ONBOARDINGPROVISIONACTIVEKEYGUIDEFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_activity, LAYOUT_ONBOARDINGPROVISIONACTIVITY);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_bottom_navigation, LAYOUT_ONBOARDINGPROVISIONBOTTOMNAVIGATION);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_country_item, LAYOUT_ONBOARDINGPROVISIONCOUNTRYITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_device_country_item, LAYOUT_ONBOARDINGPROVISIONDEVICECOUNTRYITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_device_item, LAYOUT_ONBOARDINGPROVISIONDEVICEITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_intro_fragment, LAYOUT_ONBOARDINGPROVISIONINTROFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_minor_authorization_activity, LAYOUT_ONBOARDINGPROVISIONMINORAUTHORIZATIONACTIVITY);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_bottom_navigation, LAYOUT_ONBOARDINGPROVISIONNEWBOTTOMNAVIGATION);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_greeting_fragment, LAYOUT_ONBOARDINGPROVISIONNEWGREETINGFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_permission_fragment, LAYOUT_ONBOARDINGPROVISIONNEWPERMISSIONFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_selected_service_country_fragment, LAYOUT_ONBOARDINGPROVISIONNEWSELECTEDSERVICECOUNTRYFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_service_country_fragment, LAYOUT_ONBOARDINGPROVISIONNEWSERVICECOUNTRYFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_simplified_terms_fragment, LAYOUT_ONBOARDINGPROVISIONNEWSIMPLIFIEDTERMSFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_fragment, LAYOUT_ONBOARDINGPROVISIONNEWTERMSFRAGMENT);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_view, LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEW);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_view_tur, LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEWTUR);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_permission_item, LAYOUT_ONBOARDINGPROVISIONPERMISSIONITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_sensitive_permissions_item, LAYOUT_ONBOARDINGPROVISIONSENSITIVEPERMISSIONSITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_term_detail_activity, LAYOUT_ONBOARDINGPROVISIONTERMDETAILACTIVITY);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_terms_select_item, LAYOUT_ONBOARDINGPROVISIONTERMSSELECTITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_updated_terms_item, LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSITEM);
    layoutIdLookup.put(com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_updated_terms_select_item, LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSSELECTITEM);
  }

  /**
   * Builds a fresh list on each call holding four other modules' mappers, so layouts defined in
   * those modules are resolved by their own mappers rather than here.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds that follow.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.samsung.android.bixby.agent.commonui.DataBinderMapperImpl());
    result.add(new com.samsung.android.bixby.agent.data.DataBinderMapperImpl());
    result.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. Example: a layoutId equal to
   * R.layout.onboarding_provision_country_item maps to local id 4. If the view's tag is
   * "layout/onboarding_provision_country_item_0", a CountryItemBindingImpl is created around it.
   * Any other non-null tag throws IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not in the table yields 0, which skips the whole block and reaches the null
    // return.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this package, so views from
      // other modules' layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, while a present but wrong tag throws
        // IllegalArgumentException from its case, so the two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" tag of its own layout. A view whose tag comes from
      // any other layout is rejected rather than bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ONBOARDINGPROVISIONACTIVEKEYGUIDEFRAGMENT: {
          if("layout/onboarding_provision_active_key_guide_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.GuideContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_active_key_guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONACTIVITY: {
          if("layout/onboarding_provision_activity_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.FragmentHostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONBOTTOMNAVIGATION: {
          if("layout/onboarding_provision_bottom_navigation_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.ButtonContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONCOUNTRYITEM: {
          if("layout/onboarding_provision_country_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.CountryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONDEVICECOUNTRYITEM: {
          if("layout/onboarding_provision_device_country_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.DeviceCountryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_device_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONDEVICEITEM: {
          if("layout/onboarding_provision_device_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.DeviceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONINTROFRAGMENT: {
          if("layout/onboarding_provision_intro_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_intro_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONMINORAUTHORIZATIONACTIVITY: {
          if("layout/onboarding_provision_minor_authorization_activity_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.WebContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_minor_authorization_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWBOTTOMNAVIGATION: {
          if("layout/onboarding_provision_new_bottom_navigation_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.ProgressButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWGREETINGFRAGMENT: {
          if("layout/onboarding_provision_new_greeting_fragment_0".equals(tag)) {
            // Binding class names do not follow layout names. This greeting layout pairs with
            // GreetingFragmentBindingImpl, while the simplified terms layout pairs with
            // ProvisionContentBindingImpl, and the two must not be swapped.
            return new com.samsung.android.bixby.onboarding.databinding.GreetingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_greeting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWPERMISSIONFRAGMENT: {
          if("layout/onboarding_provision_new_permission_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.PermissionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWSELECTEDSERVICECOUNTRYFRAGMENT: {
          if("layout/onboarding_provision_new_selected_service_country_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.DeviceSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_selected_service_country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWSERVICECOUNTRYFRAGMENT: {
          if("layout/onboarding_provision_new_service_country_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.CountryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_service_country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWSIMPLIFIEDTERMSFRAGMENT: {
          if("layout/onboarding_provision_new_simplified_terms_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.ProvisionContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_simplified_terms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWTERMSFRAGMENT: {
          if("layout/onboarding_provision_new_terms_fragment_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.AgreeTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_terms_fragment is invalid. Received: " + tag);
        }
        // The terms view and its "_tur" variant are separate layouts with separate local ids and
        // separate binding classes, LegalItemBindingImpl and TermsItemBindingImpl. A view inflated
        // from one cannot pass the other's tag check.
        case  LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEW: {
          if("layout/onboarding_provision_new_terms_view_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.LegalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_terms_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONNEWTERMSVIEWTUR: {
          if("layout/onboarding_provision_new_terms_view_tur_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.TermsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_new_terms_view_tur is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONPERMISSIONITEM: {
          if("layout/onboarding_provision_permission_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.IconTextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONSENSITIVEPERMISSIONSITEM: {
          if("layout/onboarding_provision_sensitive_permissions_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.TitleDescriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_sensitive_permissions_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONTERMDETAILACTIVITY: {
          if("layout/onboarding_provision_term_detail_activity_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_term_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONTERMSSELECTITEM: {
          if("layout/onboarding_provision_terms_select_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.CheckboxItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_terms_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSITEM: {
          if("layout/onboarding_provision_updated_terms_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.ArrowTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_updated_terms_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPROVISIONUPDATEDTERMSSELECTITEM: {
          if("layout/onboarding_provision_updated_terms_select_item_0".equals(tag)) {
            return new com.samsung.android.bixby.onboarding.databinding.CheckboxRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_provision_updated_terms_select_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from layoutIdLookup, because every one of the 23 cases
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts bound from several root views. For a known layout it only checks that the
   * first view has a tag; in every case it then returns null, unless that check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a null tag throws even though the method would
      // otherwise return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id. Example:
   * "layout/onboarding_provision_activity_0" gives R.layout.onboarding_provision_activity. A null
   * tag, or any tag not in LayoutTagLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // The boxed result is checked before unboxing, because an absent key returns null and unboxing
    // it would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than BR._all returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The one variable id this package's bindings read is BR._all.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Kept as a nested class so the JVM builds the tag map only when getLayoutId first touches it,
   * not when DataBinderMapperImpl itself is loaded.
   */
  private static class LayoutTagLookup {
    /**
     * Keys are the same "_0" root tags that getDataBinder compares against, and values are
     * R.layout ids, the reverse direction of layoutIdLookup. The capacity of 23 matches the 23
     * puts below.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(23);

    static {
      layoutTags.put("layout/onboarding_provision_active_key_guide_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_active_key_guide_fragment);
      layoutTags.put("layout/onboarding_provision_activity_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_activity);
      layoutTags.put("layout/onboarding_provision_bottom_navigation_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_bottom_navigation);
      layoutTags.put("layout/onboarding_provision_country_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_country_item);
      layoutTags.put("layout/onboarding_provision_device_country_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_device_country_item);
      layoutTags.put("layout/onboarding_provision_device_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_device_item);
      layoutTags.put("layout/onboarding_provision_intro_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_intro_fragment);
      layoutTags.put("layout/onboarding_provision_minor_authorization_activity_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_minor_authorization_activity);
      layoutTags.put("layout/onboarding_provision_new_bottom_navigation_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_bottom_navigation);
      layoutTags.put("layout/onboarding_provision_new_greeting_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_greeting_fragment);
      layoutTags.put("layout/onboarding_provision_new_permission_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_permission_fragment);
      layoutTags.put("layout/onboarding_provision_new_selected_service_country_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_selected_service_country_fragment);
      layoutTags.put("layout/onboarding_provision_new_service_country_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_service_country_fragment);
      layoutTags.put("layout/onboarding_provision_new_simplified_terms_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_simplified_terms_fragment);
      layoutTags.put("layout/onboarding_provision_new_terms_fragment_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_fragment);
      layoutTags.put("layout/onboarding_provision_new_terms_view_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_view);
      layoutTags.put("layout/onboarding_provision_new_terms_view_tur_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_new_terms_view_tur);
      layoutTags.put("layout/onboarding_provision_permission_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_permission_item);
      layoutTags.put("layout/onboarding_provision_sensitive_permissions_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_sensitive_permissions_item);
      layoutTags.put("layout/onboarding_provision_term_detail_activity_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_term_detail_activity);
      layoutTags.put("layout/onboarding_provision_terms_select_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_terms_select_item);
      layoutTags.put("layout/onboarding_provision_updated_terms_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_updated_terms_item);
      layoutTags.put("layout/onboarding_provision_updated_terms_select_item_0", com.samsung.android.bixby.onboarding.R.layout.onboarding_provision_updated_terms_select_item);
    }
  }
}
