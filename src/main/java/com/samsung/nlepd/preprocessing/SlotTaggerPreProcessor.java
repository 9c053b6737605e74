/*
 * Runs a rule-based slot tagger on the running utterance and replaces the tagged spans through
 * ReplaceSlot. The marks, the domain and the rewritten text are stored in ProcessedResults.
 */
package com.samsung.nlepd.preprocessing;

import com.samsung.nlepd.slotTagger.ISlotTagger;
import com.samsung.nlepd.slotTagger.ReplaceSlot;
import com.samsung.nlepd.slotTagger.SlotFactory;
import com.samsung.nlepd.slotTagger.TaggerType;

import java.util.LinkedHashMap;

public class SlotTaggerPreProcessor extends PreProcessor {
    ISlotTagger ruleBasedSlotTagger;
    ReplaceSlot replaceSlot;
    String matchedDomain;

    public SlotTaggerPreProcessor(PreProcessor nextPreProcessor) {
        super(nextPreProcessor);
        // The tagger is initialised from Configuration's static culture and resource directory,
        // which must be set before this constructor runs.
        ISlotTagger slotTagger = SlotFactory.createSlotObject(TaggerType.Rulebased);
        ruleBasedSlotTagger = slotTagger;
        if (slotTagger != null) {
            ruleBasedSlotTagger.Initialize(Configuration.culture, Configuration.resDir);
        }
        replaceSlot = ReplaceSlot.getInstance();
    }

    @Override
    public void handle(ProcessedResults processedResults) {
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");
        // If the tagger or ReplaceSlot is missing, the map is left untouched: "last" keeps its
        // text, and no "slotMarkings", "domain" or "slotTaggedMusic" key is written.
        if (ruleBasedSlotTagger != null && replaceSlot != null) {
            LinkedHashMap<Integer, Integer> markedUpIndex = ruleBasedSlotTagger.findSlot(lastProcessedUtterance);
            processedResults.processedMap.put("slotMarkings", markedUpIndex);
            String slotType = ruleBasedSlotTagger.findDomain();
            // The index map from findSlot and the domain from findDomain together drive the
            // replacement.
            String slotTaggedUtterance = replaceSlot.replaceSlots(markedUpIndex, slotType, lastProcessedUtterance);
            processedResults.processedMap.put("domain", ruleBasedSlotTagger.findDomain());
            processedResults.processedMap.put("slotTaggedMusic", slotTaggedUtterance);
            processedResults.processedMap.put("last", slotTaggedUtterance);
        }
    }
}
