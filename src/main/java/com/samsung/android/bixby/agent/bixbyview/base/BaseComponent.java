/*
 * Empty marker type that the component interfaces extend and that bounds the view holder's item
 * type.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

public interface BaseComponent {
}
