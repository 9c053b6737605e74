/*
 * Maps this module's layout resource ids and root-view tags to the data binding classes that wrap
 * inflated views. A caller passes a layout id and an inflated root view to getDataBinder. The id
 * is first turned into a dense case number through layoutIdMap. That number picks one binding
 * class, whose constructor receives the component and the view, but only if the view's tag equals
 * the string expected for that layout. getLayoutId works in the other direction, turning a tag
 * string back into a layout resource id through a table built on first use. Any layout missing
 * from these tables yields null or 0, and collectDependencies lists the mappers of other modules
 * and libraries.
 */
package com.samsung.android.bixby.agent.mainui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.binding.ActionButtonViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.CameraPreviewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleBinding;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleLockViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.CapsuleViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ChoiceItemWithLineBinding;
import com.samsung.android.bixby.agent.mainui.binding.ChoiceListItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.ClearAodMessageBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ClearSideCoverBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ContentGuideBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ConversationDriverBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ConversationHintBinding;
import com.samsung.android.bixby.agent.mainui.binding.ConversationWindowBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.CoverMessageWindowBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.CoverViewBinding;
import com.samsung.android.bixby.agent.mainui.binding.DexHeaderBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ErrorMessageBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.FlexAppLaunchBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.FlexErrorCardViewBinding;
import com.samsung.android.bixby.agent.mainui.binding.FlexHintViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.FrameLayoutBinding;
import com.samsung.android.bixby.agent.mainui.binding.GradientLogoBinding;
import com.samsung.android.bixby.agent.mainui.binding.HintCommandViewBinding;
import com.samsung.android.bixby.agent.mainui.binding.ImageTitleItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.LightboxItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.MessageTextBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.MoreButtonViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.NoInterpretationBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.PaymentWebViewBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ProgressResponseBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.QuickCommandExecutionBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.QuickCommandLowConfidenceBinding;
import com.samsung.android.bixby.agent.mainui.binding.RelativeLayoutBinding;
import com.samsung.android.bixby.agent.mainui.binding.ResponseProgressBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ResponseTextBinding;
import com.samsung.android.bixby.agent.mainui.binding.ResultLayoutBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.ServiceItemBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.StandbyLayoutBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.StreamingInputBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.StreamingResultBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.StreamingTextBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingCapsuleBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingChoiceListBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingServiceListBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.UnlockMessageMainBindingImpl;
import com.samsung.android.bixby.agent.mainui.binding.WakeupLessHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both static tables are filled once during class initialization and are never written afterwards.
 * Every method here only reads them.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Keys are layout resource ids and values are case numbers 1 to 46 for the switch in
     * getDataBinder. SparseIntArray.get returns 0 for an absent key, which is why no entry uses 0:
     * a 0 result means the layout is not handled by this mapper. The initial capacity of 46 equals
     * the number of entries put below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(46);

    static {
        // Case numbers follow the alphabetical order of the layout names, one number per layout. A
        // new layout can take any unused positive number, as long as getDataBinder gets a case
        // with the same number.
        layoutIdMap.put(LayoutResourceIds.action_button_view_layout, 1);
        layoutIdMap.put(LayoutResourceIds.activity_camera_preview_layout, 2);
        layoutIdMap.put(LayoutResourceIds.base_cover_layout, 3);
        layoutIdMap.put(LayoutResourceIds.capsule_dialog_view, 4);
        layoutIdMap.put(LayoutResourceIds.capsule_lock_view_layout, 5);
        layoutIdMap.put(LayoutResourceIds.capsule_view, 6);
        layoutIdMap.put(LayoutResourceIds.clear_camera_cover_layout, 7);
        layoutIdMap.put(LayoutResourceIds.clear_full_cover_aod_window_layout, 8);
        layoutIdMap.put(LayoutResourceIds.clear_full_cover_layout, 9);
        layoutIdMap.put(LayoutResourceIds.clear_side_cover_aod_window_layout, 10);
        layoutIdMap.put(LayoutResourceIds.clear_side_cover_layout, 11);
        layoutIdMap.put(LayoutResourceIds.conversation_driver_view_layout, 12);
        layoutIdMap.put(LayoutResourceIds.conversation_hint_item_layout, 13);
        layoutIdMap.put(LayoutResourceIds.conversation_view, 14);
        layoutIdMap.put(LayoutResourceIds.conversation_window, 15);
        layoutIdMap.put(LayoutResourceIds.cover_activity_layout, 16);
        layoutIdMap.put(LayoutResourceIds.cover_message_window_layout, 17);
        layoutIdMap.put(LayoutResourceIds.flex_app_install_layout, 18);
        layoutIdMap.put(LayoutResourceIds.flex_app_launch_view, 19);
        layoutIdMap.put(LayoutResourceIds.flex_authorization_activity, 20);
        layoutIdMap.put(LayoutResourceIds.flex_capsule_label_layout, 21);
        layoutIdMap.put(LayoutResourceIds.flex_capsule_window, 22);
        layoutIdMap.put(LayoutResourceIds.flex_conversation_guide_view_layout, 23);
        layoutIdMap.put(LayoutResourceIds.flex_dex_header_ui, 24);
        layoutIdMap.put(LayoutResourceIds.flex_discover_view, 25);
        layoutIdMap.put(LayoutResourceIds.flex_edge_case_message_window, 26);
        layoutIdMap.put(LayoutResourceIds.flex_error_message_view, 27);
        layoutIdMap.put(LayoutResourceIds.flex_hint_view, 28);
        layoutIdMap.put(LayoutResourceIds.flex_lightbox_window, 29);
        layoutIdMap.put(LayoutResourceIds.flex_no_interpretation_item, 30);
        layoutIdMap.put(LayoutResourceIds.flex_no_interpretation_layout, 31);
        layoutIdMap.put(LayoutResourceIds.flex_payment_gateway_activity, 32);
        layoutIdMap.put(LayoutResourceIds.flex_prompt_lock_timeout_view, 33);
        layoutIdMap.put(LayoutResourceIds.flex_quick_command_ui, 34);
        layoutIdMap.put(LayoutResourceIds.flex_quickcommand_lowconfidence_view, 35);
        layoutIdMap.put(LayoutResourceIds.flex_understanding_view, 36);
        layoutIdMap.put(LayoutResourceIds.front_display_layout, 37);
        layoutIdMap.put(LayoutResourceIds.mini_sview_wallet_cover_layout, 38);
        layoutIdMap.put(LayoutResourceIds.more_button_view_layout, 39);
        layoutIdMap.put(LayoutResourceIds.service_item_layout, 40);
        layoutIdMap.put(LayoutResourceIds.understanding_capsule_item_layout, 41);
        layoutIdMap.put(LayoutResourceIds.understanding_choice_item_layout, 42);
        layoutIdMap.put(LayoutResourceIds.understanding_choice_list_layout, 43);
        layoutIdMap.put(LayoutResourceIds.understanding_service_list_layout, 44);
        layoutIdMap.put(LayoutResourceIds.unlock_message_main, 45);
        // 46 is the highest case number. The switch in getDataBinder has no default branch, so a
        // number put here without a matching case falls through to return null instead of
        // producing a binding.
        layoutIdMap.put(LayoutResourceIds.wakeupless_command_view, 46);
    }

    /**
     * Lists the mappers of other modules and libraries that accompany this one. This method builds
     * a new list and new mapper objects on every call, so a caller that keeps or changes the list
     * does not affect later calls.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 6 equals the number of mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
        // The order of these adds is the order of the returned list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.commonui.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.conversation.DataBinderMapperImpl());
        result.add(new com.samsung.android.bixby.agent.data.DataBinderMapperImpl());
        // Six mappers in all, and this class is not among them. Its own layouts are resolved by
        // the methods below.
        result.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a layout with a single root view. An unknown layoutId gives case
     * number 0 and the method returns null without looking at the view. For a known layout, the
     * root view must carry a tag equal to the exact string expected for that layout. Otherwise the
     * method throws instead of returning null, so a known layout never yields null here.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutResourceIds.capsule_view yields 6, and a layout id that was never put
        // into layoutIdMap yields 0.
        int id = layoutIdMap.get(layoutId);
        // Only positive values are case numbers. Because the tag is read only inside this branch,
        // views of layouts this mapper does not know are never checked.
        if(id > 0) {
            // For the layouts in this table, the tag is expected to be one of the strings listed
            // in LayoutTagHolder.
            final Object tag = view.getTag();
            // A missing tag on a known layout fails here with RuntimeException, before any case is
            // tried, so this one check covers all 46 cases.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a string literal and passes the tag as the argument. A tag
            // that is not a String with identical content therefore simply fails to match and
            // reaches that case's throw.
            switch(id) {
                // Example: a view inflated from action_button_view_layout carries the tag
                // layout/action_button_view_layout_0 and gets an ActionButtonViewBindingImpl that
                // wraps it.
                case  1: {
                    if ("layout/action_button_view_layout_0".equals(tag)) {
                        return new ActionButtonViewBindingImpl(component, view);
                    }
                    // A wrong tag for a known layout fails with IllegalArgumentException. The
                    // message names the layout and includes the received tag, which shows which
                    // view was passed in its place.
                    throw new IllegalArgumentException("The tag for action_button_view_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_camera_preview_layout_0".equals(tag)) {
                        return new CameraPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_preview_layout is invalid. Received: " + tag);
                }
                // The binding class names here and in many later cases differ from the layout
                // names: base_cover_layout gets FrameLayoutBinding, and capsule_dialog_view gets
                // ResponseTextBinding. Only this switch decides which class a layout receives.
                case  3: {
                    if ("layout/base_cover_layout_0".equals(tag)) {
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_cover_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/capsule_dialog_view_0".equals(tag)) {
                        return new ResponseTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capsule_dialog_view is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/capsule_lock_view_layout_0".equals(tag)) {
                        return new CapsuleLockViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capsule_lock_view_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/capsule_view_0".equals(tag)) {
                        return new CapsuleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for capsule_view is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/clear_camera_cover_layout_0".equals(tag)) {
                        return new StreamingResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_camera_cover_layout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/clear_full_cover_aod_window_layout_0".equals(tag)) {
                        return new ClearAodMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_full_cover_aod_window_layout is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/clear_full_cover_layout_0".equals(tag)) {
                        return new StreamingTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_full_cover_layout is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/clear_side_cover_aod_window_layout_0".equals(tag)) {
                        return new GradientLogoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_side_cover_aod_window_layout is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/clear_side_cover_layout_0".equals(tag)) {
                        return new ClearSideCoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_side_cover_layout is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/conversation_driver_view_layout_0".equals(tag)) {
                        return new ConversationDriverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_driver_view_layout is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/conversation_hint_item_layout_0".equals(tag)) {
                        return new HintCommandViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_hint_item_layout is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/conversation_view_0".equals(tag)) {
                        return new StreamingInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_view is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/conversation_window_0".equals(tag)) {
                        return new ConversationWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conversation_window is invalid. Received: " + tag);
                }
                // cover_activity_layout gets RelativeLayoutBinding. Keep each class paired with
                // its own layout, because the constructor is handed that layout's root view.
                case  16: {
                    if ("layout/cover_activity_layout_0".equals(tag)) {
                        return new RelativeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cover_activity_layout is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/cover_message_window_layout_0".equals(tag)) {
                        return new CoverMessageWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cover_message_window_layout is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/flex_app_install_layout_0".equals(tag)) {
                        return new ResponseProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_app_install_layout is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/flex_app_launch_view_0".equals(tag)) {
                        return new FlexAppLaunchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_app_launch_view is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/flex_authorization_activity_0".equals(tag)) {
                        return new ProgressResponseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_authorization_activity is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/flex_capsule_label_layout_0".equals(tag)) {
                        return new UnderstandingCapsuleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_capsule_label_layout is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/flex_capsule_window_0".equals(tag)) {
                        return new CapsuleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_capsule_window is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/flex_conversation_guide_view_layout_0".equals(tag)) {
                        return new ConversationHintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_conversation_guide_view_layout is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/flex_dex_header_ui_0".equals(tag)) {
                        return new DexHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_dex_header_ui is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/flex_discover_view_0".equals(tag)) {
                        return new ContentGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_discover_view is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/flex_edge_case_message_window_0".equals(tag)) {
                        return new FlexErrorCardViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_edge_case_message_window is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/flex_error_message_view_0".equals(tag)) {
                        return new ErrorMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_error_message_view is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/flex_hint_view_0".equals(tag)) {
                        return new FlexHintViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_hint_view is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/flex_lightbox_window_0".equals(tag)) {
                        return new LightboxItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_lightbox_window is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/flex_no_interpretation_item_0".equals(tag)) {
                        return new CapsuleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_no_interpretation_item is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/flex_no_interpretation_layout_0".equals(tag)) {
                        return new NoInterpretationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_no_interpretation_layout is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/flex_payment_gateway_activity_0".equals(tag)) {
                        return new PaymentWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_payment_gateway_activity is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/flex_prompt_lock_timeout_view_0".equals(tag)) {
                        return new MessageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_prompt_lock_timeout_view is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/flex_quick_command_ui_0".equals(tag)) {
                        return new QuickCommandExecutionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_quick_command_ui is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/flex_quickcommand_lowconfidence_view_0".equals(tag)) {
                        return new QuickCommandLowConfidenceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_quickcommand_lowconfidence_view is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/flex_understanding_view_0".equals(tag)) {
                        return new UnderstandingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_understanding_view is invalid. Received: " + tag);
                }
                // This is the only case that accepts two tags. That is why layoutIdMap gives
                // front_display_layout a single number while LayoutTagHolder holds two entries for
                // it.
                case  37: {
                    // front_display_layout has a separate variant for the h212dp resource qualifier
                    if ("layout-h212dp/front_display_layout_0".equals(tag)) {
                        // The qualified tag is tested first, and it produces a different class,
                        // ResultLayoutBindingImpl. Both variants share one layout id but not one
                        // binding type, so callers cannot assume a single class for
                        // front_display_layout.
                        return new ResultLayoutBindingImpl(component, view);
                    }
                    // A view tagged from the plain layout folder gets StandbyLayoutBindingImpl
                    // instead.
                    if ("layout/front_display_layout_0".equals(tag)) {
                        return new StandbyLayoutBindingImpl(component, view);
                    }
                    // Reached by a tag that matches neither of the two variants.
                    throw new IllegalArgumentException("The tag for front_display_layout is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/mini_sview_wallet_cover_layout_0".equals(tag)) {
                        return new CoverViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_sview_wallet_cover_layout is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/more_button_view_layout_0".equals(tag)) {
                        return new MoreButtonViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_button_view_layout is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/service_item_layout_0".equals(tag)) {
                        return new ServiceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_item_layout is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/understanding_capsule_item_layout_0".equals(tag)) {
                        return new ImageTitleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for understanding_capsule_item_layout is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/understanding_choice_item_layout_0".equals(tag)) {
                        return new ChoiceItemWithLineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for understanding_choice_item_layout is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/understanding_choice_list_layout_0".equals(tag)) {
                        return new ChoiceListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for understanding_choice_list_layout is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/understanding_service_list_layout_0".equals(tag)) {
                        return new UnderstandingServiceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for understanding_service_list_layout is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/unlock_message_main_0".equals(tag)) {
                        return new UnlockMessageMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for unlock_message_main is invalid. Received: " + tag);
                }
                // The last case. Its number must stay equal to the value put for
                // wakeupless_command_view in layoutIdMap.
                case  46: {
                    if ("layout/wakeupless_command_view_0".equals(tag)) {
                        return new WakeupLessHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wakeupless_command_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is unknown here (case number 0). Every number from 1 to 46
        // has a case, and each case either returns or throws.
        return null;
    }

    /**
     * Variant for a layout whose inflation produced several root views. For a known layout it only
     * checks that the first view has a tag. It then returns null for every input that does not
     * throw, so this mapper produces no multi-root bindings.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array skips the layout lookup and the tag check, and the method returns
        // null.
        if(views != null && views.length != 0) {
            // The case number serves here only to test whether the layout is known; no switch
            // follows.
            final int id = layoutIdMap.get(layoutId);
            // Only views[0] is inspected; tags on the other root views are not read.
            if(id > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its layout resource id. It returns 0 for a
     * null tag and for any tag missing from the table, so 0 means the tag is not handled here.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns before LayoutTagHolder is touched, so it neither reaches the map nor
        // causes the table to be built.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTagHolder.tagToLayoutId runs that class's static initializer.
        // The table is therefore built on the first lookup with a non-null tag, not when this
        // mapper class is loaded.
        Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
        // The null check avoids the NullPointerException that unboxing a missing value would
        // cause. Example: layout-h212dp/front_display_layout_0 and layout/front_display_layout_0
        // both return LayoutResourceIds.front_display_layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder class, so the tag table is created by Java class initialization on first
     * use. The JVM runs that initialization once, even if several threads use the class for the
     * first time together.
     */
    private static class LayoutTagHolder {
        /**
         * The 47 entries are one tag per layout plus a second tag for front_display_layout. Keys
         * must be exactly the strings getDataBinder compares against, or a tag would resolve here
         * but fail there.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(47);

        static {
            // Same alphabetical order as layoutIdMap. The values are layout resource ids, not the
            // case numbers used by getDataBinder.
            tagToLayoutId.put("layout/action_button_view_layout_0", LayoutResourceIds.action_button_view_layout);
            tagToLayoutId.put("layout/activity_camera_preview_layout_0", LayoutResourceIds.activity_camera_preview_layout);
            tagToLayoutId.put("layout/base_cover_layout_0", LayoutResourceIds.base_cover_layout);
            tagToLayoutId.put("layout/capsule_dialog_view_0", LayoutResourceIds.capsule_dialog_view);
            tagToLayoutId.put("layout/capsule_lock_view_layout_0", LayoutResourceIds.capsule_lock_view_layout);
            tagToLayoutId.put("layout/capsule_view_0", LayoutResourceIds.capsule_view);
            tagToLayoutId.put("layout/clear_camera_cover_layout_0", LayoutResourceIds.clear_camera_cover_layout);
            tagToLayoutId.put("layout/clear_full_cover_aod_window_layout_0", LayoutResourceIds.clear_full_cover_aod_window_layout);
            tagToLayoutId.put("layout/clear_full_cover_layout_0", LayoutResourceIds.clear_full_cover_layout);
            tagToLayoutId.put("layout/clear_side_cover_aod_window_layout_0", LayoutResourceIds.clear_side_cover_aod_window_layout);
            tagToLayoutId.put("layout/clear_side_cover_layout_0", LayoutResourceIds.clear_side_cover_layout);
            tagToLayoutId.put("layout/conversation_driver_view_layout_0", LayoutResourceIds.conversation_driver_view_layout);
            tagToLayoutId.put("layout/conversation_hint_item_layout_0", LayoutResourceIds.conversation_hint_item_layout);
            tagToLayoutId.put("layout/conversation_view_0", LayoutResourceIds.conversation_view);
            tagToLayoutId.put("layout/conversation_window_0", LayoutResourceIds.conversation_window);
            tagToLayoutId.put("layout/cover_activity_layout_0", LayoutResourceIds.cover_activity_layout);
            tagToLayoutId.put("layout/cover_message_window_layout_0", LayoutResourceIds.cover_message_window_layout);
            tagToLayoutId.put("layout/flex_app_install_layout_0", LayoutResourceIds.flex_app_install_layout);
            tagToLayoutId.put("layout/flex_app_launch_view_0", LayoutResourceIds.flex_app_launch_view);
            tagToLayoutId.put("layout/flex_authorization_activity_0", LayoutResourceIds.flex_authorization_activity);
            tagToLayoutId.put("layout/flex_capsule_label_layout_0", LayoutResourceIds.flex_capsule_label_layout);
            tagToLayoutId.put("layout/flex_capsule_window_0", LayoutResourceIds.flex_capsule_window);
            tagToLayoutId.put("layout/flex_conversation_guide_view_layout_0", LayoutResourceIds.flex_conversation_guide_view_layout);
            tagToLayoutId.put("layout/flex_dex_header_ui_0", LayoutResourceIds.flex_dex_header_ui);
            tagToLayoutId.put("layout/flex_discover_view_0", LayoutResourceIds.flex_discover_view);
            tagToLayoutId.put("layout/flex_edge_case_message_window_0", LayoutResourceIds.flex_edge_case_message_window);
            tagToLayoutId.put("layout/flex_error_message_view_0", LayoutResourceIds.flex_error_message_view);
            tagToLayoutId.put("layout/flex_hint_view_0", LayoutResourceIds.flex_hint_view);
            tagToLayoutId.put("layout/flex_lightbox_window_0", LayoutResourceIds.flex_lightbox_window);
            tagToLayoutId.put("layout/flex_no_interpretation_item_0", LayoutResourceIds.flex_no_interpretation_item);
            tagToLayoutId.put("layout/flex_no_interpretation_layout_0", LayoutResourceIds.flex_no_interpretation_layout);
            tagToLayoutId.put("layout/flex_payment_gateway_activity_0", LayoutResourceIds.flex_payment_gateway_activity);
            tagToLayoutId.put("layout/flex_prompt_lock_timeout_view_0", LayoutResourceIds.flex_prompt_lock_timeout_view);
            tagToLayoutId.put("layout/flex_quick_command_ui_0", LayoutResourceIds.flex_quick_command_ui);
            tagToLayoutId.put("layout/flex_quickcommand_lowconfidence_view_0", LayoutResourceIds.flex_quickcommand_lowconfidence_view);
            tagToLayoutId.put("layout/flex_understanding_view_0", LayoutResourceIds.flex_understanding_view);
            // This qualified tag and the plain one below map to the same layout id, so getLayoutId
            // cannot tell them apart. Only getDataBinder distinguishes the two by tag.
            tagToLayoutId.put("layout-h212dp/front_display_layout_0", LayoutResourceIds.front_display_layout);
            tagToLayoutId.put("layout/front_display_layout_0", LayoutResourceIds.front_display_layout);
            tagToLayoutId.put("layout/mini_sview_wallet_cover_layout_0", LayoutResourceIds.mini_sview_wallet_cover_layout);
            tagToLayoutId.put("layout/more_button_view_layout_0", LayoutResourceIds.more_button_view_layout);
            tagToLayoutId.put("layout/service_item_layout_0", LayoutResourceIds.service_item_layout);
            tagToLayoutId.put("layout/understanding_capsule_item_layout_0", LayoutResourceIds.understanding_capsule_item_layout);
            tagToLayoutId.put("layout/understanding_choice_item_layout_0", LayoutResourceIds.understanding_choice_item_layout);
            tagToLayoutId.put("layout/understanding_choice_list_layout_0", LayoutResourceIds.understanding_choice_list_layout);
            tagToLayoutId.put("layout/understanding_service_list_layout_0", LayoutResourceIds.understanding_service_list_layout);
            tagToLayoutId.put("layout/unlock_message_main_0", LayoutResourceIds.unlock_message_main);
            // The last entry. A new layout needs its tag here as well as its number in layoutIdMap
            // and its case in getDataBinder.
            tagToLayoutId.put("layout/wakeupless_command_view_0", LayoutResourceIds.wakeupless_command_view);
        }
    }

    /**
     * The mappers returned by collectDependencies are not consulted by this method.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The bindings of this module read no variable ids of their own, so no id has a name here.
        return null;
    }
}
