/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package util.cache;

public class CacheException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CacheException(String message) {
		super(message);
	}
}
