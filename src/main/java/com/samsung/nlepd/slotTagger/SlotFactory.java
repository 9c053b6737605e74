package com.samsung.nlepd.slotTagger;

public class SlotFactory
{
    /**
     * return Object based on tagger Type
     */
    public static ISlotTagger createSlotObject(TaggerType taggerType)
    {
        // Only Rulebased has an implementation; Statistical and None yield null.
        if (taggerType == TaggerType.Rulebased)
            return RuleBasedSlotTagger.getInstance();

        return null;
    }
}
