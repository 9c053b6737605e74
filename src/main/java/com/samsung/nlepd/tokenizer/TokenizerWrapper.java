/*
 * Shared holder that creates a tokenizer from the factory on the first request and returns that
 * same one afterwards.
 */
package com.samsung.nlepd.tokenizer;

public class TokenizerWrapper
{
    private static Tokenizer tokenizerObject;


    /**
     * Singleton
     */
    public static TokenizerWrapper getInstance()
    {
        return TokenizerWrapperHelper.getINSTANCE();
    }

    /**
     * Return tokenizer Object.
     */
    public Tokenizer getTokenizerObject(String locale)
    {
        // The locale is used only while no tokenizer exists; later calls get the first tokenizer
        // whatever locale they pass, and a null from an unknown locale is retried on the next
        // call.
        if(tokenizerObject == null){
            tokenizerObject = TokenizerObjectFactory.createTokenizerObject(locale);
        }

        return tokenizerObject;

    }

    private static class TokenizerWrapperHelper
    {
        private static TokenizerWrapper INSTANCE;

        public static TokenizerWrapper getINSTANCE()
        {
            if(INSTANCE == null){
                INSTANCE = new TokenizerWrapper();
            }
            return INSTANCE;
        }


    }
    private TokenizerWrapper(){

    }



}
