/*
 * Wraps an int code as a value type, where two instances are equal when their codes match.
 * toString names 1 Touch and 2 Keyboard, and any other code, such as 0, prints Error.
 */
package app.input;

public final class InputSource {
	public final int value;

	public InputSource(int value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof InputSource) && value == ((InputSource) obj).value;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(value);
	}

	@Override
	public String toString() {
		boolean touch = value == 1, keyboard = value == 2;
		return touch ? "Touch" : keyboard ? "Keyboard" : "Error";
	}
}
