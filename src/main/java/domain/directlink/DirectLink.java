package domain.directlink;

import com.google.common.escape.Escaper;
import com.google.common.net.PercentEscaper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DirectLink implements Serializable  {

	private static final long serialVersionUID = 1L;

	public static final String PROTOCOL = "genevestigator";
	
	private static final String ENCODING_DELIMITER = "|";
	private static final String DECODING_DELIMITER = "\\|";

	// path segment escaping that also escapes "+", which the decoder would read as a space
	private static final Escaper ESCAPER = new PercentEscaper("-._~!$'()*,;&=@:", false);
	/**
	 * A segment cannot contain "/", so a slash inside a field must arrive percent-escaped.
	 */
	private static final String PART = "([^/]+)";
	public static final Pattern PATTERN = Pattern.compile("^[\\s]*" + PROTOCOL + "://" + PART + "/" + PART + "(/" + PART + "(/" + PART + "/" + PART + "){0,1}(/" + PART + "){0,1}){0,1}/{0,1}$");

	private final String tool;
	private final String organism;
	private final String platform;
	private final String namingScheme;
	private final List<String> geneIdentifiers;
	private final String caption;
	
	public DirectLink(String tool, String organism, String platform, String namingScheme, List<String> geneIdentifiers, String caption) {
		this.tool = tool;
		this.organism = organism;
		this.platform = platform;
		this.namingScheme = namingScheme;
		this.geneIdentifiers = geneIdentifiers;
		this.caption = caption;
	}
	
	/**
	 * Groups that did not take part in the match are null and stay null through decoding;
	 * URLDecoder can also throw IllegalArgumentException on a malformed percent sequence.
	 */
	public DirectLink(String string) throws MalformedURLException, UnsupportedEncodingException {
		Matcher matcher = PATTERN.matcher(string);
		if (!matcher.matches()) {
			throw new MalformedURLException("Not a valid DirectLink: " + string);
		}
		this.tool = decodeString(matcher.group(1));
		this.organism = decodeString(matcher.group(2));
		this.platform = decodeString(matcher.group(4));
		this.namingScheme = decodeString(matcher.group(6));
		this.geneIdentifiers = decodeGeneIdentifiers(decodeString(matcher.group(7)));
		this.caption = decodeString(matcher.group(9));
	}

	public String getTool() {
		return tool;
	}

	public String getOrganism() {
		return organism;
	}

	public String getPlatform() {
		return platform;
	}

	public String getNamingScheme() {
		return namingScheme;
	}

	public List<String> getGeneIdentifiers() {
		return geneIdentifiers;
	}

	public String getCaption() {
		return caption;
	}

	/**
	 * Tool and organism are written unconditionally; null platform, naming scheme or caption are
	 * skipped along with their slash.
	 */
	public String toEncodedLink() {
		String path = PROTOCOL;
		path += "://";
		path += ESCAPER.escape(getTool());
		path += "/";
		path += ESCAPER.escape(getOrganism());
		if (getPlatform() != null) {
			path += "/";
			path += ESCAPER.escape(getPlatform());
		}
		if (getNamingScheme() != null) {
			path += "/";
			path += ESCAPER.escape(getNamingScheme());
			path += "/";
			// The joined list is escaped a second time, so "|" separators become %7C while an
			// identifier's own "|" becomes %257C, which keeps the two apart.
			path += ESCAPER.escape(encodeGeneIdentifiers(geneIdentifiers));
		}
		if (getCaption() !=null) {
			path += "/";
			path += ESCAPER.escape(getCaption());
		}
		return path;
	}

	@Override
	public String toString() {
		return toEncodedLink();
	}


	/**
	 * Expects text that is already decoded once: splitting on a literal "|" (hence the escaped
	 * regex) separates the identifiers, and a second decode restores each one. Example: identifier
	 * a|b was sent as a%257Cb, is a%7Cb after the first decode, does not split and becomes a|b.
	 * Null stays null when the link has no naming-scheme part, and the returned list is
	 * fixed-size.
	 */
	private static List<String> decodeGeneIdentifiers(String encodedGeneIdentifiers) throws UnsupportedEncodingException {
		if (encodedGeneIdentifiers != null) {
		    String[] geneIdentifiers = encodedGeneIdentifiers.split(DECODING_DELIMITER);
		    for (int i = 0; i < geneIdentifiers.length; i++) {
			    geneIdentifiers[i] = decodeString(geneIdentifiers[i]);
		    }
		    return Arrays.asList(geneIdentifiers);
		}
		return null;
	}

	private static String encodeGeneIdentifiers(List<String> geneIdentifiers) {
		List<String> encodedGeneIdentifiers = new ArrayList<String>();
		for (String geneIdentifier : geneIdentifiers) {
			encodedGeneIdentifiers.add(ESCAPER.escape(geneIdentifier));
		}
		return String.join(ENCODING_DELIMITER, encodedGeneIdentifiers);
	}

	private static String decodeString(String string) throws UnsupportedEncodingException {
		return string != null ? URLDecoder.decode(string, "UTF-8").trim() : null;
	}
		
}
