/*
 * Unchecked, so a failed id lookup can throw it without callers having to declare it.
 */
package transformer;

public class TransformerException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TransformerException(String message) {
		super(message);
	}
}
