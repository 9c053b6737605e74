/*
 * Maps locale tags to tokenizers: en-US and ko-KR get new instances, and any other tag returns
 * null.
 */
package com.samsung.nlepd.tokenizer;

public class TokenizerObjectFactory
{
    /**
     * Returns Tokenizer object based on Locale.
     */
    public static Tokenizer createTokenizerObject(String locale)
    {
        if (locale.equals("en-US"))
        {
            return new EN_USTokenizer();
        }
        else if(locale.equals("ko-KR"))
        {
            return new KO_KRTokenizer();
        }

        return null;
    }
}
