/*
 * Contract for turning a list of name/value row maps into one string.
 */
package com.samsung.bixby.grounding.converter;

import java.util.List;
import java.util.Map;

public interface DataConverter {
    String convert(List<Map<String, String>> data);
}
