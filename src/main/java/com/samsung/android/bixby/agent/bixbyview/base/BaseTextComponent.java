/*
 * Contract for a text component that exposes its text, value, colour and style strings.
 */
package com.samsung.android.bixby.agent.bixbyview.base;

public interface BaseTextComponent extends BaseComponent {
    String getText();

    String getValue();

    String getColor();

    String getStyle();
}
