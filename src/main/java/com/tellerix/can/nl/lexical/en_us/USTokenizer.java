/*
 * English tokenizer that only passes the US locale to its parent.
 */
package com.tellerix.can.nl.lexical.en_us;

import com.tellerix.can.nl.lexical.en.EnglishTokenizer;
import com.tellerix.util.StandardLocale;

public class USTokenizer extends EnglishTokenizer
{

	public USTokenizer()
	{
		super(StandardLocale.US);
	}

}
