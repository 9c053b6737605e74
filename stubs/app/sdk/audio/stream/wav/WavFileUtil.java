// Stand-in for the maker's audio stream library, which no registry serves: only the members this app calls.
package app.sdk.audio.stream.wav;

import android.media.AudioFormat;

import app.sdk.audio.stream.AudioStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes a stream as a PCM WAV file and measures how long such a file plays.
 */
public final class WavFileUtil {
    private static final int HEADER_SIZE = 44;

    private WavFileUtil() {
    }

    private static int channelCount(int channelConfig) {
        return channelConfig == AudioFormat.CHANNEL_OUT_MONO || channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
    }

    private static int bytesPerSample(int audioFormat) {
        return audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
    }

    /**
     * Writes the whole stream under dir/fileName (the folder is made if missing); false when
     * writing fails.
     */
    public static boolean saveWav(AudioStream stream, File dir, String fileName) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[HEADER_SIZE]);
            byte[] buffer = new byte[4096];
            int dataSize = 0;
            for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0; ) {
                out.write(buffer, 0, n);
                dataSize += n;
            }
            int channels = channelCount(stream.getChannelConfig());
            int sampleBytes = bytesPerSample(stream.getAudioFormat());
            int byteRate = stream.getSampleRate() * channels * sampleBytes;
            ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                    .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(stream.getSampleRate()).putInt(byteRate).putShort((short) (channels * sampleBytes))
                    .putShort((short) (8 * sampleBytes)).put("data".getBytes()).putInt(dataSize);
            out.getChannel().position(0);
            out.write(header.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Play time in milliseconds of the samples in a WAV file of this format; 0 when the file is
     * missing.
     */
    public static long getPlayTime(File wavFile, int channelConfig, int sampleRate, int audioFormat) {
        long dataSize = Math.max(0, wavFile.length() - HEADER_SIZE);
        long byteRate = (long) sampleRate * channelCount(channelConfig) * bytesPerSample(audioFormat);
        return byteRate == 0 ? 0 : dataSize * 1000 / byteRate;
    }
}
