/*
 * Supplies one int id; WidgetItem builds these as lambdas.
 */
package com.samsung.android.bixby.assistanthome.widget;

public interface Identifiable {
    int getId();
}
