/*
 * Reads a whole WAV stream into memory and cuts data down to the bytes of its data chunk. The
 * constructor checks the little-endian RIFF/WAVE header, then walks chunks by id and size. The fmt
 * chunk must declare PCM (tag 1) and sets format, data must follow it, and other chunks are
 * skipped by their declared size.
 */
package com.samsung.sec.svoice.asr.ondeviceasr;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Convert wav stream to wav data
 */
public class WavReader {
    int CHUNK_ID_RIFF = 0x46464952;  // 'RIFF'
    int CHUNK_FMT_RIFF = 0x45564157;  // 'WAVE'

    int CHUNK_ID_FMT = 0x20746d66;  // 'fmt '
    int CHUNK_ID_DATA = 0x61746164;  // 'data'

    byte[] data;

    public WavReader(InputStream src) throws Exception {
        data = new byte[src.available()];

        int readSize = src.read(data);
        // The header needs three ints, which is 12 bytes; this also rejects a read that returns
        // -1.
        if (readSize < 12) {
            throw new Exception("invalid wav data");
        }

        // RIFF stores its fields little-endian, so each ASCII tag compares equal to the constants
        // above.
        ByteBuffer wavStream = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int chunkId = wavStream.getInt();
        int chunkSize = wavStream.getInt();
        int chunkFmt = wavStream.getInt();

        if (chunkId != CHUNK_ID_RIFF) {
            throw new Exception("error in riff chunk: ${chunkId.toHex()}");
        }
        if (chunkFmt != CHUNK_FMT_RIFF) {
            throw new Exception("error in riff type: ${chunkFmt.toHex()}");
        }

        short format = 0;
        // If no data chunk is found, data keeps the whole file; getInt throws
        // BufferUnderflowException if fewer than 8 bytes remain.
        while (wavStream.hasRemaining()) {
            chunkId = wavStream.getInt();
            chunkSize = wavStream.getInt();

            if (chunkId == CHUNK_ID_FMT) {
                short comp = wavStream.getShort();
                if (comp != 1) {
                    throw new Exception("compress error: $comp");
                }
                // In the WAV standard this field is the channel count, and 0 here later counts as
                // not found.
                format = wavStream.getShort();
                // Together with the two shorts, ten bytes of the chunk have been read, which is
                // why the skip below adds chunkSize - 10; a 16-byte fmt chunk skips 6.
                wavStream.getInt();
                wavStream.getShort();
                ((Buffer) wavStream).position(wavStream.position() + chunkSize - 10);
            } else if (chunkId == CHUNK_ID_DATA) {
                if (format == 0) {
                    throw new Exception("format not found");
                }
                int pos = wavStream.position();
                // Clamps a declared size past the buffer's end: chunkSize 1000 with 600 bytes left
                // keeps 600.
                int dataSize = Math.min(chunkSize, wavStream.remaining());
                data = Arrays.copyOfRange(data, pos, pos + dataSize);
                break;
            } else {
                if (chunkSize > 0) {
                    int pos = wavStream.position() + chunkSize;
                    if (pos > data.length) {
                        throw new Exception("invalid chunk data: $pos, $chunkSize, ${data.size}");
                    }
                    ((Buffer) wavStream).position(pos);
                }
            }
        }
    }
}
