/*
 * Binds one SummaryItem to a summary layout, writing one item string into each text view. The
 * engine version and package version rows are hidden when their value is "", and the revision row
 * when its value is "0". setSummaryItem, reached directly or through setVariable, ORs 0x1 into
 * dirtyFlags and requests a rebind. executeBindings later snapshots and clears the flags under the
 * lock, reads every getter once, computes three visibilities and writes everything to the views. A
 * null item binds null text everywhere and leaves all rows visible.
 */
package com.samsung.android.bixby.agent.summary2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.agent.BuildVersion;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.summary.SummaryItem;

public class SummaryItemBindingImpl extends SummaryItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    /**
     * Maps view ids to array slots for views that carry an id but no bound value. mapBindings
     * locates the other views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 22 to 24 sit past the tagged views, which fill slots 0 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.capsule_category, 22);
        sViewsWithIds.put(ViewIds.copy_button, 23);
        sViewsWithIds.put(ViewIds.report_button, 24);
    }
    // views
    private final LinearLayout summaryLayout;
    /**
     * Title labels have no getter in the base class; they are kept only to toggle their
     * visibility.
     */
    private final TextView engineVersionTitle;
    private final TextView packageVersionTitle;
    private final TextView revisionTitle;

    /**
     * mapBindings fills a 25-slot array, indices 0 to 24. Slot 0 is the root LinearLayout.
     */
    public SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are handed over in the base constructor's parameter order. For example, bindings[2]
     * becomes serviceVersionText and bindings[1] becomes clientVersionText.
     */
    private SummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (Button) bindings[23]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (Button) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            );
        // Once each view is mapped, its binding tag is cleared so getTag is free for other use.
        // The three id-mapped views never had one and are not touched.
        this.canTypeIdText.setTag(null);
        this.cesHostNameText.setTag(null);
        this.clientVersionText.setTag(null);
        this.conversationIdText.setTag(null);
        this.deviceModelText.setTag(null);
        this.engineVersionText.setTag(null);
        this.errorText.setTag(null);
        this.packageVersionText.setTag(null);
        this.requestIdText.setTag(null);
        this.revisionText.setTag(null);
        this.serviceIdText.setTag(null);
        this.serviceVersionText.setTag(null);
        this.storeCountryText.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[0];
        this.summaryLayout.setTag(null);
        this.timeZoneText.setTag(null);
        this.userIdText.setTag(null);
        this.utteranceText.setTag(null);
        this.viewPortIdText.setTag(null);
        this.wakeUpVersionText.setTag(null);
        // The three title views are kept so executeBindings() can hide them together with their values.
        this.engineVersionTitle = (TextView) bindings[18];
        this.engineVersionTitle.setTag(null);
        this.packageVersionTitle = (TextView) bindings[20];
        this.packageVersionTitle.setTag(null);
        this.revisionTitle = (TextView) bindings[6];
        this.revisionTitle.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Field initializers already set dirtyFlags to all ones before this body ran.
        // invalidateAll() narrows it to 0x2, so the next executeBindings() pass rebinds everything.
        invalidateAll();
    }
// Invalidate functions
    @Override
    public void invalidateAll() {
        // The lock keeps setters and executeBindings, possibly on different threads, from losing
        // each other's flag updates.
        synchronized(this) {
            // This overwrites rather than ORs, dropping any 0x1 bit. That is harmless, because 0x2
            // alone passes the 0x3 mask in executeBindings().
            dirtyFlags = 0x2L;
        }
        // Schedules a pending rebind rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones left from construction, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BuildVersion.sdkLevel == variableId) {
            setSummaryItem((SummaryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryItem(SummaryItem SummaryItem) {
        this.mSummaryItem = SummaryItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildVersion.sdkLevel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The field is copied and cleared in one locked step. A setter that runs during the pass
        // then sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String summaryItemRevision = null;
        String summaryItemOnDeviceBixbyPackageVersion = null;
        String summaryItemBixbyServiceVersion = null;
        String summaryItemServiceId = null;
        String summaryItemBixbyClientVersion = null;
        String summaryItemBixbyWakeUpVersion = null;
        String summaryItemViewPortId = null;
        String summaryItemDeviceModel = null;
        String summaryItemUtterance = null;
        String summaryItemCesHostName = null;
        String summaryItemRequestId = null;
        String summaryItemUserId = null;
        String summaryItemOnDeviceBixbyEngineVersion = null;
        String summaryItemOnDeviceBixbyPackageVersionJavaLangString = null;
        String summaryItemError = null;
        String summaryItemStoreCountry = null;
        String summaryItemConversationId = null;
        String summaryItemTimeZone = null;
        String summaryItemCanTypeId = null;
        boolean revisionIsZero = false;
        boolean packageVersionIsEmpty = false;
        boolean engineVersionIsEmpty = false;
        int revisionVisibility = 0;
        int packageVersionVisibility = 0;
        int engineVersionVisibility = 0;

        // Reading the field once keeps the whole pass on one item even if setSummaryItem runs
        // meanwhile.
        SummaryItem summaryItem = mSummaryItem;

        // Either an item change (0x1) or a full invalidation (0x2) triggers a full rebind. The
        // higher bits are set only inside this method.
        if ((dirtyFlags & 0x3L) != 0) {

                if (summaryItem != null) {
                    // read summaryItem.revision
                    summaryItemRevision = summaryItem.getRevision();
                    // read summaryItem.onDeviceBixbyPackageVersion
                    summaryItemOnDeviceBixbyPackageVersion = summaryItem.getOnDeviceBixbyPackageVersion();
                    // read summaryItem.bixbyServiceVersion
                    summaryItemBixbyServiceVersion = summaryItem.getBixbyServiceVersion();
                    // read summaryItem.serviceId
                    summaryItemServiceId = summaryItem.getServiceId();
                    // read summaryItem.bixbyClientVersion
                    summaryItemBixbyClientVersion = summaryItem.getBixbyClientVersion();
                    // read summaryItem.bixbyWakeUpVersion
                    summaryItemBixbyWakeUpVersion = summaryItem.getBixbyWakeUpVersion();
                    // read summaryItem.viewPortId
                    summaryItemViewPortId = summaryItem.getViewPortId();
                    // read summaryItem.deviceModel
                    summaryItemDeviceModel = summaryItem.getDeviceModel();
                    // read summaryItem.utterance
                    summaryItemUtterance = summaryItem.getUtterance();
                    // read summaryItem.cesHostName
                    summaryItemCesHostName = summaryItem.getCesHostName();
                    // read summaryItem.requestId
                    summaryItemRequestId = summaryItem.getRequestId();
                    // read summaryItem.userId
                    summaryItemUserId = summaryItem.getUserId();
                    // read summaryItem.onDeviceBixbyEngineVersion
                    summaryItemOnDeviceBixbyEngineVersion = summaryItem.getOnDeviceBixbyEngineVersion();
                    // read summaryItem.onDeviceBixbyPackageVersion
                    summaryItemOnDeviceBixbyPackageVersionJavaLangString = summaryItem.getOnDeviceBixbyPackageVersion();
                    // read summaryItem.error
                    summaryItemError = summaryItem.getError();
                    // read summaryItem.storeCountry
                    summaryItemStoreCountry = summaryItem.getStoreCountry();
                    // read summaryItem.conversationId
                    summaryItemConversationId = summaryItem.getConversationId();
                    // read summaryItem.timeZone
                    summaryItemTimeZone = summaryItem.getTimeZone();
                    // read summaryItem.canTypeId
                    summaryItemCanTypeId = summaryItem.getCanTypeId();
                }


                // read summaryItem.revision.equals("0")
                revisionIsZero = (summaryItemRevision) != null ? summaryItemRevision.equals("0") : false;
            // These branch bits go into the local copy only, so they last just for this pass.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: revision "0" sets 0x80 and hides the revision row; "12", "00" or null
                // sets 0x40 and keeps it shown.
                if(revisionIsZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read summaryItem.onDeviceBixbyPackageVersion.equals("")
                packageVersionIsEmpty = (summaryItemOnDeviceBixbyPackageVersion) != null ? summaryItemOnDeviceBixbyPackageVersion.equals("") : false;
            // Only an exact "" counts as empty. A null version is not empty, so the row stays
            // visible with empty text.
            if((dirtyFlags & 0x3L) != 0) {
                if(packageVersionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read summaryItem.onDeviceBixbyEngineVersion.equals("")
                engineVersionIsEmpty = (summaryItemOnDeviceBixbyEngineVersion) != null ? summaryItemOnDeviceBixbyEngineVersion.equals("") : false;
            // Same rule as the package version: "" hides the row, while null or any other text
            // keeps it.
            if((dirtyFlags & 0x3L) != 0) {
                if(engineVersionIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // 8 hides the views (GONE), 0 shows them
                revisionVisibility = ((revisionIsZero) ? (8) : (0));
                // Example: a package version of "" gives 8 here and hides its title and value.
                // "1.0" or null gives 0.
                packageVersionVisibility = ((packageVersionIsEmpty) ? (8) : (0));
                engineVersionVisibility = ((engineVersionIsEmpty) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every text view is written on each pass. The adapter skips a setText call whose text
            // is unchanged.
            TextViewBindingAdapter.setText(this.serviceVersionText, summaryItemBixbyServiceVersion);
            TextViewBindingAdapter.setText(this.clientVersionText, summaryItemBixbyClientVersion);
            TextViewBindingAdapter.setText(this.wakeUpVersionText, summaryItemBixbyWakeUpVersion);
            TextViewBindingAdapter.setText(this.canTypeIdText, summaryItemCanTypeId);
            TextViewBindingAdapter.setText(this.cesHostNameText, summaryItemCesHostName);
            TextViewBindingAdapter.setText(this.conversationIdText, summaryItemConversationId);
            TextViewBindingAdapter.setText(this.deviceModelText, summaryItemDeviceModel);
            TextViewBindingAdapter.setText(this.errorText, summaryItemError);
            // Each title gets the same visibility as its value, so a hidden row leaves no label
            // behind.
            this.engineVersionTitle.setVisibility(engineVersionVisibility);
            this.packageVersionTitle.setVisibility(packageVersionVisibility);
            this.revisionTitle.setVisibility(revisionVisibility);
            this.engineVersionText.setVisibility(engineVersionVisibility);
            TextViewBindingAdapter.setText(this.engineVersionText, summaryItemOnDeviceBixbyEngineVersion);
            this.packageVersionText.setVisibility(packageVersionVisibility);
            TextViewBindingAdapter.setText(this.packageVersionText, summaryItemOnDeviceBixbyPackageVersionJavaLangString);
            TextViewBindingAdapter.setText(this.requestIdText, summaryItemRequestId);
            TextViewBindingAdapter.setText(this.revisionText, summaryItemRevision);
            this.revisionText.setVisibility(revisionVisibility);
            TextViewBindingAdapter.setText(this.storeCountryText, summaryItemStoreCountry);
            TextViewBindingAdapter.setText(this.serviceIdText, summaryItemServiceId);
            TextViewBindingAdapter.setText(this.timeZoneText, summaryItemTimeZone);
            TextViewBindingAdapter.setText(this.userIdText, summaryItemUserId);
            TextViewBindingAdapter.setText(this.utteranceText, summaryItemUtterance);
            TextViewBindingAdapter.setText(this.viewPortIdText, summaryItemViewPortId);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: summaryItem
        0x2L: invalidate all
        0x4L / 0x8L: summaryItem.onDeviceBixbyPackageVersion.equals("") false / true
        0x10L / 0x20L: summaryItem.onDeviceBixbyEngineVersion.equals("") false / true
        0x40L / 0x80L: summaryItem.revision.equals("0") false / true
    */
}
