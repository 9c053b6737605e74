/*
 * Lets implementers expose an audio chunk; by default getChunk returns null.
 */
package app.chunk;

import app.audio.AudioChunk;

public interface ChunkHolder {
	default AudioChunk getChunk() {
		return null;
	}
}
