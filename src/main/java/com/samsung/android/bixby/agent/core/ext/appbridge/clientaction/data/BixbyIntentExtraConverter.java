/*
 * Puts one BixbyIntent.Extra into an Android Intent, choosing the conversion from the extra's
 * lower-cased type string. addExtra is the entry point: a type containing "[]" goes to the
 * primitive or String array path, one containing "arraylist" goes to the ArrayList path, and any
 * other goes to the single-value path. Numbers may arrive as Double or as text, so the element
 * setters truncate Doubles and parse everything else. Any exception thrown during conversion is
 * logged inside addExtra and that extra is skipped.
 */
package com.samsung.android.bixby.agent.core.ext.appbridge.clientaction.data;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Optional;
import java.util.stream.IntStream;

import com.samsung.phoebus.utils.Logger2;

public class BixbyIntentExtraConverter {

    private static final String TAG = "BixbyIntentExtraConverter";
    private static final String KEYWORD_ARRAY = "[]";
    private static final String KEYWORD_ARRAYLIST = "arraylist";

    /**
     * A Double is truncated, so 2.9 becomes 2; other elements are parsed from their text, so "7"
     * becomes 7, while "2.5" throws NumberFormatException.
     */
    public static void setIntElement(ArrayList values, int[] arrays, int index) {
        if (values.get(index) instanceof Double) {
            arrays[index] = ((Double) values.get(index)).intValue();
        } else {
            arrays[index] = Integer.parseInt((values.get(index)).toString());
        }
    }

    private static void addArrayListTypeExtra(Intent intent, BixbyIntent.Extra extra) {
        String key = extra.getKey();
        // Removing "arraylist" leaves the element type, so "StringArrayList" becomes "string"; a
        // bare "ArrayList" leaves an empty string and falls through to the generic branch.
        String type = extra.getType().toLowerCase().replaceAll(KEYWORD_ARRAYLIST, "");
        // A missing list is replaced by an empty one so the branches below can iterate without a
        // null check.
        ArrayList valueList = Optional.ofNullable(extra.getValueList())
                .orElseGet(() -> new ArrayList<String>());
        Logger2.debug(TAG, "type : " + type + ", valueList : " + (!valueList.isEmpty() ? valueList.toString() : extra.getValue()));

        if (type.contains("string")) {
            // The copy keeps the elements as they are; nothing converts them to String.
            intent.putStringArrayListExtra(key, new ArrayList<String>(valueList));
        } else if (type.contains("integer")) {
            ArrayList<Integer> intValueList = new ArrayList<>();
            // Each element becomes an Integer: a Double 3.0 gives 3, an Integer is kept, and
            // anything else is parsed from its text.
            for (Object value : valueList) {
                if (value instanceof Double) {
                    intValueList.add(((Double) value).intValue());
                } else if (value instanceof Integer) {
                    intValueList.add((Integer) value);
                } else {
                    intValueList.add(Integer.parseInt(value.toString()));
                }
            }

            intent.putIntegerArrayListExtra(key, intValueList);
        } else if (type.contains("charsequence")) {
            intent.putCharSequenceArrayListExtra(key, new ArrayList<CharSequence>(valueList));
        } else {
            // Types not matched above store a plain ArrayList as a Serializable extra; the list's
            // own elements win over the single value.
            ArrayList valueListForExtras = new ArrayList();
            String value = extra.getValue();
            if (!valueList.isEmpty()) {
                valueListForExtras.addAll(valueList);
            } else if (!TextUtils.isEmpty(value)) {
                // Fall back to splitting the single value on ',' or '|'
                Arrays.stream(value.split(",|\\|"))
                        .filter(it -> isNotEmpty(it))
                        .forEach(it -> {
                            valueListForExtras.add(it);
                        });
            }

            Logger2.verbose(TAG, valueListForExtras.toString());
            intent.putExtra(key, valueListForExtras);
        }
    }

    private static void addArrayTypeExtra(Intent intent, BixbyIntent.Extra extra) {
        String key = extra.getKey();
        // "Int[]" becomes "int". Checks are substring matches in this order, so "integer[]" takes
        // the int branch.
        String type = extra.getType().toLowerCase().replace(KEYWORD_ARRAY, "");
        ArrayList valueList = Optional.ofNullable(extra.getValueList())
                .orElseGet(() -> new ArrayList<String>());

        Logger2.debug(TAG, "type : " + type);
        Logger2.debug(TAG, "valueList");
        for (int i = 0; i < valueList.size(); i++) {
            Logger2.verbose(TAG, valueList.get(i) + ", " + valueList.get(i).getClass());
        }

        if (type.contains("string")) {
            // The copy into a String[] throws ArrayStoreException if any element is not a String;
            // addExtra catches and logs it.
            intent.putExtra(key, (String[]) valueList.toArray(new String[0]));
        } else if (type.contains("short")) {
            int size = valueList.size();
            short[] arrays = new short[size];
            IntStream.range(0, size)
                    .forEach(it -> setShortElement(valueList, arrays, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("int")) {
            int size = valueList.size();
            int[] arrays = new int[size];
            IntStream.range(0, size)
                    .forEach(it -> setIntElement(valueList, arrays, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("float")) {
            int size = valueList.size();
            float[] arrays = new float[size];
            IntStream.range(0, size)
                    .forEach(it -> setFloatElement(valueList, arrays, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("double")) {
            int size = valueList.size();
            double[] arrays = new double[size];
            IntStream.range(0, size)
                    .forEach(it -> setDoubleElement(arrays, valueList, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("long")) {
            int size = valueList.size();
            long[] arrays = new long[size];
            IntStream.range(0, size)
                    .forEach(it -> setLongElement(valueList, arrays, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("boolean")) {
            int size = valueList.size();
            boolean[] arrays = new boolean[size];
            IntStream.range(0, size)
                    .forEach(it -> setBooleanElement(arrays, valueList, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("byte")) {
            int size = valueList.size();
            byte[] arrays = new byte[size];
            IntStream.range(0, size)
                    .forEach(it -> setByteElement(valueList, arrays, it));
            intent.putExtra(key, arrays);
        } else if (type.contains("char")) {
            int size = valueList.size();
            char[] arrays = new char[size];
            IntStream.range(0, size)
                    .forEach(it -> setCharElement(arrays, valueList, it));
            intent.putExtra(key, arrays);
        } else {
            // Nothing is added to the intent for an unknown array type; only the error is logged.
            Logger2.error(TAG, "Unknown Type : " + type);
        }
    }

    public static void addExtra(Intent intent, BixbyIntent.Extra extra) {
        String key = extra.getKey();
        String type = extra.getType().toLowerCase();
        String value = extra.getValue();

        Logger2.debug(TAG, "addExtra: key: " + key + " type: " + type + " value: " + value);

        // Returns before any conversion, leaving the intent unchanged; the debug log above has
        // already run.
        if (intent == null || key == null) {
            return;
        }

        try {
            // "[]" is tested before "arraylist", so "String[]" goes to the array path,
            // "StringArrayList" to the list path, and "int" to the single-value path.
            if (type.contains(KEYWORD_ARRAY)) {
                addArrayTypeExtra(intent, extra);
            } else if (type.contains(KEYWORD_ARRAYLIST)) {
                addArrayListTypeExtra(intent, extra);
            } else {
                addSingleValueExtra(intent, extra);
            }
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage());
        }
    }

    private static void addSingleValueExtra(Intent intent, BixbyIntent.Extra extra) {
        String key = extra.getKey();
        String type = extra.getType().toLowerCase();
        String value = extra.getValue();

        // "short" is tested before "int" and "charsequence" before "char", because a later
        // substring test would otherwise catch them. Parse failures, such as a null or malformed
        // number or an empty string for char, throw and are caught in addExtra.
        if (type.contains("string")) {
            intent.putExtra(key, value);
        } else if (type.contains("short")) {
            intent.putExtra(key, Short.parseShort(value));
        } else if (type.contains("int")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (type.contains("float")) {
            intent.putExtra(key, Float.parseFloat(value));
        } else if (type.contains("double")) {
            intent.putExtra(key, Double.parseDouble(value));
        } else if (type.contains("long")) {
            intent.putExtra(key, Long.parseLong(value));
        } else if (type.contains("boolean")) {
            // Only "true" in any letter case gives true; every other value, including null, gives
            // false.
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else if (type.contains("byte")) {
            intent.putExtra(key, Byte.parseByte(value));
        } else if (type.contains("charsequence")) {
            intent.putExtra(key, (CharSequence) value);
        } else if (type.contains("char")) {
            intent.putExtra(key, value.charAt(0));
        } else {
            // An unrecognized type is stored as the raw String value.
            intent.putExtra(key, value);
        }
    }

    public static void setDoubleElement(double[] arrays, ArrayList valueList, int i) {
        // The element must be a Double; an Integer or a String throws ClassCastException, which
        // addExtra catches.
        arrays[i] = (double) valueList.get(i);
    }

    public static void setByteElement(ArrayList values, byte[] arrays, int index) {
        if (values.get(index) instanceof Double) {
            // byteValue narrows through int, so 300.0 becomes 44 (300 - 256), whereas parsing the
            // text "300" throws.
            arrays[index] = ((Double) values.get(index)).byteValue();
        } else {
            arrays[index] = Byte.parseByte((values.get(index)).toString());
        }
    }

    public static void setShortElement(ArrayList values, short[] arrays, int index) {
        if (values.get(index) instanceof Double) {
            // Narrowing wraps, so 70000.0 becomes 4464 (70000 - 65536); a text value must fit in a
            // short or parsing throws.
            arrays[index] = ((Double) values.get(index)).shortValue();
        } else {
            arrays[index] = Short.parseShort((values.get(index)).toString());
        }
    }

    public static void setFloatElement(ArrayList values, float[] arrays, int index) {
        if (values.get(index) instanceof Double) {
            arrays[index] = ((Double) values.get(index)).floatValue();
        } else {
            arrays[index] = Float.parseFloat(values.get(index).toString());
        }
    }

    /**
     * False for both null and the empty string.
     */
    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static void setCharElement(char[] arrays, ArrayList values, int index) {
        // Keeps only the first character, so "abc" gives 'a'; an empty element throws
        // StringIndexOutOfBoundsException.
        arrays[index] = values.get(index).toString().charAt(0);
    }

    public static void setBooleanElement(boolean[] arrays, ArrayList valueList, int i) {
        // The element must be a Boolean; a string such as "true" throws ClassCastException.
        arrays[i] = (boolean) valueList.get(i);
    }

    public static void setLongElement(ArrayList values, long[] arrays, int index) {
        // longValue truncates, so 1.5E10 gives 15000000000 and 2.7 gives 2.
        if (values.get(index) instanceof Double) {
            arrays[index] = ((Double) values.get(index)).longValue();
        } else {
            arrays[index] = Long.parseLong((values.get(index)).toString());
        }
    }
}
