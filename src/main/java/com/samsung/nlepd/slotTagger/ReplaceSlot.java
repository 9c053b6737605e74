package com.samsung.nlepd.slotTagger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Replaces slot by domainName in given utterance
 */
public class ReplaceSlot
{
    private static ReplaceSlot               INSTANCE;

    private static HashMap<String, String> domainKey = new HashMap<>();


    /**
     * Singleton
     */
    public static ReplaceSlot getInstance()
    {


        return ReplaceSlotHelper.getINSTANCE();
    }




    /**
     * Replaces slot text by domain name in given utterance present at the start and end provided in hashMap
     */
    public String replaceSlots(LinkedHashMap<Integer, Integer> startAndEnd, String domainName, String utterance)
    {
        // Slots must be listed left to right and must not overlap, since each offset is corrected
        // only by earlier replacements.
        List<Integer> start = new ArrayList<>( startAndEnd.keySet());

        StringBuffer utterance1 = new StringBuffer(utterance);
        int count =0;
        for(int i=0;i<startAndEnd.size();i++)
        {
           // Example: "play abc and xyz" with slots 5-8 and 13-16 becomes "play files and xyz";
           // count is then -2, so the second slot is replaced at 15-18.
           int s = start.get(i)-count;
            int end = startAndEnd.get(start.get(i)) - count;

            utterance1.replace(s,end, domainKey.get(domainName));
            // positions shift by the total length difference of all earlier replacements
            count = count + (end-s) - domainKey.get(domainName).length();


        }
        return utterance1.toString();
    }



    private static class ReplaceSlotHelper
    {
        public static ReplaceSlot getINSTANCE()
        {
            if (INSTANCE == null)
            {
                INSTANCE = new ReplaceSlot();
                // Only "MUS" has replacement text registered.
                domainKey.put("MUS","files");
            }
            return INSTANCE;
        }

    }
}
