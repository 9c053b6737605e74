package com.samsung.nlepd.tokenizer;

/**
 * This is tokenizer for Korean Language. It passes the utterance through without splitting it into tokens.
 */
public class KO_KRTokenizer extends Tokenizer
{
    @Override
    public void init()
    {
        this.tokenizedUtterance = new TokenizedUtterance();
    }

    @Override
    public TokenizedUtterance tokenize(String utterance)
    {
        // Tokens are left unchanged; this tokenizer supplies only the whole text.
        this.tokenizedUtterance.text = utterance;
        return this.tokenizedUtterance;
    }

    @Override
    public void deInit() {}
}
