/*
 * Kinds of slot tagger; SlotFactory returns an instance only for Rulebased.
 */
package com.samsung.nlepd.slotTagger;

public enum TaggerType
{
    Rulebased,
    Statistical,
    None
}
