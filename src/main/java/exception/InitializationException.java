/*
 * A checked exception that carries only a message string.
 */
package exception;

public class InitializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InitializationException(String message) {
		super(message);
	}
}
