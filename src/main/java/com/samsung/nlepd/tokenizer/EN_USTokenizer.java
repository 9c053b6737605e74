/*
 * English tokenizer that lowercases the utterance and splits it on spaces into a
 * TokenizedUtterance created once by init. Init must therefore come before tokenize, and each call
 * overwrites the same returned object.
 */
package com.samsung.nlepd.tokenizer;

/**
 * Tokenizes Utterance for English US locale.
 */
public class EN_USTokenizer extends Tokenizer
{
    @Override
    public void init()
    {
        tokenizedUtterance = new TokenizedUtterance();
    }

    @Override
    public TokenizedUtterance tokenize(String utterance)
    {
        utterance = utterance == null ? null : utterance.toLowerCase();

        if(utterance==null || utterance.length() == 0)
        {
            this.tokenizedUtterance.text = null;
            return this.tokenizedUtterance;
        }
        else
        {
            this.tokenizedUtterance.text = utterance;
            // Splits on single spaces, so "Play  Music" yields play, an empty token, and music.
            tokenizedUtterance.tokens = utterance.split(" ");
        }
        return this.tokenizedUtterance;
    }

    @Override
    public void deInit() {}
}
