/*
 * Appends an outgoing link made by putting a code into a named URL template, either as the bare
 * URL or as an HTML anchor whose text is the code; an unknown link name appends nothing.
 */
package util;

import java.util.Map;
import java.util.regex.Matcher;

public class BaselinkUtils {
	private static final String LINKCODE_PLACEHOLDER = "\\$linkcode\\$";

	public static void append(StringBuilder builder, String linkName, String linkCode, Map<String,String> baselinks, boolean toHtml) {
		if (baselinks.containsKey(linkName)) {
			String link = baselinks.get(linkName);
			if (toHtml) builder.append("<a href=\"");
			builder.append(BaselinkUtils.getUrl(link,linkCode));
			if (toHtml) builder.append("\">" + linkCode + "</a>");
		}
	}

	private static String getUrl(String template, String linkCode) {
		// quoteReplacement keeps any $ or \ in the code literal, and every placeholder occurrence
		// is replaced.
		return template.replaceAll(LINKCODE_PLACEHOLDER, Matcher.quoteReplacement(linkCode));
	}
}
