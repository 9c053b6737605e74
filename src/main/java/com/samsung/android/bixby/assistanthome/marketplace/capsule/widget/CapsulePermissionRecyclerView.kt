/*
 * Builds a checklist of capsule permissions and keeps its check boxes, the items' isSelected flags
 * and an optional listener in step. setItems wraps each permission entry in a pinned DataItem
 * whose binding callback wires that row's boxes, and adds an extra "all" row when there are two or
 * more permission entries. The bind methods register account, device and group boxes in the shared
 * checkBoxes list, and a change to an account or device box calls updateAllCheckBoxState, which
 * recomputes the all box and tells the listener whether anything is checked. getAllowedItems later
 * reads back the selected entries. setItems clears the shared list first, so boxes bound for an
 * older list no longer count.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.assistanthome.AssistantHomeResources
import com.samsung.android.bixby.assistanthome.BR
import com.samsung.android.bixby.assistanthome.LayoutIds
import com.samsung.android.bixby.assistanthome.StringResources
import com.samsung.android.bixby.assistanthome.binding.CheckBoxItemBindingBase
import com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget
import com.samsung.android.bixby.assistanthome.widget.WidgetAdapter
import com.samsung.android.bixby.assistanthome.widget.DataItem
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView
import com.samsung.android.bixby.assistanthome.widget.IdWidgetItem
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList

class CapsulePermissionRecyclerView(context: Context) : DefaultRecyclerView(context) {

    /**
     * The "all" box from the most recent bindAllCheckBox; it stays null when the list has fewer
     * than two permission entries or that row has not been bound yet.
     */
    private var allCheckBox: AppCompatCheckBox? = null
    /**
     * Every account, device and group box bound since the last clearCheckBoxes; the "all" box is
     * kept out of it, so it never counts toward its own state.
     */
    private val checkBoxes: MutableList<AppCompatCheckBox> = ArrayList()
    /**
     * Receives true while at least one registered box is checked and false otherwise; it stays
     * unset until setActionOnPermissionAllowed is called.
     */
    private var actionOnPermissionAllowed: Consumer<Boolean>? = null

    init {
        setUseSeslRoundedCorner(false)
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = WidgetAdapter()
        // The top and bottom gaps are given in dp and converted to pixels, and toInt drops any
        // fraction.
        setPadding(
            0,
            CommonUtils.dpToPx(context, 18f).toInt(),
            0,
            CommonUtils.dpToPx(context, 36f).toInt()
        )
    }

    /**
     * An account permission row has a single box that writes straight into the item's isSelected
     * and then refreshes the all box and the listener.
     */
    private fun bindAccountPermission(binding: ViewDataBinding, data: CapsuleItemList.SingleDeviceItem) {
        val checkBox = binding.root.findViewById<AppCompatCheckBox>(AssistantHomeResources.permission_check_box)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            data.isSelected = isChecked
            updateAllCheckBoxState()
        }
        checkBoxes.add(checkBox)
    }

    /**
     * A device permission row has a group box plus one inflated box per device; the group and its
     * device boxes share this call's local deviceCheckBoxes list, so each group drives only its
     * own devices.
     */
    private fun bindDevicePermission(binding: ViewDataBinding, data: CapsuleItemList.DeviceListItem) {
        val allDevicesCheckBox = binding.root.findViewById<AppCompatCheckBox>(AssistantHomeResources.permission_check_box)
        val brandHeader = binding.root.findViewById<View>(AssistantHomeResources.device_header)
        val expandIcon = binding.root.findViewById<ExpandWidget>(AssistantHomeResources.expand_icon)
        val deviceSelectionGuide = binding.root.findViewById<View>(AssistantHomeResources.device_selection_guide)
        val deviceContainer = binding.root.findViewById<ViewGroup>(AssistantHomeResources.device_container)

        val deviceCheckBoxes = ArrayList<AppCompatCheckBox>()

        allDevicesCheckBox.setOnClickListener {
            // Setting isChecked here fires each device box's checked-change listener, so the
            // selections update, but it does not fire that box's click listener.
            deviceCheckBoxes.forEach { it.isChecked = allDevicesCheckBox.isChecked }
            // Checking the group opens a collapsed device list and unchecking it closes an open
            // one; checking it while the list is already expanded leaves the list as it is.
            if (allDevicesCheckBox.isChecked && !expandIcon.isExpanded || !allDevicesCheckBox.isChecked && expandIcon.isExpanded) {
                updateExpandVisibility(expandIcon, deviceSelectionGuide, deviceContainer)
            }
        }

        brandHeader.setOnClickListener {
            updateExpandVisibility(expandIcon, deviceSelectionGuide, deviceContainer)
        }

        data.devices.forEach {
            // The view is inflated without attaching so that addView below can add the root; the
            // cast throws if the layout's binding is not a CheckBoxItemBindingBase.
            val deviceBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(deviceContainer.context),
                LayoutIds.assi_home_capsule_permission_device,
                deviceContainer,
                false
            ) as CheckBoxItemBindingBase
            deviceBinding.setVariable(BR.model, it)
            val checkBox = deviceBinding.root.findViewById<AppCompatCheckBox>(AssistantHomeResources.device_check_box)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    data.selectDevice(it.serviceId)
                } else {
                    data.deselectDevice(it.serviceId)
                }
                // The group counts as selected while any of its devices is selected; for example,
                // two selected devices with one then deselected still leave it true.
                data.isSelected = data.selectedDevices.isNotEmpty()
                updateAllCheckBoxState()
            }
            checkBox.setOnClickListener {
                // The group box stays checked while any device is checked
                allDevicesCheckBox.isChecked = deviceCheckBoxes.any { checkBox -> checkBox.isChecked }
                updateAllCheckBoxState()
            }
            deviceCheckBoxes.add(checkBox)
            checkBoxes.add(checkBox)
            deviceContainer.addView(deviceBinding.root)
        }

        // The group box is registered after its devices, so the all box also requires each group
        // box to be checked.
        checkBoxes.add(allDevicesCheckBox)
    }

    private fun bindAllCheckBox(binding: ViewDataBinding) {
        val checkBox = binding.root.findViewById<AppCompatCheckBox>(AssistantHomeResources.permission_check_box)
        // Only user clicks push the all box's state down to the other boxes, because setting
        // isChecked in updateAllCheckBoxState does not run this click listener.
        checkBox.setOnClickListener {
            setAllDevicesChecked(checkBox.isChecked)
        }
        allCheckBox = checkBox
    }

    private fun updateExpandVisibility(expandWidget: ExpandWidget, guide: View, deviceContainer: ViewGroup) {
        // toggle returns the new expanded state, and both the guide and the device container
        // follow it.
        val isExpanded = expandWidget.toggle()
        guide.visibility = if (isExpanded) View.VISIBLE else View.GONE
        deviceContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    private fun updateAllCheckBoxState() {
        // all() on an empty list is true, so with no registered boxes the all box would show
        // checked while the listener receives false.
        allCheckBox?.isChecked = checkBoxes.all { it.isChecked }
        actionOnPermissionAllowed?.accept(checkBoxes.any { it.isChecked })
    }

    private fun setAllDevicesChecked(checked: Boolean) {
        // This sets group boxes and device boxes directly, because changing a group box from code
        // does not run its click listener.
        checkBoxes.forEach {
            it.isChecked = checked
        }
    }

    fun clearCheckBoxes() {
        // This only forgets the boxes; their listeners stay attached to the old views.
        checkBoxes.clear()
        allCheckBox = null
    }

    /**
     * It walks the adapter's current items, and the cast throws if any of them is not a DataItem;
     * the all row holds StringResources.assi_home_all rather than a BaseItem, so it is never
     * returned.
     */
    fun getAllowedItems(): List<Any> {
        val items = ArrayList<Any>()
        (adapter as WidgetAdapter).items.forEach {
            val data = (it as DataItem<*>).data
            if (data is CapsuleItemList.BaseItem && data.isSelected) {
                items.add(data)
            }
        }
        return items
    }

    fun setActionOnPermissionAllowed(actionOnPermissionAllowed: Consumer<Boolean>) {
        this.actionOnPermissionAllowed = actionOnPermissionAllowed
    }

    fun setItems(itemList: List<Any>) {
        clearCheckBoxes()

        val widgetList = ArrayList<IdWidgetItem>()
        var size = 0
        // headerIndex ends as the itemList position of the last permission entry, and size counts
        // the permission entries.
        var headerIndex = -1
        // An entry of any other type matches no branch and is dropped.
        itemList.forEachIndexed { index, it ->
            when (it) {
                is CapsuleItemList.StringPair -> {
                    val item = DataItem(it, LayoutIds.assi_home_capsule_permission_description)
                    widgetList.add(item)
                }

                is CapsuleItemList.SingleDeviceItem -> {
                    size++
                    headerIndex = index
                    val item = DataItem(it, LayoutIds.assi_home_capsule_permission_account_permission)
                    item.setBindingCallback { binding -> bindAccountPermission(binding, it) }
                    widgetList.add(item)
                }

                is CapsuleItemList.DeviceListItem -> {
                    size++
                    headerIndex = index
                    val item = DataItem(it, LayoutIds.assi_home_capsule_permission_device_permission)
                    item.setBindingCallback { binding -> bindDevicePermission(binding, it) }
                    widgetList.add(item)
                }
            }
        }

        // With more than one permission, an "all" toggle follows the last permission item
        if (size > 1) {
            val allItem = DataItem(StringResources.assi_home_all, LayoutIds.assi_home_capsule_permission_all)
            allItem.setBindingCallback { binding -> bindAllCheckBox(binding) }
            // For example, [StringPair, SingleDeviceItem, DeviceListItem] gives size 2 and
            // headerIndex 2, so the all row lands at index 3, right after the device entry.
            widgetList.add(headerIndex + 1, allItem)
        }

        // The all row is pinned along with every other row.
        widgetList.forEach { it.isPinned = true }
        (adapter as WidgetAdapter).setItems(widgetList)
    }
}
