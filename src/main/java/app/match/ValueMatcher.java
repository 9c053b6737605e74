/*
 * Base for int predicates: stores a limit, and subclasses implement matches.
 */
package app.match;

public abstract class ValueMatcher {
	int limit;

	public ValueMatcher(int limit) {
		this.limit = limit;
	}

	public abstract boolean matches(int value);
}
