package com.samsung.android.bixby.agent.bixbyview.shortid;

import java.util.function.Function;

public class Encode {

    /**
     * Encodes the number four bits at a time, mixing random bits into each alphabet index.
     */
    public static String encode(Function<Integer, Character> alphabetCin64, int number) {

        StringBuffer string = new StringBuffer();
        boolean loopCompleted = false;
        int iterator = 0;

        do {
            int randomByte = randomByte();
            // The low nibble and the random 0x30 bits never overlap, so the index stays in 0..63.
            // For example, nibble 0x0A | 0x20 = 0x2A, which is 42.
            string.append(alphabetCin64.apply((number >> (iterator * 4)) & 0x0f | randomByte));

            // Stops once every nibble is emitted. 0 gives one character, 255 gives two, 256 gives
            // three. A negative number stops after one.
            loopCompleted = number < Math.pow(16, iterator + 1);
            iterator++;
        } while (!loopCompleted);

        return string.toString();
    }

    /**
     * returns a random value in range 0..255 masked to the bits 0x30
     */
    public static int randomByte() {
        double randomNumber = 256 * Math.random();
        double floor = Math.floor(randomNumber);
        // Only bits 4 and 5 survive, so the result is 0, 16, 32 or 48.
        return (int) floor & 0x30;
    }
}
