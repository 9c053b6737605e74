/*
 * Abstract ViewDataBinding base that only declares binding variables for a capsule-management
 * layout. The variables are three Context-and-Intent action handlers with three matching intents,
 * a primary Context action, a DataItem of CapsuleManageInfo and a text value. The protected fields
 * are for subclasses; no binding logic lives here.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleManageInfo;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class CapsuleBindingBase extends ViewDataBinding
{

    protected CapsuleBindingBase(Object bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    protected BiConsumer<Context, Intent> onFirstAction;
    protected BiConsumer<Context, Intent> onSecondAction;
    protected BiConsumer<Context, Intent> onThirdAction;
    protected Consumer<Context> onPrimaryAction;
    protected DataItem<CapsuleManageInfo> item;
    protected String text;
    protected Intent firstIntent;
    protected Intent secondIntent;
    protected Intent thirdIntent;
}
