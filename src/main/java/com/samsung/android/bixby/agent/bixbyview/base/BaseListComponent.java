/*
 * Contract for a component that holds a list of Content entries to render as a list.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

import com.samsung.android.bixby.agent.bixbyview.data.Content;

import java.util.List;

public interface BaseListComponent extends BaseComponent {
    List<Content> getContents();
}
