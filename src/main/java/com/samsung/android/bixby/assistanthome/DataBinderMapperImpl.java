/*
 * Turns an inflated view plus a layout resource id into the binding object for that layout, and
 * turns a root-view tag string back into a layout id. A lookup takes two steps: layoutIds turns
 * the resource id into a small index, and the switch in getDataBinder picks the binding class for
 * that index only after checking that the view's tag names the same layout. TagLookup holds the
 * reverse map from tag strings to layout ids. The three tables must stay in step. When this mapper
 * returns null or 0, the mappers from collectDependencies are the fallback.
 */
package com.samsung.android.bixby.assistanthome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.binding.ReviewCapsuleBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.LabsItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.ConversationHistoryItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleAlwaysAskBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.HintsBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleDetailReviewBinding;
import com.samsung.android.bixby.assistanthome.binding.NoNetworkBinding;
import com.samsung.android.bixby.assistanthome.binding.TutorialFragmentBinding;
import com.samsung.android.bixby.assistanthome.binding.DeviceItemBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleItemBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleCheckItemBinding;
import com.samsung.android.bixby.assistanthome.binding.ReviewItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.MainPageBinding;
import com.samsung.android.bixby.assistanthome.binding.LinkItemBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleItemBinding;
import com.samsung.android.bixby.assistanthome.binding.PermissionCheckBoxBinding;
import com.samsung.android.bixby.assistanthome.binding.DeviceSpecificListBinding;
import com.samsung.android.bixby.assistanthome.binding.DeviceSpecificQuickCommandBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.CategoryViewBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.CapsuleTextBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.MyCapsulesBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.DeviceInfoBinding;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleBinding;
import com.samsung.android.bixby.assistanthome.binding.DeviceCheckBoxBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.CapsuleButtonBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.NoticeListBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.UtteranceListBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.DeviceItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.SearchResultItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.NoticeDetailBinding;
import com.samsung.android.bixby.assistanthome.binding.ReviewCardBinding;
import com.samsung.android.bixby.assistanthome.binding.IconTextBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleTileBinding;
import com.samsung.android.bixby.assistanthome.binding.DeviceFilterBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleListBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.ViewMoreBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleLabelBinding;
import com.samsung.android.bixby.assistanthome.binding.ActionButtonBinding;
import com.samsung.android.bixby.assistanthome.binding.SearchResultBinding;
import com.samsung.android.bixby.assistanthome.binding.TransactionSummaryBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleTextBinding;
import com.samsung.android.bixby.assistanthome.binding.DiscoveryHintBinding;
import com.samsung.android.bixby.assistanthome.binding.TutorialDetailBinding;
import com.samsung.android.bixby.assistanthome.binding.UtteranceListBinding;
import com.samsung.android.bixby.assistanthome.binding.SearchNoResultBinding;
import com.samsung.android.bixby.assistanthome.binding.MarketplaceSearchBinding;
import com.samsung.android.bixby.assistanthome.binding.SearchItemBinding;
import com.samsung.android.bixby.assistanthome.binding.CapsuleSearchItemBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.CountBinding;
import com.samsung.android.bixby.assistanthome.binding.SingleTextBinding;
import com.samsung.android.bixby.assistanthome.binding.KeywordsBinding;
import com.samsung.android.bixby.assistanthome.binding.TutorialItemBinding;
import com.samsung.android.bixby.assistanthome.binding.MarketplaceCapsuleItemBinding;
import com.samsung.android.bixby.assistanthome.binding.TextStateBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.SearchHeaderBinding;
import com.samsung.android.bixby.assistanthome.binding.SearchHeaderBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.ConversationHistoryBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.NoNetworkConnectionBindingImpl;
import com.samsung.android.bixby.assistanthome.binding.TextItemBinding;
import com.samsung.android.bixby.assistanthome.binding.LabsListBinding;
import com.samsung.android.bixby.assistanthome.binding.QueryItemBinding;
import com.samsung.android.bixby.assistanthome.binding.ConversationTextBinding;
import com.samsung.android.bixby.assistanthome.binding.CardItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this package. Adding a layout takes three edits that must agree. Add a
 * layoutIds entry with a new positive index. Add a switch case in getDataBinder with the same
 * index and the tag string. Add a TagLookup entry with that same tag string. If any one is
 * missing, that layout gets a null binding or a 0 layout id rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding indices 1..74.
    private static final SparseIntArray layoutIds = new SparseIntArray(74);

    static {
        // Indices run in the alphabetical order of the layout names. The code only needs each
        // index to be positive, unique and equal to a case label in getDataBinder, so a new layout
        // can take the next free number.
        layoutIds.put(LayoutIds.assi_home_activity_hints, 1);
        layoutIds.put(LayoutIds.assi_home_activity_marketplace_main, 2);
        layoutIds.put(LayoutIds.assi_home_activity_search, 3);
        // Index 4 is registered, so a view passed with this layout id gets past the "> 0" check in
        // getDataBinder. It still must carry a tag, or the null-tag RuntimeException is thrown
        // before the switch is reached.
        layoutIds.put(LayoutIds.assi_home_activity_service_list, 4);
        // Indices 5 to 15 are the capsule detail layouts. Several of their binding classes are
        // written out with the full package name in the switch, because they are not among the
        // imports.
        layoutIds.put(LayoutIds.assi_home_capsule_detail_about, 5);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_activity, 6);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_built_in_device_guide, 7);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_header, 8);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_hint, 9);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_legal_info, 10);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_manage_info, 11);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_preference_proposal, 12);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_priority_label, 13);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_review_item, 14);
        layoutIds.put(LayoutIds.assi_home_capsule_detail_review_summary, 15);
        // Indices 16 to 20 are the capsule permission layouts. Each has its own case and its own
        // binding class in the switch.
        layoutIds.put(LayoutIds.assi_home_capsule_permission_account_permission, 16);
        layoutIds.put(LayoutIds.assi_home_capsule_permission_all, 17);
        layoutIds.put(LayoutIds.assi_home_capsule_permission_description, 18);
        layoutIds.put(LayoutIds.assi_home_capsule_permission_device, 19);
        layoutIds.put(LayoutIds.assi_home_capsule_permission_device_permission, 20);
        // Indices 21 to 29 cover a mix of device, guide, hint, labs, network and review layouts,
        // still in alphabetical order of the full layout name.
        layoutIds.put(LayoutIds.assi_home_companion_device_item, 21);
        layoutIds.put(LayoutIds.assi_home_guide_and_button_layout, 22);
        layoutIds.put(LayoutIds.assi_home_hint_list_item, 23);
        layoutIds.put(LayoutIds.assi_home_hint_list_sub_title, 24);
        layoutIds.put(LayoutIds.assi_home_hint_list_title, 25);
        layoutIds.put(LayoutIds.assi_home_labs_activity, 26);
        layoutIds.put(LayoutIds.assi_home_labs_item, 27);
        layoutIds.put(LayoutIds.assi_home_marketplace_no_network_layout, 28);
        layoutIds.put(LayoutIds.assi_home_review_item, 29);
        // Indices 30 to 40 are the search layouts. Names that share a prefix sort by the next
        // differing character: auto_complete_item comes before auto_complete_recommended_item
        // because 'i' comes before 'r'.
        layoutIds.put(LayoutIds.assi_home_search_auto_complete_item, 30);
        layoutIds.put(LayoutIds.assi_home_search_auto_complete_recommended_item, 31);
        layoutIds.put(LayoutIds.assi_home_search_button_item, 32);
        layoutIds.put(LayoutIds.assi_home_search_capsule_info_item, 33);
        layoutIds.put(LayoutIds.assi_home_search_device_filter, 34);
        layoutIds.put(LayoutIds.assi_home_search_hint_item, 35);
        layoutIds.put(LayoutIds.assi_home_search_no_result_item, 36);
        layoutIds.put(LayoutIds.assi_home_search_popular_keywords_item, 37);
        layoutIds.put(LayoutIds.assi_home_search_recent_item, 38);
        layoutIds.put(LayoutIds.assi_home_search_recent_view_item, 39);
        layoutIds.put(LayoutIds.assi_home_search_subheader_item, 40);
        // Index 41 is the last layout whose name starts with assi_home_.
        layoutIds.put(LayoutIds.assi_home_tutorial_list_activity, 41);
        // Names starting with assistanthome_ sort after every assi_home_ name because the fifth
        // character is '_' in one and 's' in the other, and '_' (95) is lower than 's' (115). That
        // is why this group starts at 42.
        layoutIds.put(LayoutIds.assistanthome_activity_assistant_home, 42);
        layoutIds.put(LayoutIds.assistanthome_activity_device_specific, 43);
        layoutIds.put(LayoutIds.assistanthome_activity_my_capsules, 44);
        layoutIds.put(LayoutIds.assistanthome_activity_notice, 45);
        layoutIds.put(LayoutIds.assistanthome_activity_notice_detail, 46);
        layoutIds.put(LayoutIds.assistanthome_activity_preferred_capsule, 47);
        // capsule_detail_transaction_view sorts before card_activity_description because "capsule"
        // and "card" first differ at 'p' versus 'r'.
        layoutIds.put(LayoutIds.assistanthome_capsule_detail_transaction_view, 48);
        layoutIds.put(LayoutIds.assistanthome_card_activity_description, 49);
        layoutIds.put(LayoutIds.assistanthome_card_tutorial, 50);
        // Indices 51 to 53 are the conversation history layouts. Indices 54 to 58 below are the
        // device specific layouts.
        layoutIds.put(LayoutIds.assistanthome_conversation_history_activity, 51);
        layoutIds.put(LayoutIds.assistanthome_conversation_history_command_list_item, 52);
        layoutIds.put(LayoutIds.assistanthome_conversation_history_item_view, 53);
        layoutIds.put(LayoutIds.assistanthome_device_specific_appbar_content_item, 54);
        layoutIds.put(LayoutIds.assistanthome_device_specific_link_item, 55);
        layoutIds.put(LayoutIds.assistanthome_device_specific_quick_command, 56);
        layoutIds.put(LayoutIds.assistanthome_device_specific_section_name_item, 57);
        layoutIds.put(LayoutIds.assistanthome_device_specific_things_you_can_say_item, 58);
        // Indices 59 to 62 are the discovery layouts. Each maps to a binding class whose name
        // differs from the layout name, so search the switch by index, not by name.
        layoutIds.put(LayoutIds.assistanthome_discovery_capsule, 59);
        layoutIds.put(LayoutIds.assistanthome_discovery_header, 60);
        layoutIds.put(LayoutIds.assistanthome_discovery_hint, 61);
        layoutIds.put(LayoutIds.assistanthome_discovery_link, 62);
        layoutIds.put(LayoutIds.assistanthome_marketplace_capsule, 63);
        layoutIds.put(LayoutIds.assistanthome_no_network_connection, 64);
        layoutIds.put(LayoutIds.assistanthome_notice_list_item, 65);
        // Indices 66 to 73 are the preferred capsule layouts. Two of them, 70 and 71, use binding
        // classes whose names differ only by the Impl suffix.
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_always_ask, 66);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_ask_when_you_use, 67);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_capsule_item, 68);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_category_group_item, 69);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_category_utterance_item, 70);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_default_capsule_item, 71);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_icon_and_title, 72);
        layoutIds.put(LayoutIds.assistanthome_preferred_capsule_tool_tip_item, 73);
        // 74 is the highest index. The same number sizes this array and the TagLookup map, so
        // adding layouts means raising both sizes or accepting that the collections grow.
        layoutIds.put(LayoutIds.assistanthome_tutorial_activity_detail, 74);
    }

    /**
     * Returns a new list on each call. It holds the mappers of other modules that the data binding
     * library also asks when this mapper gives null for a layout id or 0 for a tag.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        // The first entry is the mapper from the androidx base adapters library; the other four
        // come from other packages of the program.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.commonui.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.data.DataBinderMapperImpl());
        result.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id that was never put into layoutIds yields 0 here, not an exception. For
        // example, an id from another module comes back as 0, skips the whole block and reaches
        // the null return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only layouts registered in layoutIds are checked and bound here; anything else is left
        // to the dependency mappers.
        if(localizedLayoutId > 0) {
            // The tag on the root view is what proves the view was inflated from the layout named
            // by layoutId; the id alone is not trusted.
            final Object tag = view.getTag();
            // A registered layout with no tag is a hard failure. This is a RuntimeException,
            // unlike the IllegalArgumentException thrown for a wrong tag below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows the same pattern. It compares the tag with "layout/<name>_0" for
            // its own layout, builds the matching binding on a match, and otherwise throws with
            // the tag in the message.
            switch(localizedLayoutId) {
                case 1: {
                    // Calling equals on the string literal means a tag that is not a String simply
                    // fails to match. That leads to the IllegalArgumentException below rather than
                    // a ClassCastException.
                    if ("layout/assi_home_activity_hints_0".equals(tag)) {
                        return new HintsBinding(bindingComponent, view);
                    }
                    // Thrown when the id says one layout but the view's tag names another, or is
                    // not a String. The received tag is included so the mismatch can be traced.
                    throw new IllegalArgumentException("The tag for assi_home_activity_hints is invalid. Received: " + tag);
                }
                // The binding class for index 2 is written out with its full package name because
                // it is not imported.
                case 2: {
                    if ("layout/assi_home_activity_marketplace_main_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.MarketplaceMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_activity_marketplace_main is invalid. Received: " + tag);
                }
                // Trace for a search screen view: layoutId LayoutIds.assi_home_activity_search
                // gives index 3, the tag must be "layout/assi_home_activity_search_0", and a
                // MarketplaceSearchBinding is returned.
                case 3: {
                    if ("layout/assi_home_activity_search_0".equals(tag)) {
                        return new MarketplaceSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_activity_search is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/assi_home_capsule_detail_about_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.CapsuleDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_about is invalid. Received: " + tag);
                }
                // Index 5 builds CapsuleDetailBinding and index 6 builds CapsuleDetailBindingImpl.
                // These are separate classes for separate layouts, so a change to one does not
                // touch the other.
                case 6: {
                    if ("layout/assi_home_capsule_detail_activity_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.CapsuleDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_activity is invalid. Received: " + tag);
                }
                // Indices 7 to 12 all build classes given with their full package name. The
                // binding class names do not follow the layout names, so each case must be read
                // individually.
                case 7: {
                    if ("layout/assi_home_capsule_detail_built_in_device_guide_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.CapsuleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_built_in_device_guide is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/assi_home_capsule_detail_header_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.CapsuleCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_header is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/assi_home_capsule_detail_hint_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.MarketUtteranceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_hint is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/assi_home_capsule_detail_legal_info_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.CapsuleActionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_legal_info is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/assi_home_capsule_detail_manage_info_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.AssistantSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_manage_info is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/assi_home_capsule_detail_preference_proposal_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.PreferenceProposalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_preference_proposal is invalid. Received: " + tag);
                }
                // Index 13 builds TextItemBinding directly with new, so that class is concrete and
                // takes the same two constructor arguments as the Impl classes.
                case 13: {
                    if ("layout/assi_home_capsule_detail_priority_label_0".equals(tag)) {
                        return new TextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_priority_label is invalid. Received: " + tag);
                }
                // Index 14 is the first case in this stretch whose class comes from the imports;
                // the constructor arguments are the same as in every other case.
                case 14: {
                    if ("layout/assi_home_capsule_detail_review_item_0".equals(tag)) {
                        return new ReviewCapsuleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_review_item is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/assi_home_capsule_detail_review_summary_0".equals(tag)) {
                        return new CapsuleDetailReviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_detail_review_summary is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/assi_home_capsule_permission_account_permission_0".equals(tag)) {
                        return new CapsuleCheckItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_permission_account_permission is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/assi_home_capsule_permission_all_0".equals(tag)) {
                        return new PermissionCheckBoxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_permission_all is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/assi_home_capsule_permission_description_0".equals(tag)) {
                        return new CapsuleTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_permission_description is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/assi_home_capsule_permission_device_0".equals(tag)) {
                        return new DeviceCheckBoxBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_permission_device is invalid. Received: " + tag);
                }
                // Index 20 builds DeviceItemBindingImpl while index 54 builds DeviceItemBinding.
                // Both names are imported and used, for different layouts.
                case 20: {
                    if ("layout/assi_home_capsule_permission_device_permission_0".equals(tag)) {
                        return new DeviceItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_capsule_permission_device_permission is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/assi_home_companion_device_item_0".equals(tag)) {
                        return new CapsuleTileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_companion_device_item is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/assi_home_guide_and_button_layout_0".equals(tag)) {
                        return new ActionButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_guide_and_button_layout is invalid. Received: " + tag);
                }
                // Index 23 builds UtteranceListBinding and index 58 builds
                // UtteranceListBindingImpl, another pair of separate classes for separate layouts.
                case 23: {
                    if ("layout/assi_home_hint_list_item_0".equals(tag)) {
                        return new UtteranceListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_hint_list_item is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/assi_home_hint_list_sub_title_0".equals(tag)) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_hint_list_sub_title is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/assi_home_hint_list_title_0".equals(tag)) {
                        return new TextStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_hint_list_title is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/assi_home_labs_activity_0".equals(tag)) {
                        return new LabsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_labs_activity is invalid. Received: " + tag);
                }
                // Trace for a labs list row: layoutId LayoutIds.assi_home_labs_item gives index
                // 27, the tag "layout/assi_home_labs_item_0" matches, and a LabsItemBindingImpl
                // wrapping the view is returned.
                case 27: {
                    if ("layout/assi_home_labs_item_0".equals(tag)) {
                        return new LabsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_labs_item is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/assi_home_marketplace_no_network_layout_0".equals(tag)) {
                        return new NoNetworkBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_marketplace_no_network_layout is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/assi_home_review_item_0".equals(tag)) {
                        return new ReviewItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_review_item is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/assi_home_search_auto_complete_item_0".equals(tag)) {
                        return new SearchItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_auto_complete_item is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/assi_home_search_auto_complete_recommended_item_0".equals(tag)) {
                        return new CapsuleSearchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_auto_complete_recommended_item is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/assi_home_search_button_item_0".equals(tag)) {
                        return new CapsuleButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_button_item is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/assi_home_search_capsule_info_item_0".equals(tag)) {
                        return new SearchResultItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_capsule_info_item is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/assi_home_search_device_filter_0".equals(tag)) {
                        return new DeviceFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_device_filter is invalid. Received: " + tag);
                }
                // Index 35 builds SearchResultBindingImpl by its full name, even though the
                // shorter name SearchResultBinding is among the imports.
                case 35: {
                    if ("layout/assi_home_search_hint_item_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.SearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_hint_item is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/assi_home_search_no_result_item_0".equals(tag)) {
                        return new SearchNoResultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_no_result_item is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/assi_home_search_popular_keywords_item_0".equals(tag)) {
                        return new KeywordsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_popular_keywords_item is invalid. Received: " + tag);
                }
                // Index 38 builds SearchHeaderBindingImpl for the recent search item layout.
                case 38: {
                    if ("layout/assi_home_search_recent_item_0".equals(tag)) {
                        return new SearchHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_recent_item is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/assi_home_search_recent_view_item_0".equals(tag)) {
                        return new QueryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_recent_view_item is invalid. Received: " + tag);
                }
                // Index 40, the last search layout, again uses a class written with its full
                // package name.
                case 40: {
                    if ("layout/assi_home_search_subheader_item_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.SearchSubheaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_search_subheader_item is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/assi_home_tutorial_list_activity_0".equals(tag)) {
                        return new TutorialFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assi_home_tutorial_list_activity is invalid. Received: " + tag);
                }
                // Index 42 is the first assistanthome_ layout and builds MainPageBinding when the
                // tag is "layout/assistanthome_activity_assistant_home_0".
                case 42: {
                    if ("layout/assistanthome_activity_assistant_home_0".equals(tag)) {
                        return new MainPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_assistant_home is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/assistanthome_activity_device_specific_0".equals(tag)) {
                        return new DeviceSpecificListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_device_specific is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/assistanthome_activity_my_capsules_0".equals(tag)) {
                        return new MyCapsulesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_my_capsules is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/assistanthome_activity_notice_0".equals(tag)) {
                        return new NoticeListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_notice is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/assistanthome_activity_notice_detail_0".equals(tag)) {
                        return new NoticeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_notice_detail is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/assistanthome_activity_preferred_capsule_0".equals(tag)) {
                        return new PreferredCapsuleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_activity_preferred_capsule is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/assistanthome_capsule_detail_transaction_view_0".equals(tag)) {
                        return new TransactionSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_capsule_detail_transaction_view is invalid. Received: " + tag);
                }
                // Index 49 is the only assistanthome_ case whose class is written with its full
                // package name.
                case 49: {
                    if ("layout/assistanthome_card_activity_description_0".equals(tag)) {
                        return new com.samsung.android.bixby.assistanthome.binding.TextLabelsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_card_activity_description is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/assistanthome_card_tutorial_0".equals(tag)) {
                        return new TutorialItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_card_tutorial is invalid. Received: " + tag);
                }
                case 51: {
                    if ("layout/assistanthome_conversation_history_activity_0".equals(tag)) {
                        return new ConversationHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_conversation_history_activity is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/assistanthome_conversation_history_command_list_item_0".equals(tag)) {
                        return new ConversationTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_conversation_history_command_list_item is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/assistanthome_conversation_history_item_view_0".equals(tag)) {
                        return new ConversationHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_conversation_history_item_view is invalid. Received: " + tag);
                }
                // Index 54 builds DeviceItemBinding. For the Impl class with the similar name see
                // index 20.
                case 54: {
                    if ("layout/assistanthome_device_specific_appbar_content_item_0".equals(tag)) {
                        return new DeviceItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_device_specific_appbar_content_item is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/assistanthome_device_specific_link_item_0".equals(tag)) {
                        return new LinkItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_device_specific_link_item is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/assistanthome_device_specific_quick_command_0".equals(tag)) {
                        return new DeviceSpecificQuickCommandBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_device_specific_quick_command is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/assistanthome_device_specific_section_name_item_0".equals(tag)) {
                        return new DeviceInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_device_specific_section_name_item is invalid. Received: " + tag);
                }
                // Index 58 builds UtteranceListBindingImpl. For UtteranceListBinding see index 23.
                case 58: {
                    if ("layout/assistanthome_device_specific_things_you_can_say_item_0".equals(tag)) {
                        return new UtteranceListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_device_specific_things_you_can_say_item is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/assistanthome_discovery_capsule_0".equals(tag)) {
                        return new ReviewCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_discovery_capsule is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/assistanthome_discovery_header_0".equals(tag)) {
                        return new ViewMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_discovery_header is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/assistanthome_discovery_hint_0".equals(tag)) {
                        return new DiscoveryHintBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_discovery_hint is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/assistanthome_discovery_link_0".equals(tag)) {
                        return new CountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_discovery_link is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/assistanthome_marketplace_capsule_0".equals(tag)) {
                        return new MarketplaceCapsuleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_marketplace_capsule is invalid. Received: " + tag);
                }
                // Index 64 builds NoNetworkConnectionBindingImpl, while index 28 builds
                // NoNetworkBinding for a different layout.
                case 64: {
                    if ("layout/assistanthome_no_network_connection_0".equals(tag)) {
                        return new NoNetworkConnectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_no_network_connection is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/assistanthome_notice_list_item_0".equals(tag)) {
                        return new CardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_notice_list_item is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/assistanthome_preferred_capsule_always_ask_0".equals(tag)) {
                        return new PreferredCapsuleAlwaysAskBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_always_ask is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/assistanthome_preferred_capsule_ask_when_you_use_0".equals(tag)) {
                        return new PreferredCapsuleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_ask_when_you_use is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/assistanthome_preferred_capsule_capsule_item_0".equals(tag)) {
                        return new CapsuleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_capsule_item is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/assistanthome_preferred_capsule_category_group_item_0".equals(tag)) {
                        return new CategoryViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_category_group_item is invalid. Received: " + tag);
                }
                // Index 70 builds PreferredCapsuleBinding and index 71 builds
                // PreferredCapsuleBindingImpl.
                case 70: {
                    if ("layout/assistanthome_preferred_capsule_category_utterance_item_0".equals(tag)) {
                        return new PreferredCapsuleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_category_utterance_item is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/assistanthome_preferred_capsule_default_capsule_item_0".equals(tag)) {
                        return new PreferredCapsuleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_default_capsule_item is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/assistanthome_preferred_capsule_icon_and_title_0".equals(tag)) {
                        return new IconTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_icon_and_title is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/assistanthome_preferred_capsule_tool_tip_item_0".equals(tag)) {
                        return new CapsuleLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_preferred_capsule_tool_tip_item is invalid. Received: " + tag);
                }
                // Index 74 is the last case. Any registered index without a case, which is only 4,
                // leaves the switch with no return or throw.
                case 74: {
                    if ("layout/assistanthome_tutorial_activity_detail_0".equals(tag)) {
                        return new TutorialDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for assistanthome_tutorial_activity_detail is invalid. Received: " + tag);
                }
            }
        }
        // Returning null, rather than throwing, tells the caller that this mapper does not handle
        // the layout, so the mappers listed in collectDependencies can be asked instead. The
        // switch has no case for the layout of a screen this build leaves out (the service list
        // screen), so it gets null here too.
        return null;
    }

    /**
     * Overload for layouts whose root yields several views. For every layout id it ends in null.
     * Its only other effect is the RuntimeException when the id is registered and the first view
     * has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null at once, before views[0] could be read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same 0-means-unknown lookup as the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the rest of the array is not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is built from a view array for any of the 74 layouts, so the caller gets null
        // even when the tag check passed.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder. It maps a root-view tag string to the layout
     * resource id it stands for, using 0 for "unknown".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without touching TagLookup, so the HashMap is never asked for a null
        // key.
        if (tag == null) {
            return 0;
        }
        // The first call here is what loads TagLookup, so its 74 puts run once, on first use
        // rather than when the outer class loads.
        Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
        // Unboxing is skipped for a missing key. For example, "layout/unknown_0" gives a null
        // Integer and therefore 0, while "layout/assi_home_labs_item_0" gives
        // LayoutIds.assi_home_labs_item.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * A nested holder class, so the tag map is built only when getLayoutId first needs it. Java
     * class initialization runs the static block once and lets other threads see the finished map.
     */
    private static class TagLookup {
        /**
         * new HashMap(74) rounds the table up to 128 buckets with a resize threshold of 96 (128 ×
         * 0.75). The 74 entries therefore never trigger a resize.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(74);

        static {
            // Every key has the form "layout/<layout name>_0" and must match, character for
            // character, the literal in the corresponding switch case.
            tagToLayoutId.put("layout/assi_home_activity_hints_0", LayoutIds.assi_home_activity_hints);
            tagToLayoutId.put("layout/assi_home_activity_marketplace_main_0", LayoutIds.assi_home_activity_marketplace_main);
            tagToLayoutId.put("layout/assi_home_activity_search_0", LayoutIds.assi_home_activity_search);
            // The service list tag is included, so getLayoutId returns a real id for it even
            // though getDataBinder has no case 4 and returns null for that id.
            tagToLayoutId.put("layout/assi_home_activity_service_list_0", LayoutIds.assi_home_activity_service_list);
            tagToLayoutId.put("layout/assi_home_capsule_detail_about_0", LayoutIds.assi_home_capsule_detail_about);
            tagToLayoutId.put("layout/assi_home_capsule_detail_activity_0", LayoutIds.assi_home_capsule_detail_activity);
            tagToLayoutId.put("layout/assi_home_capsule_detail_built_in_device_guide_0", LayoutIds.assi_home_capsule_detail_built_in_device_guide);
            tagToLayoutId.put("layout/assi_home_capsule_detail_header_0", LayoutIds.assi_home_capsule_detail_header);
            tagToLayoutId.put("layout/assi_home_capsule_detail_hint_0", LayoutIds.assi_home_capsule_detail_hint);
            tagToLayoutId.put("layout/assi_home_capsule_detail_legal_info_0", LayoutIds.assi_home_capsule_detail_legal_info);
            tagToLayoutId.put("layout/assi_home_capsule_detail_manage_info_0", LayoutIds.assi_home_capsule_detail_manage_info);
            tagToLayoutId.put("layout/assi_home_capsule_detail_preference_proposal_0", LayoutIds.assi_home_capsule_detail_preference_proposal);
            tagToLayoutId.put("layout/assi_home_capsule_detail_priority_label_0", LayoutIds.assi_home_capsule_detail_priority_label);
            tagToLayoutId.put("layout/assi_home_capsule_detail_review_item_0", LayoutIds.assi_home_capsule_detail_review_item);
            tagToLayoutId.put("layout/assi_home_capsule_detail_review_summary_0", LayoutIds.assi_home_capsule_detail_review_summary);
            tagToLayoutId.put("layout/assi_home_capsule_permission_account_permission_0", LayoutIds.assi_home_capsule_permission_account_permission);
            tagToLayoutId.put("layout/assi_home_capsule_permission_all_0", LayoutIds.assi_home_capsule_permission_all);
            tagToLayoutId.put("layout/assi_home_capsule_permission_description_0", LayoutIds.assi_home_capsule_permission_description);
            tagToLayoutId.put("layout/assi_home_capsule_permission_device_0", LayoutIds.assi_home_capsule_permission_device);
            tagToLayoutId.put("layout/assi_home_capsule_permission_device_permission_0", LayoutIds.assi_home_capsule_permission_device_permission);
            tagToLayoutId.put("layout/assi_home_companion_device_item_0", LayoutIds.assi_home_companion_device_item);
            tagToLayoutId.put("layout/assi_home_guide_and_button_layout_0", LayoutIds.assi_home_guide_and_button_layout);
            tagToLayoutId.put("layout/assi_home_hint_list_item_0", LayoutIds.assi_home_hint_list_item);
            tagToLayoutId.put("layout/assi_home_hint_list_sub_title_0", LayoutIds.assi_home_hint_list_sub_title);
            tagToLayoutId.put("layout/assi_home_hint_list_title_0", LayoutIds.assi_home_hint_list_title);
            tagToLayoutId.put("layout/assi_home_labs_activity_0", LayoutIds.assi_home_labs_activity);
            tagToLayoutId.put("layout/assi_home_labs_item_0", LayoutIds.assi_home_labs_item);
            tagToLayoutId.put("layout/assi_home_marketplace_no_network_layout_0", LayoutIds.assi_home_marketplace_no_network_layout);
            tagToLayoutId.put("layout/assi_home_review_item_0", LayoutIds.assi_home_review_item);
            tagToLayoutId.put("layout/assi_home_search_auto_complete_item_0", LayoutIds.assi_home_search_auto_complete_item);
            tagToLayoutId.put("layout/assi_home_search_auto_complete_recommended_item_0", LayoutIds.assi_home_search_auto_complete_recommended_item);
            tagToLayoutId.put("layout/assi_home_search_button_item_0", LayoutIds.assi_home_search_button_item);
            tagToLayoutId.put("layout/assi_home_search_capsule_info_item_0", LayoutIds.assi_home_search_capsule_info_item);
            tagToLayoutId.put("layout/assi_home_search_device_filter_0", LayoutIds.assi_home_search_device_filter);
            tagToLayoutId.put("layout/assi_home_search_hint_item_0", LayoutIds.assi_home_search_hint_item);
            tagToLayoutId.put("layout/assi_home_search_no_result_item_0", LayoutIds.assi_home_search_no_result_item);
            tagToLayoutId.put("layout/assi_home_search_popular_keywords_item_0", LayoutIds.assi_home_search_popular_keywords_item);
            tagToLayoutId.put("layout/assi_home_search_recent_item_0", LayoutIds.assi_home_search_recent_item);
            tagToLayoutId.put("layout/assi_home_search_recent_view_item_0", LayoutIds.assi_home_search_recent_view_item);
            tagToLayoutId.put("layout/assi_home_search_subheader_item_0", LayoutIds.assi_home_search_subheader_item);
            tagToLayoutId.put("layout/assi_home_tutorial_list_activity_0", LayoutIds.assi_home_tutorial_list_activity);
            // Keys from here on are the assistanthome_ layouts, in the same order as indices 42 to
            // 74 in layoutIds.
            tagToLayoutId.put("layout/assistanthome_activity_assistant_home_0", LayoutIds.assistanthome_activity_assistant_home);
            tagToLayoutId.put("layout/assistanthome_activity_device_specific_0", LayoutIds.assistanthome_activity_device_specific);
            tagToLayoutId.put("layout/assistanthome_activity_my_capsules_0", LayoutIds.assistanthome_activity_my_capsules);
            tagToLayoutId.put("layout/assistanthome_activity_notice_0", LayoutIds.assistanthome_activity_notice);
            tagToLayoutId.put("layout/assistanthome_activity_notice_detail_0", LayoutIds.assistanthome_activity_notice_detail);
            tagToLayoutId.put("layout/assistanthome_activity_preferred_capsule_0", LayoutIds.assistanthome_activity_preferred_capsule);
            tagToLayoutId.put("layout/assistanthome_capsule_detail_transaction_view_0", LayoutIds.assistanthome_capsule_detail_transaction_view);
            tagToLayoutId.put("layout/assistanthome_card_activity_description_0", LayoutIds.assistanthome_card_activity_description);
            tagToLayoutId.put("layout/assistanthome_card_tutorial_0", LayoutIds.assistanthome_card_tutorial);
            tagToLayoutId.put("layout/assistanthome_conversation_history_activity_0", LayoutIds.assistanthome_conversation_history_activity);
            tagToLayoutId.put("layout/assistanthome_conversation_history_command_list_item_0", LayoutIds.assistanthome_conversation_history_command_list_item);
            tagToLayoutId.put("layout/assistanthome_conversation_history_item_view_0", LayoutIds.assistanthome_conversation_history_item_view);
            tagToLayoutId.put("layout/assistanthome_device_specific_appbar_content_item_0", LayoutIds.assistanthome_device_specific_appbar_content_item);
            tagToLayoutId.put("layout/assistanthome_device_specific_link_item_0", LayoutIds.assistanthome_device_specific_link_item);
            tagToLayoutId.put("layout/assistanthome_device_specific_quick_command_0", LayoutIds.assistanthome_device_specific_quick_command);
            tagToLayoutId.put("layout/assistanthome_device_specific_section_name_item_0", LayoutIds.assistanthome_device_specific_section_name_item);
            tagToLayoutId.put("layout/assistanthome_device_specific_things_you_can_say_item_0", LayoutIds.assistanthome_device_specific_things_you_can_say_item);
            tagToLayoutId.put("layout/assistanthome_discovery_capsule_0", LayoutIds.assistanthome_discovery_capsule);
            tagToLayoutId.put("layout/assistanthome_discovery_header_0", LayoutIds.assistanthome_discovery_header);
            tagToLayoutId.put("layout/assistanthome_discovery_hint_0", LayoutIds.assistanthome_discovery_hint);
            tagToLayoutId.put("layout/assistanthome_discovery_link_0", LayoutIds.assistanthome_discovery_link);
            tagToLayoutId.put("layout/assistanthome_marketplace_capsule_0", LayoutIds.assistanthome_marketplace_capsule);
            tagToLayoutId.put("layout/assistanthome_no_network_connection_0", LayoutIds.assistanthome_no_network_connection);
            tagToLayoutId.put("layout/assistanthome_notice_list_item_0", LayoutIds.assistanthome_notice_list_item);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_always_ask_0", LayoutIds.assistanthome_preferred_capsule_always_ask);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_ask_when_you_use_0", LayoutIds.assistanthome_preferred_capsule_ask_when_you_use);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_capsule_item_0", LayoutIds.assistanthome_preferred_capsule_capsule_item);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_category_group_item_0", LayoutIds.assistanthome_preferred_capsule_category_group_item);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_category_utterance_item_0", LayoutIds.assistanthome_preferred_capsule_category_utterance_item);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_default_capsule_item_0", LayoutIds.assistanthome_preferred_capsule_default_capsule_item);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_icon_and_title_0", LayoutIds.assistanthome_preferred_capsule_icon_and_title);
            tagToLayoutId.put("layout/assistanthome_preferred_capsule_tool_tip_item_0", LayoutIds.assistanthome_preferred_capsule_tool_tip_item);
            // The last of 74 entries. That is one per layoutIds entry, including the service list,
            // so the two tables cover the same layouts.
            tagToLayoutId.put("layout/assistanthome_tutorial_activity_detail_0", LayoutIds.assistanthome_tutorial_activity_detail);
        }
    }

    /**
     * Gives the name for a numeric variable id, or null when no match is found. The method does a
     * linear scan on every call, with no cache.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The variable names are the BR field names; their ids are the field values.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            // The try sits inside the loop, but its catch returns rather than continuing, so one
            // inaccessible field ends the whole search.
            try {
                // getInt(null) reads a static int field; passing null as the instance is valid
                // only for static fields. If two fields held the same value, the first one in
                // getFields order would win, and Java does not specify that order.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An IllegalAccessException makes the method return null at once, the same result
                // as "no such id".
                return null;
            }
        }
        // Reached when no public field of BR holds localId, for example an id that was never
        // assigned to any field.
        return null;
    }
}
