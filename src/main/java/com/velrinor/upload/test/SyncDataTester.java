/*
 * Test helper that returns up to ten distinct entries picked at random from the first ten
 * positions of a supplied list, logging each chosen index.
 */
package com.velrinor.upload.test;

import com.velrinor.upload.util.PlmLog;

import java.util.ArrayList;
import java.util.Random;

abstract class SyncDataTester {

    private static final String TAG = "SyncDataTester";

    public SyncDataTester() {
    }

    /**
     * count is clamped to 0..10, and dummyDataList must hold at least ten entries because any
     * index from 0 to 9 may be drawn.
     */
    public static ArrayList getDummyData(ArrayList dummyDataList, int count) {
        ArrayList randomList = new ArrayList();
        int max = 10;
        int cnt = 0;
        // Indices already used; -1 marks an empty slot, which cannot clash because nextInt(max)
        // never returns a negative.
        int[] randomNum = new int[max];

        if (count > max) count = max;
        if (count < 0) count = 0;

        for (int i=0; i < max; i++) {
            randomNum[i] = -1;
        }

        while (cnt < count) {
            Random random = new Random();
            int num = random.nextInt(max);

            // A fresh number goes into the first empty slot, and a match with any filled slot
            // draws again, so every returned entry comes from a distinct index. With count at most
            // 10, an unused index always remains.
            for (int i=0; i < max; i++) {
                if (randomNum[i] == -1) {
                    randomNum[i] = num;
                    break;
                } else if (randomNum[i] == num) {
                    // restart the scan from the first slot with a new number
                    i = -1;
                    num = random.nextInt(max);
                }
            }

            PlmLog.info(TAG, "[" + cnt + "]th random num is [" + num + "]");

            randomList.add(dummyDataList.get(num));
            cnt++;
        }

        return randomList;
    }
}
