/*
 * Base for readers linked into a one-way chain: setNext links the next reader and returns this,
 * and flush, close and readChained each pass along to the next reader when one is set, with close
 * printing and ignoring its exceptions.
 */
package app.stream;

import java.util.Optional;

public abstract class ChainedReader implements BufferReader, AutoCloseable {
	private ChainedReader next;

	public void flush() {
		if (next != null)
			next.flush();
	}

	public ChainedReader getNext() {
		return next;
	}

	@Override
	public void close() {
		try {
			if (next != null)
				next.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean hasNext() {
		return next != null;
	}

	public final ChainedReader setNext(ChainedReader next) {
		this.next = next;
		return this;
	}

	// Delegates to the next reader in the chain; 0 when there is none.
	protected int readChained(byte[] buffer, int len) {
		return Optional.ofNullable(next)
			.map(r -> r.read(buffer, len))
			.orElse(0);
	}
}
