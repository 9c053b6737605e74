/*
 * Abstract base that keeps a title and a subtitle string for subclasses and requires them to
 * implement setTitle and setSubtitle; it binds no views itself.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    protected String title;
    protected String subtitle;

    protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
