/*
 * Enables every class name registered in the shared static list componentNames; the list starts
 * empty, so prepare adds nothing until callers fill it.
 */
package com.samsung.android.bixby.agent.common.component;

import android.content.Context;

import com.samsung.android.bixby.agent.common.component.base.ComponentResult;

import java.util.ArrayList;
import java.util.List;

public class BixbySupportComponentResult extends ComponentResult {
    public static final List<String> componentNames = new ArrayList<>();

    @Override
    public void prepare(Context context) {
        componentNames.forEach(
                componentName -> addEnableComponent(context, componentName));
    }
}
