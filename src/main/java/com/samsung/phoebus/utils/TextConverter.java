package com.samsung.phoebus.utils;

import java.math.BigInteger;

public class TextConverter
{
  public static String encodeHex(final String text)
  {
    String res = "";
    try{
      // Bytes are read as a signed number: a first byte from 0x80 up gives a minus sign, and
      // leading zero bytes are lost.
      res = new BigInteger(text.getBytes()).toString(16);
    }catch(Exception e){
      LogHelper.info(TAG, "can't encode text");
    }

    return res;
  }

  private static final String TAG = "TextConverter";
}
