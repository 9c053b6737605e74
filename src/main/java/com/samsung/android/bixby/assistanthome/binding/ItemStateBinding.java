/*
 * Abstract base for a view binding whose model is a DataItem of NoticeItem, held in a protected
 * field from which a subclass binds its views.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.notice.NoticeItem;

public abstract class ItemStateBinding extends ViewDataBinding {

    protected ItemStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    protected DataItem<NoticeItem> itemState;
}
