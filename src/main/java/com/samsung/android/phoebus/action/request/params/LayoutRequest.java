/*
 * Pairs a list of layout ids with a mode string, both stored as passed.
 */
package com.samsung.android.phoebus.action.request.params;

import java.util.List;

public class LayoutRequest {
    private List<String> layoutIDS;
    private String mode;

    public LayoutRequest(List<String> layoutIDS, String mode) {
        this.layoutIDS = layoutIDS;
        this.mode = mode;
    }
}
