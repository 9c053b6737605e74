/*
 * Requests and abandons transient audio focus on the music stream through AudioFocusManager, using
 * one static listener that only logs focus changes.
 */
package com.samsung.phoebus.utils;

import android.media.AudioManager;

import app.audio.AudioFocusManager;

public class AudioFocusHolder
{
  private static AudioManager.OnAudioFocusChangeListener focusListener =
      focusChange -> LogHelper.info(AudioFocusHolder.TAG, "in AudioFocusHolder : OnAudioFocusChange : " + focusChange);

  public static void acquire()
  {
    LogHelper.info(TAG, "acquire audiofocus : " + focusListener);

    AudioFocusManager.requestAudioFocus(
      focusListener,
      AudioManager.STREAM_MUSIC,
      AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
    );
  }

  public static void release()
  {
    LogHelper.info(TAG, "release audiofocus : " + focusListener);

    // Abandoning with the same listener instance that acquire passed is what pairs the two calls.
    AudioFocusManager.abandonAudioFocus(focusListener);
  }

  private static final String TAG = "AudioFocusHolder";
}
