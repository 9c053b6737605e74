package app.stream;

@FunctionalInterface
public interface BufferReader {
	// Reads into the whole buffer, starting at offset 0.
	default int read(byte[] buffer, int len) {
		// The whole buffer length is passed, with len as requestLength.
		return readRange(buffer, 0, buffer.length, len);
	}

	int readRange(byte[] buffer, int start, int length, int requestLength);
}
