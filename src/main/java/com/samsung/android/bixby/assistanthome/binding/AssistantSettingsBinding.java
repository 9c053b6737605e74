/*
 * Binds a capsule's management settings screen: a header and four clickable rows whose state comes
 * from a DataItem<CapsuleManageInfo>, plus a description text formatted with a user name. Each
 * setter stores its variable, sets its bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views those bits cover.
 * Intents and actions never touch views: each row's ViewClickListener calls onItemClick with its
 * row number, which reads the matching action and intent at click time. The constructor ends with
 * invalidateAll so that the first pass attaches the listeners and sets every view.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener.ViewClickCallback;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.CapsuleStatusViews;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleManageInfo;
import com.samsung.android.bixby.companion.marketplace.capsule.PermissionState;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class AssistantSettingsBinding extends CapsuleBindingBase implements ViewClickCallback {
    /**
     * Pending-change bits, guarded by this: 0x1 first intent, 0x2 capsule item, 0x4 third action,
     * 0x8 second intent, 0x10 user name, 0x20 first action, 0x40 second action, 0x80 fourth
     * intent, 0x100 fourth action, 0x200 full rebind from invalidateAll.
     */
    private long dirtyFlags;
    /**
     * The four row listeners report row numbers 1 to 4 to onItemClick. They are built once in the
     * constructor and attached only on a full rebind.
     */
    private final View.OnClickListener fourthRowClickListener;

    private final View.OnClickListener secondRowClickListener;

    private final View.OnClickListener thirdRowClickListener;

    private final View.OnClickListener firstRowClickListener;

    private final LinearLayout rootLayout;
    private final TextView headerText;
    private final LinearLayout headerLayout;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final LinearLayout thirdRow;
    private final LinearLayout fourthRow;
    private final TextView statusText;
    private final TextView titleText;
    private final TextView descriptionText;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public AssistantSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns 10 views, indexed the way the
        // private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String descriptionString;
        long dirtyFlags;
        DataItem<CapsuleManageInfo> item;
        String text;
        // Snapshotting and clearing under the lock means a setter that runs during this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.item;
        text = this.text;
        CapsuleManageInfo capsuleManageInfo = null;
        PermissionState permissionState;
        boolean hasTransactionActivities;
        int firstRowVisibility;
        int secondRowVisibility;
        int thirdRowVisibility;
        int fourthRowVisibility;
        float rowAlpha;
        // Runs on an item change or a full rebind. A null item or null data leaves all three flags
        // false and permissionState null.
        if ((dirtyFlags & 0x202) != 0) {
            if (item != null) {
                capsuleManageInfo = item.getData();
            }
            boolean deletable;
            boolean hasPreferences;
            if (capsuleManageInfo != null) {
                deletable = capsuleManageInfo.isTransactionActivityDeletable();
                hasPreferences = capsuleManageInfo.hasPreferences();
                hasTransactionActivities = capsuleManageInfo.hasTransactionActivities();
                permissionState = capsuleManageInfo.getPermissionState();
            } else {
                deletable = false;
                hasPreferences = false;
                hasTransactionActivities = false;
                permissionState = null;
            }
            if ((dirtyFlags & 0x202) != 0) {
                if (deletable) {
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x4000;
                }
            }
            if ((dirtyFlags & 0x202) != 0) {
                if (hasPreferences) {
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x1000;
                }
            }
            if ((dirtyFlags & 0x202) != 0) {
                if (hasTransactionActivities) {
                    dirtyFlags |= 0x800;
                    dirtyFlags |= 0x20000;
                } else {
                    dirtyFlags |= 0x400;
                    dirtyFlags |= 0x10000;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. Example: deletable false, hasPreferences
            // true and hasTransactionActivities false show the first row, hide the second and
            // third, and dim the title and description to 0.4.
            thirdRowVisibility = deletable ? 0 : 8;
            firstRowVisibility = hasPreferences ? 0 : 8;
            secondRowVisibility = hasTransactionActivities ? 0 : 8;
            rowAlpha = hasTransactionActivities ? 1f : 0.4f;
            // A null permissionState counts as supported, so with no item the fourth row stays
            // visible while the other three are gone.
            boolean permissionSupported = permissionState != PermissionState.NOT_SUPPORTED;
            if ((dirtyFlags & 0x202) != 0) {
                if (permissionSupported) {
                    dirtyFlags |= 0x80000;
                } else {
                    dirtyFlags |= 0x40000;
                }
            }
            fourthRowVisibility = permissionSupported ? 0 : 8;
        } else {
            // These defaults only satisfy definite assignment. The view updates below are gated by
            // the same 0x202 test, so the defaults are never applied.
            rowAlpha = 0f;
            thirdRowVisibility = 0;
            hasTransactionActivities = false;
            fourthRowVisibility = 0;
            firstRowVisibility = 0;
            secondRowVisibility = 0;
            permissionState = null;
        }
        // Rebuilt when the user name or a full rebind is pending; the name is the format argument
        // of the delete-user-data string.
        if ((dirtyFlags & 0x210) != 0) {
            descriptionString = descriptionText.getResources().getString(StringResources.assi_home_delete_user_data_description, new Object[]{text});
        } else {
            descriptionString = null;
        }
        // One-time setup, only on a full rebind
        if ((dirtyFlags & 0x200) != 0) {
            final String string = headerText.getResources().getString(StringResources.assi_home_accessibility_role_header);
            BindingAdapters.setContentDescription(headerText, string);
            BindingAdapters.setCornerRadiusStyle(headerLayout, AccessibilityMode.AppBarMode.All);
            // Listeners are attached only here, so a rebind caused by setters alone never
            // re-attaches them.
            firstRow.setOnClickListener(firstRowClickListener);
            secondRow.setOnClickListener(secondRowClickListener);
            thirdRow.setOnClickListener(thirdRowClickListener);
            fourthRow.setOnClickListener(fourthRowClickListener);
        }

        if ((dirtyFlags & 0x202) != 0) {
            firstRow.setVisibility(firstRowVisibility);
            secondRow.setVisibility(secondRowVisibility);
            thirdRow.setVisibility(thirdRowVisibility);
            // Whether the third row is shown depends on deletable, but it only accepts clicks when
            // the capsule has transaction activities.
            thirdRow.setEnabled(hasTransactionActivities);
            fourthRow.setVisibility(fourthRowVisibility);
            CapsuleStatusViews.bindPermissionText(statusText, permissionState);
            // View.setAlpha needs API 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 0xB) {
                titleText.setAlpha(rowAlpha);
                descriptionText.setAlpha(rowAlpha);
            }
        }
        if ((dirtyFlags & 0x210) != 0) {
            TextViewBindingAdapter.setText(descriptionText, descriptionString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Sends a BR id to its setter. An unknown id returns false so the caller knows this layout
        // has no such variable, and a value of the wrong type fails the cast.
        if (BR.firstIntent == variableId) {
            setFirstIntent((Intent) variable);
        } else if (BR.model == variableId) {
            setCapsuleData((DataItem) variable);
        } else if (BR.thirdAction == variableId) {
            setThirdAction((Consumer) variable);
        } else if (BR.secondIntent == variableId) {
            setSecondIntent((Intent) variable);
        } else if (BR.userName == variableId) {
            setUserName((String) variable);
        } else if (BR.firstAction == variableId) {
            setFirstAction((BiConsumer) variable);
        } else if (BR.secondAction == variableId) {
            setSecondAction((BiConsumer) variable);
        } else if (BR.fourthIntent == variableId) {
            setFourthIntent((Intent) variable);
        } else if (BR.fourthAction == variableId) {
            setFourthAction((BiConsumer) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the third row's handler, which receives only the Context, in onPrimaryAction. Its bit
     * changes no view; it only keeps hasPendingBindings true until the next pass.
     */
    public void setThirdAction(Consumer<Context> onPrimaryAction) {
        this.onPrimaryAction = onPrimaryAction;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.thirdAction);
        super.requestRebind();
    }

    public void setFirstAction(BiConsumer<Context, Intent> onFirstAction) {
        this.onFirstAction = onFirstAction;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.firstAction);
        super.requestRebind();
    }

    /**
     * The fourth row's handler is kept in onThirdAction and its intent in thirdIntent; case 4 of
     * onItemClick reads both.
     */
    public void setFourthAction(BiConsumer<Context, Intent> onThirdAction) {
        this.onThirdAction = onThirdAction;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.fourthAction);
        super.requestRebind();
    }

    public void setSecondAction(BiConsumer<Context, Intent> onSecondAction) {
        this.onSecondAction = onSecondAction;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.secondAction);
        super.requestRebind();
    }

    /**
     * A new user name reformats only the description text.
     */
    public void setUserName(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    public void setFirstIntent(Intent firstIntent) {
        this.firstIntent = firstIntent;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.firstIntent);
        super.requestRebind();
    }

    public void setFourthIntent(Intent thirdIntent) {
        this.thirdIntent = thirdIntent;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.fourthIntent);
        super.requestRebind();
    }

    public void setSecondIntent(Intent secondIntent) {
        this.secondIntent = secondIntent;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.secondIntent);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives the visibility of every row, the third row's enabled state, the permission
     * status text and the dimming.
     */
    public void setCapsuleData(DataItem<CapsuleManageInfo> item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the intent and action bits that executeBindings never
            // applies to a view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x200. Because the
            // 0x202 and 0x210 tests include 0x200, the item and the user name are rebound too.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        Intent intent;
        Consumer<Context> onPrimaryAction0;
        boolean hasListener = false;
        // Row numbers come from the ViewClickListener positions set in the constructor. A row
        // whose action is null ignores the click, the intent is passed as it is even when null,
        // and row 3 passes no intent.
        switch (position) {
            case 1: {
                BiConsumer<Context, Intent> onFirstAction0 = this.onFirstAction;
                intent = this.firstIntent;
                hasListener = (onFirstAction0 != null) ? true : hasListener;
                if (hasListener) {
                    onFirstAction0.accept(getRoot().getContext(), intent);
                }
                break;
            }
            case 2: {
                BiConsumer<Context, Intent> onSecondAction0 = this.onSecondAction;
                intent = this.secondIntent;
                hasListener = (onSecondAction0 != null) ? true : hasListener;
                if (hasListener) {
                    onSecondAction0.accept(getRoot().getContext(), intent);
                }
                break;
            }
            case 3: {
                onPrimaryAction0 = this.onPrimaryAction;
                hasListener = (onPrimaryAction0 != null) ? true : hasListener;
                if (hasListener) {
                    onPrimaryAction0.accept(getRoot().getContext());
                }
                break;
            }
            case 4: {
                BiConsumer<Context, Intent> onThirdAction0 = this.onThirdAction;
                intent = this.thirdIntent;
                hasListener = (onThirdAction0 != null) ? true : hasListener;
                if (hasListener) {
                    onThirdAction0.accept(getRoot().getContext(), intent);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Views are read from the mapBindings array by fixed index, so this order must match the
     * layout. Each setTag(null) removes the binding tag used to find that view.
     */
    private AssistantSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor overwrites this, leaving only 0x200 pending.
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        headerText = (TextView) bindings[1];
        headerText.setTag(null);
        headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        firstRow = (LinearLayout) bindings[3];
        firstRow.setTag(null);
        secondRow = (LinearLayout) bindings[4];
        secondRow.setTag(null);
        thirdRow = (LinearLayout) bindings[5];
        thirdRow.setTag(null);
        titleText = (TextView) bindings[6];
        titleText.setTag(null);
        descriptionText = (TextView) bindings[7];
        descriptionText.setTag(null);
        fourthRow = (LinearLayout) bindings[8];
        fourthRow.setTag(null);
        statusText = (TextView) bindings[9];
        statusText.setTag(null);
        setRootTag(root);
        fourthRowClickListener = new ViewClickListener(this, 4);
        secondRowClickListener = new ViewClickListener(this, 2);
        thirdRowClickListener = new ViewClickListener(this, 3);
        firstRowClickListener = new ViewClickListener(this, 1);
        // Must run last, because the full-rebind pass it schedules attaches the listeners created
        // just above.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // There are no included layouts and no views found by id alone, so mapBindings finds every
        // view through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
