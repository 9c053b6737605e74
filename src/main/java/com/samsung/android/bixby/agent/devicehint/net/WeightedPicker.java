/*
 * Returns the given weighted objects in a random order where heavier items tend to come first.
 * Each round draws a number below the remaining weight sum, walks the remaining items accumulating
 * weights until the running total passes it, and moves that item to the result.
 */
package com.samsung.android.bixby.agent.devicehint.net;

import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsWeightedObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WeightedPicker {
    public static final WeightedPicker.companion companion = new WeightedPicker.companion();

    public static final <T extends SmartThingsWeightedObject> List<T> pickWeighted(List<? extends T> values) {
        return companion.pickWeighted(values);
    }

    public WeightedPicker() {
    }

    public static final class companion {
        // Orders the values by repeated weighted random picks without replacement.
        public final <T extends SmartThingsWeightedObject> List<T> pickWeighted(List<? extends T> values) {
            ArrayList<T> weightedList = new ArrayList<>();
            int weightSum = 0;
            for (T value : values) {
                weightSum += value.getWeight();
            }

            List<T> remaining = new ArrayList<>(values);

            do {
                // Example with weights 3 and 1: the sum is 4, draws 0 to 2 pick the first item and
                // 3 picks the second, and the next round's sum is reduced by the picked weight.
                int randomNumber = (int) (Math.random() * weightSum);
                T picked = null;
                Iterator<T> iterator = remaining.iterator();
                int accumulatedWeight = 0;
                while (iterator.hasNext()) {
                    T candidate = iterator.next();
                    if (candidate.getWeight() + accumulatedWeight > randomNumber) {
                        picked = candidate;
                        break;
                    }
                    accumulatedWeight += candidate.getWeight();
                }

                if (picked != null) {
                    remaining.remove(picked);
                    weightSum -= picked.getWeight();
                    weightedList.add(picked);
                } else {
                    weightedList.addAll(remaining);
                    remaining.clear();
                }
            } while (!remaining.isEmpty());

            return weightedList;
        }

        private companion() {
        }
    }
}
