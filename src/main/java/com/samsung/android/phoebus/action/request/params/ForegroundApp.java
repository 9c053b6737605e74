/*
 * Immutable value pairing a label with a package id, with value-based equality, hashing, and a
 * text form like ForegroundApp[label=A, packageId=null]; either field may be null.
 */
package com.samsung.android.phoebus.action.request.params;

import java.util.Arrays;

public final class ForegroundApp {
    private final String label;
    private final String packageId;

    public ForegroundApp(String label, String packageId) {
        this.label = label;
        this.packageId = packageId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            // Requires the exact same class, then compares both fields in order with null-safe
            // Arrays.equals, so two instances with equal labels and equal package ids (nulls
            // included) are equal.
            if (ForegroundApp.class == otherClass) {
                Object[] values = {this.label, this.packageId};
                ForegroundApp foregroundApp = (ForegroundApp) obj;
                equal = Arrays.equals(values, new Object[]{foregroundApp.label, foregroundApp.packageId});
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Adds the class's own hash to 31 times the array hash of both fields, so instances that
        // equals() accepts always produce the same hash.
        return ForegroundApp.class.hashCode() + (Arrays.hashCode(new Object[]{this.label, this.packageId}) * 31);
    }

    public String label() {
        return this.label;
    }

    public String packageId() {
        return this.packageId;
    }

    @Override
    public final String toString() {
        Object[] values = {this.label, this.packageId};
        // Splitting the name list yields "label" and "packageId" in the same order as values, so
        // index i pairs each name with its value.
        String[] split = "label;packageId".length() == 0 ? new String[0] : "label;packageId".split(";");
        StringBuilder sb = new StringBuilder("ForegroundApp[");
        for (int i = 0; i < split.length; i++) {
            sb.append(split[i]);
            sb.append("=");
            sb.append(values[i]);
            // The separator is skipped after the last pair so no trailing comma appears before the
            // closing bracket.
            if (i != split.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
