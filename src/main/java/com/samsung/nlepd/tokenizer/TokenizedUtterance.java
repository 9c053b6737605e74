package com.samsung.nlepd.tokenizer;

/**
 * contains tokens of utterance
 */
public class TokenizedUtterance
{
    public String text = "";

    /**
     * Stays null unless a tokenizer splits the text; the Korean tokenizer never fills it.
     */
    public String[] tokens = null;
}
