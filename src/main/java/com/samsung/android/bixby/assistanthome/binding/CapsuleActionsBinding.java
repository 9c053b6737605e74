/*
 * Binds a capsule item's title, link and footer strings to three underlined text views, and sends
 * clicks on those views to three caller-supplied handlers. The three text views sit in a
 * LinearLayout together with a header and a footer container. Setters store a variable, raise a
 * dirty bit and request a rebind. executeBindings later takes the bits under the lock and touches
 * only the views whose inputs changed. Bit 1 marks the item, bits 2, 4 and 8 the handlers, and bit
 * 16 the one-time setup. Handlers are never attached to views; onItemClick reads them and the
 * current item at click time.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.UnderlineTextView;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItem;

import java.util.function.BiConsumer;

public class CapsuleActionsBinding
    extends AbstractUnderlineBinding implements ViewClickListener.ViewClickCallback
{

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve, only
     * the six tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Carries source id 2 and is set on the link view, so its clicks reach onItemClick and then
     * secondClickHandler.
     */
    private final View.OnClickListener firstClickListener;
    private final LinearLayout footer;
    private final TextView headerView;
    private final LinearLayout root;
    /**
     * Carries source id 3 and is set on the footer view, so its clicks reach thirdClickHandler
     * through onItemClick.
     */
    private final View.OnClickListener secondClickListener;
    /**
     * Carries source id 1 and is set on the title view, so its clicks reach firstClickHandler
     * through onItemClick.
     */
    private final View.OnClickListener thirdClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1L;

    public CapsuleActionsBinding(DataBindingComponent bindingComponent, View view)
    {
        // Maps the six views into an array that the private constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass raises a fresh bit and requests another pass instead of being lost.
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        DataItem<CapsuleItem> dataitem1 = pendingCapsule;
        // Mask 17 is the item bit (1) or the full-invalidate bit (16); only these recompute
        // visibilities.
        long l1 = l & 17L;
        int i = 0;
        int j;
        int k;
        if (l1 != 0L)
        {
            String s1 = null;
            CapsuleItem capsuleitem;
            if (dataitem1 != null)
            {
                capsuleitem = dataitem1.getData();
            } else
            {
                capsuleitem = null;
            }
            String s;
            String s2;
            if (capsuleitem != null)
            {
                s1 = capsuleitem.getTitleValue();
                s = capsuleitem.getLinkValue();
                s2 = capsuleitem.getFooterValue();
            } else
            {
                s2 = null;
                s = null;
            }
            boolean flag;
            // A null string counts as not empty, so a missing value leaves its view visible (0).
            // For example, a title of "" gives k = 8 and hides titleView, while a null title gives
            // k = 0.
            if (s1 != null)
            {
                flag = s1.isEmpty();
            } else
            {
                flag = false;
            }
            if (l1 != 0L)
            {
                l |= flag ? 1024L : 512L;
            }
            boolean flag1;
            if (s != null)
            {
                flag1 = s.isEmpty();
            } else
            {
                flag1 = false;
            }
            if ((17L & l) != 0L)
            {
                l |= flag1 ? 64L : 32L;
            }
            boolean flag2;
            if (s2 != null)
            {
                flag2 = s2.isEmpty();
            } else
            {
                flag2 = false;
            }
            if ((17L & l) != 0L)
            {
                l |= flag2 ? 256L : 128L;
            }
            // an empty value hides its view
            k = flag ? 8 : 0;
            j = flag1 ? 8 : 0;
            if (flag2)
            {
                i = 8;
            }
        } else
        {
            // These defaults never reach the views, because the visibility block below checks the
            // same mask 17 that chose this branch.
            j = 0;
            k = 0;
        }
        if ((17L & l) != 0L)
        {
            footerView.setVisibility(i);
            linkView.setVisibility(j);
            titleView.setVisibility(k);
        }
        // Bit 16 is set only by invalidateAll, so listeners, underlines, the header description
        // and the footer corner style are applied per full invalidate, not on item or handler
        // changes.
        if ((l & 16L) != 0L)
        {
            footerView.setOnClickListener(secondClickListener);
            footerView.setUnderlineEnabled(true);
            linkView.setOnClickListener(firstClickListener);
            linkView.setUnderlineEnabled(true);
            titleView.setOnClickListener(thirdClickListener);
            titleView.setUnderlineEnabled(true);
            TextView textview = headerView;
            // Gives the header view a content description taken from the header-role string
            // resource.
            BindingAdapters.setContentDescription(textview, textview.getResources().getString(com.samsung.android.bixby.assistanthome.StringResources.assi_home_accessibility_role_header));
            BindingAdapters.setCornerRadiusStyle(footer, AccessibilityMode.AppBarMode.All);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this)
        {
            flag = dirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces all pending bits with 16, which makes the next pass run both the visibility
            // block and the setup block.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * sourceId is the id given to ViewClickListener in the constructor: 1 is the title view, 2 the link
     * view, 3 the footer view. A click is dropped when its handler, the item or the item's data is
     * null. A null value is still passed on.
     */
    @Override
    public final void onItemClick(int sourceId, View view)
    {
        if (sourceId == 1)
        {
            DataItem<CapsuleItem> item = pendingCapsule;
            BiConsumer<Context, String> consumer = firstClickHandler;
            if (consumer != null && item != null)
            {
                CapsuleItem capsuleitem = item.getData();
                if (capsuleitem != null)
                {
                    String title = capsuleitem.getTitleValue();
                    consumer.accept(getRoot().getContext(), title);
                }
            }
        } else if (sourceId == 2)
        {
            BiConsumer<Context, String> consumer = secondClickHandler;
            DataItem<CapsuleItem> item = pendingCapsule;
            if (consumer != null && item != null)
            {
                CapsuleItem capsuleitem = item.getData();
                if (capsuleitem != null)
                {
                    String link = capsuleitem.getLinkValue();
                    consumer.accept(getRoot().getContext(), link);
                }
            }
        } else if (sourceId == 3)
        {
            BiConsumer<Context, String> consumer = thirdClickHandler;
            DataItem<CapsuleItem> item = pendingCapsule;
            if (consumer != null && item != null)
            {
                CapsuleItem capsuleitem = item.getData();
                if (capsuleitem != null)
                {
                    String footer = capsuleitem.getFooterValue();
                    consumer.accept(getRoot().getContext(), footer);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Each known BR id is routed to its setter and returns true; any other id returns false.
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId)
        {
            setItem((DataItem)variable);
        } else
        {
            if (com.samsung.android.bixby.assistanthome.BR.firstActionId == variableId)
            {
                setOnFirstAction((BiConsumer)variable);
                return true;
            }
            if (com.samsung.android.bixby.assistanthome.BR.secondActionId == variableId)
            {
                setOnSecondAction((BiConsumer)variable);
                return true;
            }
            if (com.samsung.android.bixby.assistanthome.BR.thirdActionId == variableId)
            {
                setOnThirdAction((BiConsumer)variable);
                return true;
            } else
            {
                return false;
            }
        }
        return true;
    }

    public void setOnFirstAction(BiConsumer<Context, String> biconsumer)
    {
        // Stored in thirdClickHandler, which onItemClick uses for source id 3, the footer view;
        // bit 2 drives no view update in executeBindings.
        thirdClickHandler = biconsumer;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.firstActionId);
        super.requestRebind();
    }

    public void setOnSecondAction(BiConsumer<Context, String> biconsumer)
    {
        // onItemClick uses this handler for source id 2, the link view; bit 4 drives no view
        // update.
        secondClickHandler = biconsumer;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.secondActionId);
        super.requestRebind();
    }

    public void setOnThirdAction(BiConsumer<Context, String> biconsumer)
    {
        // Stored in firstClickHandler, which onItemClick uses for source id 1, the title view; bit
        // 8 drives no view update.
        firstClickHandler = biconsumer;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.thirdActionId);
        super.requestRebind();
    }

    public void setItem(DataItem<CapsuleItem> dataitem)
    {
        // Bit 1 makes the next pass recompute the three visibilities from this item, and
        // onItemClick reads the same field.
        pendingCapsule = dataitem;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    private CapsuleActionsBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // aobj[5], aobj[4] and aobj[3] are the footer, link and title text views handed to the
        // parent; aobj[0] to aobj[2] are kept here.
        super(bindingComponent, view, 0, (UnderlineTextView)aobj[5], (UnderlineTextView)aobj[4], (UnderlineTextView)aobj[3]);
        footerView.setTag(null);
        linkView.setTag(null);
        titleView.setTag(null);
        root = (LinearLayout)aobj[0];
        root.setTag(null);
        headerView = (TextView)aobj[1];
        headerView.setTag(null);
        footer = (LinearLayout)aobj[2];
        footer.setTag(null);
        setRootTag(view);
        // The listeners must exist before invalidateAll, because the bit-16 block it triggers sets
        // them on the views.
        firstClickListener = new ViewClickListener(this, 2);
        secondClickListener = new ViewClickListener(this, 3);
        thirdClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

}
