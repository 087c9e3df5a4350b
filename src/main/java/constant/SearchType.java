package constant;

import java.io.Serializable;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * This class defines different search options, ie. in which fields to search for matches and with
 * what compare criterion values within the field must match.
 */
public class SearchType implements Serializable {
	
	/** Specify in which fields to search for matches. */
	public static enum Field { 
		/** Compare against the caption or symbol of the term(s). */
		CAPTION, 
		/** Compare against the (external) identifier(s). */
		SYNONYM,
		/** Compare against the description of the term(s). */
		DESCRIPTION };
	
	/** Specify with what compare criterion values within the field must match. */
	public static enum Mode { 
		/** The values must be equal to the text to search for. */
		EXACT, 
		/** The values must start with the text to search for. */
		PREFIX, 
		/** The values must end with the text to search for. */
		POSTFIX, 
		/** The values must contain the text to search for. 
		 *  This is a shortcut for using regex ".*search-text.*" 
		 *  Moreover, if search text was split into parts, 
		 *  then each part must exist in the same order as they appear */
		SUBSTRING };
	
	/**
	 * Both fields are stored as passed, without null checks; equals and hashCode treat null fields
	 * as values.
	 */
	private final Set<Field> fields;
	private final Mode mode;
	
	public SearchType(final Set<Field> fields, final Mode mode) {
		this.fields = fields;
		this.mode = mode;
	}
	
	/** The fields which are used for searches. */
	public Set<Field> getFields() { return fields; }
	/** The search mode. */
	public Mode getMode() { return mode; }
	
	
	/**
	 * Get a regex expression for comparing against the given search text, 
	 * according to the set search mode.
	 */
	public Pattern getPattern(final String searchTerm) {
		String regex;
		
		// A null mode throws NullPointerException here.
		switch (mode) {
			case EXACT: regex = Pattern.quote(searchTerm); break;
			case PREFIX: regex = Pattern.quote(searchTerm) + ".*"; break;
			case POSTFIX: regex = ".*" + Pattern.quote(searchTerm); break;
			
			case SUBSTRING:
				// Splits on single whitespace characters after trimming. Runs of spaces give empty
				// parts, which only add another ".*". For example, "foo bar" becomes
				// .*\Qfoo\E.*\Qbar\E.*, so the parts must appear in that order.
				final Pattern splitPattern = Pattern.compile("\\s");
				regex = splitPattern.splitAsStream(searchTerm.trim())
						.map(Pattern::quote)
						.collect(Collectors.joining(".*"));
				
				regex = ".*" + regex + ".*";
			break;
				
			// Unreachable for the four current modes; a term reaching here would be used unquoted
			// as a regex.
			default: regex = searchTerm; break;
		}
		
		// Matching is case-insensitive with Unicode case folding for every mode. The ".*" padding
		// only distinguishes the modes under a whole-input match such as Matcher.matches().
		return Pattern.compile("(?iu)" + regex);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fields == null) ? 0 : fields.hashCode());
		result = prime * result + ((mode == null) ? 0 : mode.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final SearchType other = (SearchType) obj;
		if (fields == null) {
			if (other.fields != null)
				return false;
		} else if (!fields.equals(other.fields))
			return false;
		if (mode != other.mode)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SearchType [fields=" + fields + ", mode=" + mode + "]";
	}
	
}
