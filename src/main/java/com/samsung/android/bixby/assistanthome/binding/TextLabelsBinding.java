/*
 * Binds three String variables, time, title and subtitle, to three text views inside a root
 * LinearLayout. Each setter stores its value, raises its own dirty bit (1, 2 or 4) and requests a
 * rebind. invalidateAll sets bit 8. executeBindings takes and clears the bits under the lock, then
 * rewrites only the text views whose own bit, or bit 8, is set.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;

public class TextLabelsBinding
    extends AbstractSummaryBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;

    public TextLabelsBinding(DataBindingComponent bindingComponent, View view)
    {
        // Maps four views: the root layout, then the time, title and subtitle text views, in that
        // index order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        long l;
        // Taking and clearing the flags together means a setter running during this pass raises a
        // fresh bit and triggers another pass.
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        String s2 = timeText;
        String s3 = titleText;
        String s1 = subtitleText;
        // Each mask joins one setter's bit with bit 8: 9 is time, 10 is title and 12 is subtitle.
        // After setTitleText alone, l is 2, so only 2 & 10 is non-zero and only titleView changes.
        // After invalidateAll, l is 8, so all three are written.
        long l1 = 10L & l;
        long l2 = l & 12L;
        if ((l & 9L) != 0L)
        {
            TextViewBindingAdapter.setText(timeView, s2);
        }
        if (l1 != 0L)
        {
            TextViewBindingAdapter.setText(titleView, s3);
        }
        if (l2 != 0L)
        {
            TextViewBindingAdapter.setText(subtitleView, s1);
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
            // Bit 8 alone makes the next pass rewrite all three texts, even those never set, which
            // stay null.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Routes each known BR id to its setter and returns true; unknown ids return false.
        if (BR.timeTextId == variableId)
        {
            setTimeText((String)variable);
        } else
        {
            if (BR.titleTextId == variableId)
            {
                setTitleText((String)variable);
                return true;
            }
            if (BR.subtitleTextId == variableId)
            {
                setSubtitleText((String)variable);
                return true;
            } else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTimeText(String timeText)
    {
        this.timeText = timeText;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.timeTextId);
        super.requestRebind();
    }

    @Override
    public void setTitleText(String titleText)
    {
        this.titleText = titleText;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(BR.titleTextId);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText)
    {
        this.subtitleText = subtitleText;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(BR.subtitleTextId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    private TextLabelsBinding(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // The parent takes the root and the three text views as fields, which the setTag calls and
        // executeBindings then use.
        super(bindingComponent, view, 0, (LinearLayout)aobj[0], (TextView)aobj[1], (TextView)aobj[2], (TextView)aobj[3]);
        rootLayout.setTag(null);
        timeView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
