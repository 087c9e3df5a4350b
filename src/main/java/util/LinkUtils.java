/*
 * Builds a URL by replacing every $genealias$ in a template with the alias caption, taken
 * literally.
 */
package util;

import domain.mapping.Alias;

import java.util.regex.Matcher;

public class LinkUtils {
	private static final String ALIAS_PLACEHOLDER = "\\$genealias\\$";

	private LinkUtils() {}

	public static String getUrl(String template, Alias alias) {
		return template.replaceAll(ALIAS_PLACEHOLDER, Matcher.quoteReplacement(alias.getCaption()));
	}
}
