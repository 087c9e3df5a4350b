package util;

import domain.mapping.Alias;

public class LinkUtils {
	private static final String ALIAS_PLACEHOLDER = "\\$genealias\\$";

	private LinkUtils() {}

	public static String getUrl(String template, Alias alias) {
		return template.replaceAll(ALIAS_PLACEHOLDER, alias.getCaption());
	}
}
