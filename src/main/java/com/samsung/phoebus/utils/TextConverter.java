package com.samsung.phoebus.utils;

public class TextConverter
{
  public static String encodeHex(final String text)
  {
    String res = "";
    try{
      // Each byte is written as two hex digits, so high bytes and leading zero bytes are kept.
      for (byte b : text.getBytes()) res += String.format("%02x", b & 0xff);
    }catch(Exception e){
      LogHelper.info(TAG, "can't encode text");
    }

    return res;
  }

  private static final String TAG = "TextConverter";
}
