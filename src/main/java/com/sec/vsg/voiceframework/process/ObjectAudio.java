/*
 * Abstract base for processors of short sample buffers with offsets.
 */
package com.sec.vsg.voiceframework.process;

public abstract class ObjectAudio {

    public abstract int process(short[] audio_in, int in_offset, short[] audio_out, int out_offset);

}
