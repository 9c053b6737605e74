/*
 * An immutable snapshot, taken at construction, of slot names mapped to any number of string
 * values.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class DynamicSlots
{
    private ImmutableMultimap<String, String> data;

    public DynamicSlots(Multimap<String, String> data)
    {
        this.data = ImmutableMultimap.copyOf(data);
    }

    public ImmutableCollection<String> getValue(String key)
    {
        // Yields an empty collection, not null, for an unknown key.
        return this.data.get(key);
    }
}
