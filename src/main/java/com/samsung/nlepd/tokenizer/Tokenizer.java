package com.samsung.nlepd.tokenizer;

/**
 * Abstract class for tokenizer
 */
public abstract class Tokenizer
{
    /**
     * Implementations create this in init and return it from every tokenize call, overwriting the
     * prior result.
     */
    public TokenizedUtterance tokenizedUtterance;


    /**
     * Initialize the Tokenizer
     */
    public abstract void init();

    /**
     * DeInitialize the Tokenizer
     */
    public abstract void deInit();

    /**
     * Tokenize the given utterance
     */
    public abstract TokenizedUtterance tokenize(String utterance);

}
