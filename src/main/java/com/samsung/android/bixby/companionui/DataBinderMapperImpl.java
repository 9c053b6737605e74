/*
 * Builds the data binding object for an inflated view of one of this module's layouts, given the
 * view and its layout resource id. A static table translates each layout resource id into a local
 * number from 1 to 78. getDataBinder switches on that number and checks that the root view's tag
 * names the expected layout. It then either constructs the binding class straight from the root,
 * or first collects child views with ViewDataBinding.mapBindings and wires them in by hand.
 * getLayoutId turns a tag back into a layout id through a shared lookup, and collectDependencies
 * lists two further mappers. All state is static and filled once at class load, before any lookup
 * can run.
 */
package com.samsung.android.bixby.companionui;

import commonbinding.GenericContainerBinding;
import commonbinding.GenericItemBinding;
import commonbinding.GenericTextBinding;

import layouts.InnerLayoutIdLookup;
import layouts.LayoutIds;

import binding.CapsuleDetailAboutBinding;
import binding.CapsuleDetailLegalInfoBinding;
import binding.CapsuleDetailManageInfoBinding;
import binding.CapsuleDetailReviewItemBinding;
import binding.CapsuleDetailReviewSummaryBinding;
import binding.CapsuleInfoBinding;
import binding.CapsulePermissionAllBinding;
import binding.CapsulePermissionDeviceBinding;
import binding.CapsulePermissionDevicePermissionBinding;
import binding.ConversationHistoryItemBinding;
import binding.DeviceFilterBinding;
import binding.FilterBarBinding;
import binding.GenericHeaderBinding;
import binding.GenericTitleBinding;
import binding.LinkRowBinding;
import binding.ListItemBinding;
import binding.PreferredCapsuleIconAndTitleBinding;
import binding.PreferredCapsuleListCapsuleItemBinding;
import binding.PreferredCapsuleListFooterItemBinding;
import binding.PreferredCapsuleListHeaderItemBinding;
import binding.QcEditCommandItemBinding;
import binding.QuickCommandCapsuleBinding;
import binding.QuickCommandDeviceSpecificItemBinding;
import binding.QuickCommandEditCommandMaxErrorItemBinding;
import binding.QuickCommandEditMenuLayoutBinding;
import binding.QuickCommandItemBinding;
import binding.QuickCommandKeywordViewBinding;
import binding.QuickCommandRecipeTileViewBinding;
import binding.QuickCommandRunQuicklyViewBinding;
import binding.ReportContactBinding;
import binding.ReportCopyrightLayoutBinding;
import binding.ReportSimpleLayoutBinding;
import binding.ReportTypeLayoutBinding;
import binding.ReviewItemBinding;
import binding.SearchRecentItemBinding;
import binding.SearchRecentViewBinding;
import binding.SimpleRowBinding;
import binding.TextOnlyItemBinding;
import binding.TransactionViewBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databindinglibrary.ResourceIds;

import com.samsung.android.bixby.companionui.widget.base.RecyclerView;
import com.samsung.android.bixby.companionui.widget.marketplace.MarketUtteranceListView;
import com.samsung.android.bixby.companionui.widget.marketplace.report.ReportTypeRadioGroup;
import com.samsung.android.bixby.companionui.widget.quickcommand.CommandListView;

import java.util.ArrayList;
import java.util.List;

import strings.StringFormatter;

/**
 * Holds no instance state. Each method reads only its arguments and static tables, so a single
 * instance can answer any number of lookups in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 78 with no gaps, assigned in alphabetical order of the layout
   * names. 0 is never used, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_COMPANIONUICAPSULEDETAILABOUT = 1;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILBUILTINDEVICEGUIDE = 2;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILHEADER = 3;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILHINT = 4;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILLEGALINFO = 5;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILMANAGEINFO = 6;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILPREFERENCEPROPOSAL = 7;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILPRIORITYLABEL = 8;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILREVIEWITEM = 9;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILREVIEWSUMMARY = 10;

  private static final int LAYOUT_COMPANIONUICAPSULEDETAILTRANSACTIONVIEW = 11;

  private static final int LAYOUT_COMPANIONUICAPSULEINFO = 12;

  private static final int LAYOUT_COMPANIONUICAPSULEPERMISSIONACCOUNTPERMISSION = 13;

  private static final int LAYOUT_COMPANIONUICAPSULEPERMISSIONALL = 14;

  private static final int LAYOUT_COMPANIONUICAPSULEPERMISSIONDESCRIPTION = 15;

  private static final int LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICE = 16;

  private static final int LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICEPERMISSION = 17;

  private static final int LAYOUT_COMPANIONUICAPSULEPREFERENCEGROUPITEM = 18;

  private static final int LAYOUT_COMPANIONUICAPSULEPREFERENCEITEM = 19;

  private static final int LAYOUT_COMPANIONUICCOMPANIONDEVICEITEM = 20;

  /**
   * Several constants carry a COMPANIONUIC prefix while others carry COMPANIONUICAPSULE; both are
   * taken as they stand, and only the numeric value matters to the switches below.
   */
  private static final int LAYOUT_COMPANIONUICCONVERSATIONHISTORYCOMMANDLISTITEM = 21;

  private static final int LAYOUT_COMPANIONUICCONVERSATIONHISTORYDATEITEM = 22;

  private static final int LAYOUT_COMPANIONUICCONVERSATIONHISTORYITEM = 23;

  private static final int LAYOUT_COMPANIONUICDEVICEFILTER = 24;

  private static final int LAYOUT_COMPANIONUICDISCOVERHEADER = 25;

  private static final int LAYOUT_COMPANIONUICDISCOVERLINK = 26;

  private static final int LAYOUT_COMPANIONUICFILTERBAR = 27;

  private static final int LAYOUT_COMPANIONUICHINT = 28;

  private static final int LAYOUT_COMPANIONUICHINTLISTITEM = 29;

  private static final int LAYOUT_COMPANIONUICHINTLISTSUBTITLE = 30;

  private static final int LAYOUT_COMPANIONUICHINTLISTTITLE = 31;

  private static final int LAYOUT_COMPANIONUICNOTICE = 32;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULEICONANDTITLE = 33;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULELIST = 34;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULELISTCAPSULEITEM = 35;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULELISTFOOTERITEM = 36;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULELISTHEADERITEM = 37;

  private static final int LAYOUT_COMPANIONUICPREFERREDCAPSULETOOLTIP = 38;

  private static final int LAYOUT_COMPANIONUICQCEDITADDCOMMANDITEM = 39;

  private static final int LAYOUT_COMPANIONUICQCEDITCOMMANDITEM = 40;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULE = 41;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULECOMMAND = 42;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDDEVICESPECIFICITEM = 43;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDEDITCOMMANDMAXERRORITEM = 44;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDEDITDESCRIPTION = 45;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDEDITMENULAYOUT = 46;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDEDITRUNCOMMANDITEM = 47;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDEDITTITLEITEM = 48;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDITEM = 49;

  /**
   * 50 is the highest number handled by the first switch in getDataBinder. Numbers from 51 up are
   * resolved only by the second switch, so a constant must sit in the switch whose range covers
   * its value, or it will never be matched.
   */
  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDITEM = 50;

  /**
   * This is the first number of the upper range, which getDataBinder's second block handles once
   * its value is above 50.
   */
  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDVIEW = 51;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDRECIPEITEMVIEW = 52;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDRECIPETILEVIEW = 53;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYITEM = 54;

  private static final int LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYVIEW = 55;

  private static final int LAYOUT_COMPANIONUICREPORTCONTACT = 56;

  private static final int LAYOUT_COMPANIONUICREPORTCOPYRIGHTLAYOUT = 57;

  private static final int LAYOUT_COMPANIONUICREPORTCOPYRIGHTLEGALNOTICE = 58;

  private static final int LAYOUT_COMPANIONUICREPORTELECTRONICSIGNATURE = 59;

  private static final int LAYOUT_COMPANIONUICREPORTINFRINGEDCONTENT = 60;

  private static final int LAYOUT_COMPANIONUICREPORTSIMPLECONTENT = 61;

  private static final int LAYOUT_COMPANIONUICREPORTSIMPLELAYOUT = 62;

  private static final int LAYOUT_COMPANIONUICREPORTTOOLTIP = 63;

  private static final int LAYOUT_COMPANIONUICREPORTTYPELAYOUT = 64;

  private static final int LAYOUT_COMPANIONUICREVIEWITEM = 65;

  private static final int LAYOUT_COMPANIONUICSEARCHAUTOCOMPLETEITEM = 66;

  private static final int LAYOUT_COMPANIONUICSEARCHBUTTONITEM = 67;

  private static final int LAYOUT_COMPANIONUICSEARCHCAPSULEINFOITEM = 68;

  private static final int LAYOUT_COMPANIONUICSEARCHHINTITEM = 69;

  private static final int LAYOUT_COMPANIONUICSEARCHNORESULTITEM = 70;

  private static final int LAYOUT_COMPANIONUICSEARCHPOPULARKEYWORDSITEM = 71;

  private static final int LAYOUT_COMPANIONUICSEARCHRECENTITEM = 72;

  private static final int LAYOUT_COMPANIONUICSEARCHRECENTVIEW = 73;

  private static final int LAYOUT_COMPANIONUICSEARCHSUBHEADERITEM = 74;

  private static final int LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETECAPSULEITEM = 75;

  private static final int LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETEHINTITEM = 76;

  private static final int LAYOUT_COMPANIONUICTUTORIAL = 77;

  /**
   * 78 is the highest local number and equals both the count of constants and the initial capacity
   * given to layoutIds, so the table fills without growing.
   */
  private static final int LAYOUT_COMPANIONUICTUTORIALHEADER = 78;

  // Maps layout resource ids to the local layout numbers used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(78);

  static {
    // Each of the 78 local numbers is registered once, keyed by its layout's resource id.
    // SparseIntArray keeps its keys sorted and finds them by binary search. put replaces the value
    // of an existing key, so two layouts sharing one resource id would keep only the later number.
    layoutIds.put(LayoutIds.companionui_capsule_detail_about, LAYOUT_COMPANIONUICAPSULEDETAILABOUT);
    layoutIds.put(LayoutIds.companionui_capsule_detail_built_in_device_guide, LAYOUT_COMPANIONUICAPSULEDETAILBUILTINDEVICEGUIDE);
    layoutIds.put(LayoutIds.companionui_capsule_detail_header, LAYOUT_COMPANIONUICAPSULEDETAILHEADER);
    layoutIds.put(LayoutIds.companionui_capsule_detail_hint, LAYOUT_COMPANIONUICAPSULEDETAILHINT);
    layoutIds.put(LayoutIds.companionui_capsule_detail_legal_info, LAYOUT_COMPANIONUICAPSULEDETAILLEGALINFO);
    layoutIds.put(LayoutIds.companionui_capsule_detail_manage_info, LAYOUT_COMPANIONUICAPSULEDETAILMANAGEINFO);
    layoutIds.put(LayoutIds.companionui_capsule_detail_preference_proposal, LAYOUT_COMPANIONUICAPSULEDETAILPREFERENCEPROPOSAL);
    layoutIds.put(LayoutIds.companionui_capsule_detail_priority_label, LAYOUT_COMPANIONUICAPSULEDETAILPRIORITYLABEL);
    layoutIds.put(LayoutIds.companionui_capsule_detail_review_item, LAYOUT_COMPANIONUICAPSULEDETAILREVIEWITEM);
    layoutIds.put(LayoutIds.companionui_capsule_detail_review_summary, LAYOUT_COMPANIONUICAPSULEDETAILREVIEWSUMMARY);
    layoutIds.put(LayoutIds.companionui_capsule_detail_transaction_view, LAYOUT_COMPANIONUICAPSULEDETAILTRANSACTIONVIEW);
    layoutIds.put(LayoutIds.companionui_capsule_info, LAYOUT_COMPANIONUICAPSULEINFO);
    layoutIds.put(LayoutIds.companionui_capsule_permission_account_permission, LAYOUT_COMPANIONUICAPSULEPERMISSIONACCOUNTPERMISSION);
    layoutIds.put(LayoutIds.companionui_capsule_permission_all, LAYOUT_COMPANIONUICAPSULEPERMISSIONALL);
    layoutIds.put(LayoutIds.companionui_capsule_permission_description, LAYOUT_COMPANIONUICAPSULEPERMISSIONDESCRIPTION);
    layoutIds.put(LayoutIds.companionui_capsule_permission_device, LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICE);
    layoutIds.put(LayoutIds.companionui_capsule_permission_device_permission, LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICEPERMISSION);
    layoutIds.put(LayoutIds.companionui_capsule_preference_group_item, LAYOUT_COMPANIONUICAPSULEPREFERENCEGROUPITEM);
    layoutIds.put(LayoutIds.companionui_capsule_preference_item, LAYOUT_COMPANIONUICAPSULEPREFERENCEITEM);
    layoutIds.put(LayoutIds.companionui_companion_device_item, LAYOUT_COMPANIONUICCOMPANIONDEVICEITEM);
    layoutIds.put(LayoutIds.companionui_conversation_history_command_list_item, LAYOUT_COMPANIONUICCONVERSATIONHISTORYCOMMANDLISTITEM);
    layoutIds.put(LayoutIds.companionui_conversation_history_date_item, LAYOUT_COMPANIONUICCONVERSATIONHISTORYDATEITEM);
    layoutIds.put(LayoutIds.companionui_conversation_history_item, LAYOUT_COMPANIONUICCONVERSATIONHISTORYITEM);
    layoutIds.put(LayoutIds.companionui_device_filter, LAYOUT_COMPANIONUICDEVICEFILTER);
    layoutIds.put(LayoutIds.companionui_discover_header, LAYOUT_COMPANIONUICDISCOVERHEADER);
    layoutIds.put(LayoutIds.companionui_discover_link, LAYOUT_COMPANIONUICDISCOVERLINK);
    layoutIds.put(LayoutIds.companionui_filter_bar, LAYOUT_COMPANIONUICFILTERBAR);
    layoutIds.put(LayoutIds.companionui_hint, LAYOUT_COMPANIONUICHINT);
    layoutIds.put(LayoutIds.companionui_hint_list_item, LAYOUT_COMPANIONUICHINTLISTITEM);
    layoutIds.put(LayoutIds.companionui_hint_list_sub_title, LAYOUT_COMPANIONUICHINTLISTSUBTITLE);
    layoutIds.put(LayoutIds.companionui_hint_list_title, LAYOUT_COMPANIONUICHINTLISTTITLE);
    layoutIds.put(LayoutIds.companionui_notice, LAYOUT_COMPANIONUICNOTICE);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_icon_and_title, LAYOUT_COMPANIONUICPREFERREDCAPSULEICONANDTITLE);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_list, LAYOUT_COMPANIONUICPREFERREDCAPSULELIST);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_list_capsule_item, LAYOUT_COMPANIONUICPREFERREDCAPSULELISTCAPSULEITEM);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_list_footer_item, LAYOUT_COMPANIONUICPREFERREDCAPSULELISTFOOTERITEM);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_list_header_item, LAYOUT_COMPANIONUICPREFERREDCAPSULELISTHEADERITEM);
    layoutIds.put(LayoutIds.companionui_preferred_capsule_tool_tip, LAYOUT_COMPANIONUICPREFERREDCAPSULETOOLTIP);
    layoutIds.put(LayoutIds.companionui_qc_edit_add_command_item, LAYOUT_COMPANIONUICQCEDITADDCOMMANDITEM);
    layoutIds.put(LayoutIds.companionui_qc_edit_command_item, LAYOUT_COMPANIONUICQCEDITCOMMANDITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_capsule, LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULE);
    layoutIds.put(LayoutIds.companionui_quick_command_capsule_command, LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULECOMMAND);
    layoutIds.put(LayoutIds.companionui_quick_command_device_specific_item, LAYOUT_COMPANIONUICQUICKCOMMANDDEVICESPECIFICITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_edit_command_max_error_item, LAYOUT_COMPANIONUICQUICKCOMMANDEDITCOMMANDMAXERRORITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_edit_description, LAYOUT_COMPANIONUICQUICKCOMMANDEDITDESCRIPTION);
    layoutIds.put(LayoutIds.companionui_quick_command_edit_menu_layout, LAYOUT_COMPANIONUICQUICKCOMMANDEDITMENULAYOUT);
    layoutIds.put(LayoutIds.companionui_quick_command_edit_run_command_item, LAYOUT_COMPANIONUICQUICKCOMMANDEDITRUNCOMMANDITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_edit_title_item, LAYOUT_COMPANIONUICQUICKCOMMANDEDITTITLEITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_item, LAYOUT_COMPANIONUICQUICKCOMMANDITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_keyword_item, LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_keyword_view, LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDVIEW);
    layoutIds.put(LayoutIds.companionui_quick_command_recipe_item_view, LAYOUT_COMPANIONUICQUICKCOMMANDRECIPEITEMVIEW);
    layoutIds.put(LayoutIds.companionui_quick_command_recipe_tile_view, LAYOUT_COMPANIONUICQUICKCOMMANDRECIPETILEVIEW);
    layoutIds.put(LayoutIds.companionui_quick_command_run_quickly_item, LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYITEM);
    layoutIds.put(LayoutIds.companionui_quick_command_run_quickly_view, LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYVIEW);
    layoutIds.put(LayoutIds.companionui_report_contact, LAYOUT_COMPANIONUICREPORTCONTACT);
    layoutIds.put(LayoutIds.companionui_report_copyright_layout, LAYOUT_COMPANIONUICREPORTCOPYRIGHTLAYOUT);
    layoutIds.put(LayoutIds.companionui_report_copyright_legal_notice, LAYOUT_COMPANIONUICREPORTCOPYRIGHTLEGALNOTICE);
    layoutIds.put(LayoutIds.companionui_report_electronic_signature, LAYOUT_COMPANIONUICREPORTELECTRONICSIGNATURE);
    layoutIds.put(LayoutIds.companionui_report_infringed_content, LAYOUT_COMPANIONUICREPORTINFRINGEDCONTENT);
    layoutIds.put(LayoutIds.companionui_report_simple_content, LAYOUT_COMPANIONUICREPORTSIMPLECONTENT);
    layoutIds.put(LayoutIds.companionui_report_simple_layout, LAYOUT_COMPANIONUICREPORTSIMPLELAYOUT);
    layoutIds.put(LayoutIds.companionui_report_tool_tip, LAYOUT_COMPANIONUICREPORTTOOLTIP);
    layoutIds.put(LayoutIds.companionui_report_type_layout, LAYOUT_COMPANIONUICREPORTTYPELAYOUT);
    layoutIds.put(LayoutIds.companionui_review_item, LAYOUT_COMPANIONUICREVIEWITEM);
    layoutIds.put(LayoutIds.companionui_search_auto_complete_item, LAYOUT_COMPANIONUICSEARCHAUTOCOMPLETEITEM);
    layoutIds.put(LayoutIds.companionui_search_button_item, LAYOUT_COMPANIONUICSEARCHBUTTONITEM);
    layoutIds.put(LayoutIds.companionui_search_capsule_info_item, LAYOUT_COMPANIONUICSEARCHCAPSULEINFOITEM);
    layoutIds.put(LayoutIds.companionui_search_hint_item, LAYOUT_COMPANIONUICSEARCHHINTITEM);
    layoutIds.put(LayoutIds.companionui_search_no_result_item, LAYOUT_COMPANIONUICSEARCHNORESULTITEM);
    layoutIds.put(LayoutIds.companionui_search_popular_keywords_item, LAYOUT_COMPANIONUICSEARCHPOPULARKEYWORDSITEM);
    layoutIds.put(LayoutIds.companionui_search_recent_item, LAYOUT_COMPANIONUICSEARCHRECENTITEM);
    layoutIds.put(LayoutIds.companionui_search_recent_view, LAYOUT_COMPANIONUICSEARCHRECENTVIEW);
    layoutIds.put(LayoutIds.companionui_search_subheader_item, LAYOUT_COMPANIONUICSEARCHSUBHEADERITEM);
    layoutIds.put(LayoutIds.companionui_search_suggested_auto_complete_capsule_item, LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETECAPSULEITEM);
    layoutIds.put(LayoutIds.companionui_search_suggested_auto_complete_hint_item, LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETEHINTITEM);
    layoutIds.put(LayoutIds.companionui_tutorial, LAYOUT_COMPANIONUICTUTORIAL);
    // This is the last registration. The table has no entry for 0 or for resource ids outside this
    // list, and those look up as 0.
    layoutIds.put(LayoutIds.companionui_tutorial_header, LAYOUT_COMPANIONUICTUTORIALHEADER);
  }

  /**
   * Resolves a single root view in three steps: translate the resource id into a local number,
   * require a non-null root tag that equals the expected layout string, then build the binding. It
   * returns null for an unregistered id. It throws RuntimeException for an untagged root and
   * IllegalArgumentException when the tag names another layout or variant.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id absent from the table yields 0, which skips both blocks below and reaches
    // the final return of null. An id registered as 29 enters the first block and is built as the
    // hint list item.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For numbers 1 to 50, every case in this switch either returns or throws. So control leaves
    // this block only for numbers 51 to 78, which match no case here and fall through to the
    // second block.
    if(localizedLayoutId > 0) {
      // The plain tag (getTag(), not a keyed tag) carries the layout marker in the form
      // "layout/<name>_0" that each case compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the layout variant cannot be confirmed, so this fails before any case is
        // tried, even for layouts whose string comparison would otherwise pass.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag with one fixed string, build on a match,
        // otherwise throw. Adding a layout means adding a constant, a table entry and a case in
        // the switch whose range holds its number.
        case  LAYOUT_COMPANIONUICAPSULEDETAILABOUT: {
          // The comparison calls equals on the literal, so a tag that is not a String simply fails
          // it and reaches the IllegalArgumentException rather than a ClassCastException.
          if ("layout/companionui_capsule_detail_about_0".equals(tag)) {
            // Layouts with their own binding class are built from the root view alone. No child
            // views are gathered here for them.
            return new CapsuleDetailAboutBinding(view);
          }
          // The message passed to the exception is produced by StringFormatter from the received
          // tag and a fixed text naming the expected layout, so the wrong tag appears in the
          // failure.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_about is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILBUILTINDEVICEGUIDE: {
          if ("layout/companionui_capsule_detail_built_in_device_guide_0".equals(tag)) {
            // GenericContainerBinding is shared by several layouts, each passing its own integer:
            // 2 here, and 3, 5, 6 and 7 in other cases. The conversation command list item instead
            // uses a four-argument form.
            return new GenericContainerBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_built_in_device_guide is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILHEADER: {
          if ("layout/companionui_capsule_detail_header_0".equals(tag)) {
            // GenericHeaderBinding serves five layouts with the integers 0 to 4, one per layout.
            return new GenericHeaderBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_header is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILHINT: {
          if ("layout/companionui_capsule_detail_hint_0".equals(tag)) {
            // GenericItemBinding serves five layouts with the integers 2 to 6, one per layout.
            return new GenericItemBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_hint is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILLEGALINFO: {
          if ("layout/companionui_capsule_detail_legal_info_0".equals(tag)) {
            return new CapsuleDetailLegalInfoBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_legal_info is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILMANAGEINFO: {
          if ("layout/companionui_capsule_detail_manage_info_0".equals(tag)) {
            return new CapsuleDetailManageInfoBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_manage_info is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILPREFERENCEPROPOSAL: {
          if ("layout/companionui_capsule_detail_preference_proposal_0".equals(tag)) {
            return new GenericHeaderBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_preference_proposal is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILPRIORITYLABEL: {
          if ("layout/companionui_capsule_detail_priority_label_0".equals(tag)) {
            // GenericTitleBinding gets 0, 2, 3, 4, 5 and 6 across its two-argument uses. The
            // permission description case builds it through a three-argument form instead.
            return new GenericTitleBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_priority_label is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILREVIEWITEM: {
          if ("layout/companionui_capsule_detail_review_item_0".equals(tag)) {
            return new CapsuleDetailReviewItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_review_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILREVIEWSUMMARY: {
          if ("layout/companionui_capsule_detail_review_summary_0".equals(tag)) {
            return new CapsuleDetailReviewSummaryBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_review_summary is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEDETAILTRANSACTIONVIEW: {
          if ("layout/companionui_capsule_detail_transaction_view_0".equals(tag)) {
            // TransactionViewBinding is shared with the search capsule info item, which passes 1
            // instead of 0.
            return new TransactionViewBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_detail_transaction_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEINFO: {
          if ("layout/companionui_capsule_info_0".equals(tag)) {
            return new CapsuleInfoBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_info is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPERMISSIONACCOUNTPERMISSION: {
          if ("layout/companionui_capsule_permission_account_permission_0".equals(tag)) {
            // GenericTextBinding serves five layouts with the integers 1 to 5.
            return new GenericTextBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_permission_account_permission is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPERMISSIONALL: {
          if ("layout/companionui_capsule_permission_all_0".equals(tag)) {
            return new CapsulePermissionAllBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_permission_all is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPERMISSIONDESCRIPTION: {
          if ("layout/companionui_capsule_permission_description_0".equals(tag)) {
            // With a count of 1 and no include or id tables, mapBindings returns one slot. That
            // slot is filled by the view tagged as binding index 0, and the "_0" root tag checked
            // above puts the root itself there, so the root is the TextView.
            TextView descriptionView = (TextView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            // This three-argument form receives the view found above instead of searching from the
            // root, unlike the two-argument form used for the other GenericTitleBinding layouts.
            GenericTitleBinding binding = new GenericTitleBinding(null, view, descriptionView);
            // -1L sets every bit of the long, marking every tracked field of the new binding as
            // dirty so that nothing is skipped on the first pass.
            binding.dirtyFlags = -1L;
            // Clears the plain tag once the binding holds its reference. Since this view is the
            // root, the layout tag checked above is gone afterwards, and passing the same view
            // through getDataBinder again would hit the "view must have a tag" error.
            binding.textView.setTag(null);
            // Stores the binding under the keyed tag ResourceIds.dataBinding, which is separate
            // from the plain tag just cleared. This lets the binding be fetched from the root view
            // later.
            view.setTag(ResourceIds.dataBinding, binding);
            // Runs after every field and tag is in place, so the rebind it requests sees fully
            // wired views.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_permission_description is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICE: {
          if ("layout/companionui_capsule_permission_device_0".equals(tag)) {
            return new CapsulePermissionDeviceBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_permission_device is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPERMISSIONDEVICEPERMISSION: {
          if ("layout/companionui_capsule_permission_device_permission_0".equals(tag)) {
            return new CapsulePermissionDevicePermissionBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_permission_device_permission is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPREFERENCEGROUPITEM: {
          if ("layout/companionui_capsule_preference_group_item_0".equals(tag)) {
            return new GenericItemBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_preference_group_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICAPSULEPREFERENCEITEM: {
          if ("layout/companionui_capsule_preference_item_0".equals(tag)) {
            return new GenericItemBinding(view, 4);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_capsule_preference_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICCOMPANIONDEVICEITEM: {
          if ("layout/companionui_companion_device_item_0".equals(tag)) {
            return new GenericContainerBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_companion_device_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICCONVERSATIONHISTORYCOMMANDLISTITEM: {
          if ("layout/companionui_conversation_history_command_list_item_0".equals(tag)) {
            // A count of 3 gives slot 0 to the tagged root, cast to ConstraintLayout below, and
            // slots 1 and 2 to the two text views. The root is read from the array only so that
            // its tag can be cleared.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, null);
            TextView firstTextView = (TextView) boundViews[1];
            TextView secondTextView = (TextView) boundViews[2];
            // The four-argument form takes the two text views in slot order, first slot 1 and then
            // slot 2.
            GenericContainerBinding binding = new GenericContainerBinding(null, view, firstTextView, secondTextView);
            binding.dirtyFlags = -1L;
            ((TextView) binding.firstTextView).setTag(null);
            ((ConstraintLayout) boundViews[0]).setTag(null);
            ((TextView) binding.secondTextView).setTag(null);
            // setRootTag is the library call that attaches the binding to the root view. Other
            // cases reach the same point with an explicit keyed setTag, and either form has to
            // come after the root's plain tag is cleared.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_conversation_history_command_list_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICCONVERSATIONHISTORYDATEITEM: {
          if ("layout/companionui_conversation_history_date_item_0".equals(tag)) {
            // One slot again, so the date TextView is the root itself, as in the permission
            // description case.
            TextView dateView = (TextView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            // ListItemBinding has two forms. The four-argument one takes the content view and an
            // integer (0 here, 1 for the hint list item). The two-argument one gets 2, 3, 4 and 5
            // in other cases.
            ListItemBinding binding = new ListItemBinding(null, view, dateView, 0);
            binding.dirtyFlags = -1L;
            ((TextView) binding.contentView).setTag(null);
            // The root is the content view here, so this keyed tag lands on the same view whose
            // plain tag was just cleared.
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_conversation_history_date_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICCONVERSATIONHISTORYITEM: {
          if ("layout/companionui_conversation_history_item_0".equals(tag)) {
            return new ConversationHistoryItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_conversation_history_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICDEVICEFILTER: {
          if ("layout/companionui_device_filter_0".equals(tag)) {
            // Passing DeviceFilterBinding.viewsWithIds lets mapBindings also fill slots for views
            // found by resource id rather than by tag. A count of 5 gives slots 0 to 4.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 5, null, DeviceFilterBinding.viewsWithIds);
            CardView firstCard = (CardView) boundViews[3];
            TextView firstLabel = (TextView) boundViews[4];
            LinearLayout filterLayout = (LinearLayout) boundViews[0];
            CardView secondCard = (CardView) boundViews[1];
            TextView secondLabel = (TextView) boundViews[2];
            // Slots reach the constructor out of index order: 3 and 4 first, then 0, then 1 and 2.
            // Each cast above must match the widget type that actually sits in that slot, or a
            // ClassCastException is thrown.
            DeviceFilterBinding binding = new DeviceFilterBinding(null, view, firstCard, firstLabel, filterLayout, secondCard, secondLabel);
            binding.dirtyFlags = -1L;
            // Only containerLayout has its plain tag cleared here. The cards and labels are passed
            // in without their tags being touched.
            binding.containerLayout.setTag(null);
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_device_filter is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICDISCOVERHEADER: {
          if ("layout/companionui_discover_header_0".equals(tag)) {
            return new SimpleRowBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_discover_header is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICDISCOVERLINK: {
          if ("layout/companionui_discover_link_0".equals(tag)) {
            return new LinkRowBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_discover_link is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICFILTERBAR: {
          if ("layout/companionui_filter_bar_0".equals(tag)) {
            // Slot 0 is the RelativeLayout root, slot 1 the EditText and slot 2 the ImageView. The
            // constructor takes slot 2 before slot 1.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, FilterBarBinding.viewsWithIds);
            ImageView clearButton = (ImageView) boundViews[2];
            EditText searchText = (EditText) boundViews[1];
            FilterBarBinding binding = new FilterBarBinding(null, view, clearButton, searchText);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_filter_bar is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICHINT: {
          if ("layout/companionui_hint_0".equals(tag)) {
            return new LinkRowBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_hint is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICHINTLISTITEM: {
          if ("layout/companionui_hint_list_item_0".equals(tag)) {
            // Two slots: 0 is the LinearLayout root and 1 is the utterance list view, which
            // becomes the binding's contentView.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 2, null, null);
            MarketUtteranceListView utteranceList = (MarketUtteranceListView) boundViews[1];
            ListItemBinding binding = new ListItemBinding(null, view, utteranceList, 1);
            binding.dirtyFlags = -1L;
            ((MarketUtteranceListView) binding.contentView).setTag(null);
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_hint_list_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICHINTLISTSUBTITLE: {
          if ("layout/companionui_hint_list_sub_title_0".equals(tag)) {
            return new GenericTitleBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_hint_list_sub_title is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICHINTLISTTITLE: {
          if ("layout/companionui_hint_list_title_0".equals(tag)) {
            return new GenericTitleBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_hint_list_title is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICNOTICE: {
          if ("layout/companionui_notice_0".equals(tag)) {
            return new GenericHeaderBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_notice is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULEICONANDTITLE: {
          if ("layout/companionui_preferred_capsule_icon_and_title_0".equals(tag)) {
            return new PreferredCapsuleIconAndTitleBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_icon_and_title is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULELIST: {
          if ("layout/companionui_preferred_capsule_list_0".equals(tag)) {
            // This is the two-argument ListItemBinding form, built from the root alone with its
            // own integer, unlike the four-argument form above that receives a child view.
            return new ListItemBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_list is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULELISTCAPSULEITEM: {
          if ("layout/companionui_preferred_capsule_list_capsule_item_0".equals(tag)) {
            return new PreferredCapsuleListCapsuleItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_list_capsule_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULELISTFOOTERITEM: {
          if ("layout/companionui_preferred_capsule_list_footer_item_0".equals(tag)) {
            return new PreferredCapsuleListFooterItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_list_footer_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULELISTHEADERITEM: {
          if ("layout/companionui_preferred_capsule_list_header_item_0".equals(tag)) {
            return new PreferredCapsuleListHeaderItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_list_header_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICPREFERREDCAPSULETOOLTIP: {
          if ("layout/companionui_preferred_capsule_tool_tip_0".equals(tag)) {
            // The single slot is used only to clear the tag of the TextView found there. The
            // binding itself is constructed from the root plus the two integers.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 1, null, null);
            // TextOnlyItemBinding is built with (0, 0) here, (0, 1) for the report tool tip and
            // (0, 2) for the search no-result item, so the second integer differs per layout.
            TextOnlyItemBinding binding = new TextOnlyItemBinding(null, view, 0, 0);
            binding.dirtyFlags = -1L;
            ((TextView) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_preferred_capsule_tool_tip is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQCEDITADDCOMMANDITEM: {
          if ("layout/companionui_qc_edit_add_command_item_0".equals(tag)) {
            return new GenericContainerBinding(view, 5);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_qc_edit_add_command_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQCEDITCOMMANDITEM: {
          if ("layout/companionui_qc_edit_command_item_0".equals(tag)) {
            return new QcEditCommandItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_qc_edit_command_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULE: {
          if ("layout/companionui_quick_command_capsule_0".equals(tag)) {
            // QuickCommandCapsuleBinding is shared with the search suggested auto-complete capsule
            // item, which passes 1 instead of 0.
            return new QuickCommandCapsuleBinding(view, 0);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_capsule is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDCAPSULECOMMAND: {
          if ("layout/companionui_quick_command_capsule_command_0".equals(tag)) {
            return new LinkRowBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_capsule_command is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDDEVICESPECIFICITEM: {
          if ("layout/companionui_quick_command_device_specific_item_0".equals(tag)) {
            // QuickCommandDeviceSpecificItemBinding.viewsWithIds adds id-based slots to the
            // tag-based ones, giving four slots from 0 to 3.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 4, null, QuickCommandDeviceSpecificItemBinding.viewsWithIds);
            CommandListView commandList = (CommandListView) boundViews[2];
            TextView titleView = (TextView) boundViews[1];
            ConstraintLayout itemLayout = (ConstraintLayout) boundViews[0];
            LinearLayout commandLayout = (LinearLayout) boundViews[3];
            // The constructor takes slots 2, 1 and 0 in that order, and the tags of those three
            // views are cleared below through the binding's own fields.
            QuickCommandDeviceSpecificItemBinding binding = new QuickCommandDeviceSpecificItemBinding(null, view, commandList, titleView, itemLayout);
            binding.dirtyFlags = -1L;
            binding.commandListView.setTag(null);
            binding.titleView.setTag(null);
            binding.containerLayout.setTag(null);
            // The keyed tag is set on the root only after the child tags are cleared, the same
            // order as in the other hand-wired cases.
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_device_specific_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDEDITCOMMANDMAXERRORITEM: {
          if ("layout/companionui_quick_command_edit_command_max_error_item_0".equals(tag)) {
            return new QuickCommandEditCommandMaxErrorItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_edit_command_max_error_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDEDITDESCRIPTION: {
          if ("layout/companionui_quick_command_edit_description_0".equals(tag)) {
            return new GenericTitleBinding(view, 4);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_edit_description is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDEDITMENULAYOUT: {
          if ("layout/companionui_quick_command_edit_menu_layout_0".equals(tag)) {
            return new QuickCommandEditMenuLayoutBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_edit_menu_layout is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDEDITRUNCOMMANDITEM: {
          if ("layout/companionui_quick_command_edit_run_command_item_0".equals(tag)) {
            return new GenericContainerBinding(view, 6);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_edit_run_command_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDEDITTITLEITEM: {
          if ("layout/companionui_quick_command_edit_title_item_0".equals(tag)) {
            return new GenericTextBinding(view, 2);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_edit_title_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDITEM: {
          if ("layout/companionui_quick_command_item_0".equals(tag)) {
            return new QuickCommandItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDITEM: {
          if ("layout/companionui_quick_command_keyword_item_0".equals(tag)) {
            return new ListItemBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_keyword_item is invalid. Received: "));
        }
      }
    }
    // Only numbers 51 to 78 reach this block. An unknown id (0) skips it, and numbers 1 to 50 have
    // already returned or thrown above. For example, a layout registered as 60 matches nothing in
    // the first switch and is built here as the report infringed content.
    if(localizedLayoutId > 50) {
      // Reads the same root tag again, repeating the check already made in the first block for
      // this view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPANIONUICQUICKCOMMANDKEYWORDVIEW: {
          if ("layout/companionui_quick_command_keyword_view_0".equals(tag)) {
            return new QuickCommandKeywordViewBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_keyword_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDRECIPEITEMVIEW: {
          if ("layout/companionui_quick_command_recipe_item_view_0".equals(tag)) {
            return new GenericItemBinding(view, 5);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_recipe_item_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDRECIPETILEVIEW: {
          if ("layout/companionui_quick_command_recipe_tile_view_0".equals(tag)) {
            return new QuickCommandRecipeTileViewBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_recipe_tile_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYITEM: {
          if ("layout/companionui_quick_command_run_quickly_item_0".equals(tag)) {
            return new ListItemBinding(view, 4);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_run_quickly_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICQUICKCOMMANDRUNQUICKLYVIEW: {
          if ("layout/companionui_quick_command_run_quickly_view_0".equals(tag)) {
            return new QuickCommandRunQuicklyViewBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_quick_command_run_quickly_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTCONTACT: {
          if ("layout/companionui_report_contact_0".equals(tag)) {
            return new ReportContactBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_contact is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTCOPYRIGHTLAYOUT: {
          if ("layout/companionui_report_copyright_layout_0".equals(tag)) {
            // RecyclerView here is the widget class from this app's widget.base package. The
            // single slot is filled from the tagged root, so the list is the root itself.
            RecyclerView listView = (RecyclerView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            ReportCopyrightLayoutBinding binding = new ReportCopyrightLayoutBinding(null, view, listView);
            binding.dirtyFlags = -1L;
            // Clears the layout tag on the list, which is also the root, so a second pass of this
            // view through getDataBinder would fail the tag check.
            binding.recyclerView.setTag(null);
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_copyright_layout is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTCOPYRIGHTLEGALNOTICE: {
          if ("layout/companionui_report_copyright_legal_notice_0".equals(tag)) {
            return new GenericItemBinding(view, 6);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_copyright_legal_notice is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTELECTRONICSIGNATURE: {
          if ("layout/companionui_report_electronic_signature_0".equals(tag)) {
            return new GenericTextBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_electronic_signature is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTINFRINGEDCONTENT: {
          if ("layout/companionui_report_infringed_content_0".equals(tag)) {
            return new GenericHeaderBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_infringed_content is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTSIMPLECONTENT: {
          if ("layout/companionui_report_simple_content_0".equals(tag)) {
            return new GenericTextBinding(view, 4);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_simple_content is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTSIMPLELAYOUT: {
          if ("layout/companionui_report_simple_layout_0".equals(tag)) {
            RecyclerView listView = (RecyclerView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
            ReportSimpleLayoutBinding binding = new ReportSimpleLayoutBinding(null, view, listView);
            binding.dirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_simple_layout is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTTOOLTIP: {
          if ("layout/companionui_report_tool_tip_0".equals(tag)) {
            // Only slot 0 is read, and only to clear its tag. The binding gets the root and the
            // integers 0 and 1.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 1, null, null);
            TextOnlyItemBinding binding = new TextOnlyItemBinding(null, view, 0, 1);
            binding.dirtyFlags = -1L;
            ((TextView) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_tool_tip is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREPORTTYPELAYOUT: {
          if ("layout/companionui_report_type_layout_0".equals(tag)) {
            // Slot 0 is the LinearLayout root and slot 1 the report type radio group. No id table
            // is passed, so both slots come from tags.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 2, null, null);
            ReportTypeRadioGroup typeRadioGroup = (ReportTypeRadioGroup) boundViews[1];
            ReportTypeLayoutBinding binding = new ReportTypeLayoutBinding(null, view, typeRadioGroup);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            // The radio group's tag is cleared through the binding field after the root's. Both
            // must be cleared before setRootTag attaches the binding.
            binding.typeGroup.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_report_type_layout is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICREVIEWITEM: {
          if ("layout/companionui_review_item_0".equals(tag)) {
            return new ReviewItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_review_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHAUTOCOMPLETEITEM: {
          if ("layout/companionui_search_auto_complete_item_0".equals(tag)) {
            return new SimpleRowBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_auto_complete_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHBUTTONITEM: {
          if ("layout/companionui_search_button_item_0".equals(tag)) {
            return new GenericContainerBinding(view, 7);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_button_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHCAPSULEINFOITEM: {
          if ("layout/companionui_search_capsule_info_item_0".equals(tag)) {
            // The search capsule info item is built with TransactionViewBinding using 1, sharing
            // that class with the capsule detail transaction view, which uses 0.
            return new TransactionViewBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_capsule_info_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHHINTITEM: {
          if ("layout/companionui_search_hint_item_0".equals(tag)) {
            return new LinkRowBinding(view, 3);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_hint_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHNORESULTITEM: {
          if ("layout/companionui_search_no_result_item_0".equals(tag)) {
            // The one slot holds the LinearLayout root, whose plain tag is cleared before
            // setRootTag attaches the binding.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 1, null, null);
            TextOnlyItemBinding binding = new TextOnlyItemBinding(null, view, 0, 2);
            binding.dirtyFlags = -1L;
            ((LinearLayout) boundViews[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_no_result_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHPOPULARKEYWORDSITEM: {
          if ("layout/companionui_search_popular_keywords_item_0".equals(tag)) {
            return new ListItemBinding(view, 5);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_popular_keywords_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHRECENTITEM: {
          if ("layout/companionui_search_recent_item_0".equals(tag)) {
            return new SearchRecentItemBinding(view);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_recent_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHRECENTVIEW: {
          if ("layout/companionui_search_recent_view_0".equals(tag)) {
            // SearchRecentViewBinding.viewsWithIds supplies id-based slots. Slot 0 is the
            // LinearLayout, 1 the title TextView and 2 the clear ImageButton, and they are passed
            // as 1, 0, 2.
            Object[] boundViews = ViewDataBinding.mapBindings(view, 3, null, SearchRecentViewBinding.viewsWithIds);
            TextView titleView = (TextView) boundViews[1];
            LinearLayout recentLayout = (LinearLayout) boundViews[0];
            ImageButton clearButton = (ImageButton) boundViews[2];
            SearchRecentViewBinding binding = new SearchRecentViewBinding(null, view, titleView, recentLayout, clearButton);
            binding.dirtyFlags = -1L;
            // Only containerLayout's plain tag is cleared. The title and the clear button are
            // wired in without their tags being changed.
            binding.containerLayout.setTag(null);
            view.setTag(ResourceIds.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_recent_view is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHSUBHEADERITEM: {
          if ("layout/companionui_search_subheader_item_0".equals(tag)) {
            return new GenericTitleBinding(view, 5);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_subheader_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETECAPSULEITEM: {
          if ("layout/companionui_search_suggested_auto_complete_capsule_item_0".equals(tag)) {
            return new QuickCommandCapsuleBinding(view, 1);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_suggested_auto_complete_capsule_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICSEARCHSUGGESTEDAUTOCOMPLETEHINTITEM: {
          if ("layout/companionui_search_suggested_auto_complete_hint_item_0".equals(tag)) {
            return new GenericTextBinding(view, 5);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_search_suggested_auto_complete_hint_item is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICTUTORIAL: {
          if ("layout/companionui_tutorial_0".equals(tag)) {
            return new GenericHeaderBinding(view, 4);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_tutorial is invalid. Received: "));
        }
        case  LAYOUT_COMPANIONUICTUTORIALHEADER: {
          if ("layout/companionui_tutorial_header_0".equals(tag)) {
            return new GenericTitleBinding(view, 6);
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for companionui_tutorial_header is invalid. Received: "));
        }
      }
    }
    // Reached only when the id has no table entry, since every registered number either returns or
    // throws above. Callers must therefore treat null as "not a layout of this mapper" rather than
    // as a failure.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. Its result depends only on the array
   * length, the table entry and the first view's tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before the id is even looked up, so no tag check or exception
    // can occur for it.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout, only views[0] is inspected; the tags of any further views are not
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A registered layout whose first view has no tag throws here, just as the single-view
        // overload does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw returns null, whether or not the layout is registered.
    return null;
  }

  /**
   * Returns a new list on each call holding the other mappers this one declares as dependencies,
   * in a fixed order.
   */
  @Override
  public final List collectDependencies() {
    // The capacity of 2 matches the two mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> dataBinders = new ArrayList<>(2);
    // This is the mapper from the androidx data binding base adapters package.
    dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper from the agent common package, named by its full package because its
    // simple name clashes with this class.
    dataBinders.add(new com.samsung.android.bixby.agent.common.DataBinderMapperImpl());
    return dataBinders;
  }

  /**
   * Maps a layout tag string to its resource id through InnerLayoutIdLookup.sKeys rather than
   * through layoutIds, which maps the other way, from resource id to local number.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the lookup table. 0 is also what an unknown tag
    // produces below.
    if (tag == null) {
      return 0;
    }
    // The cast shows the table's values are expected to be Integer. A value of any other type
    // would throw ClassCastException here.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null. For example, a tag missing from sKeys gives
    // null and returns 0, the same "no layout" value that getDataBinder gets from layoutIds for
    // unregistered ids.
    return tmpVal == null ? 0 : tmpVal;
  }
}
