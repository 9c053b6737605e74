/*
 * Holds a float vector plus a separately set length; toString reports that length, at most the
 * first three floats and the array's real size.
 */
package com.samsung.android.phoebus.datastream.datatype;

public class Embedding {
    public float[] floats;
    public int length;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Embedding{ (len:");
        sb.append(length);
        sb.append(") ");
        int len = -1;
        if (floats != null) {
            len = floats.length;
            for (int i = 0; i < Math.min(3, len); i++) {
                sb.append(",");
                sb.append(floats[i]);
            }
        }
        sb.append("}...");

        // E.g. length 5 and floats {1,2,3,4} give "Embedding{ (len:5) ,1.0,2.0,3.0}...4"; null
        // floats end in -1.
        sb.append(len);
        return sb.toString();
    }
}
