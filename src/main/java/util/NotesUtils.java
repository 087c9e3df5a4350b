/*
 * Parses free-text notes marked up with "@caption!" headings and "$name$code$" links into
 * caption/text pairs, and renders them as plain text or HTML. splitFormattedNotes cuts the notes
 * at unescaped "@" and "!" markers, then hands the pairs to formatLinks. formatLinks unescapes
 * doubled marker characters, optionally HTML-escapes the text, and lets BaselinkUtils write each
 * link using the baselinks map. concat joins pairs back into one string, and getPlainDescription
 * chains these steps for plain output. A marker character written twice stands for itself.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.lang.Pair;

public class NotesUtils {
	
	private static final String START_CAPTION = "@";

	private static final String END_CAPTION = "!";

	
	private static final String LINK_CHAR = "$";
	
	/**
	 * Matches either an escaped "$$" or a complete link "$name$code$", where name and code are
	 * each non-empty and contain no "$".
	 */
	private static final Pattern LINK_PATTERN = Pattern.compile("\\" + LINK_CHAR + "\\" + LINK_CHAR + "|\\" + LINK_CHAR + "{1}[^\\" + LINK_CHAR + "]{1,}\\" + LINK_CHAR + "{1}[^\\" + LINK_CHAR + "]{1,}\\" + LINK_CHAR + "{1}");

	
	private NotesUtils() {
	}

	public static List<Pair<String, String>> splitFormattedNotes(String defaultCaption, String notes, Map<String, String> baselinks, boolean fromHtml, boolean toHtml) {

		List<Pair<String, String>> formattedTextPairs = new ArrayList<>();
		if (notes == null) {
			return formattedTextPairs;
		}
		
		// indexOfTag skips doubled markers, so "@@" never opens a caption.
		int startCaptionIndex = indexOfTag(notes, START_CAPTION, 0);
		if (startCaptionIndex != -1) {
			if (startCaptionIndex != 0) {
				// Text before the first caption gets the default caption
				formattedTextPairs.add(new Pair<>(defaultCaption, subString(notes, 0, startCaptionIndex).trim()));
			}
			while (startCaptionIndex != -1) {
				// Example: "intro @Dose! 5 mg @Route! oral" gives (default, "intro"), ("Dose", "5
				// mg") and ("Route", "oral"). Without a closing "!", the caption runs to the end
				// of the notes and its text stays null.
				int endCaptionIndex = indexOfTag(notes, END_CAPTION, startCaptionIndex + 1);
				// Captions are unescaped here; texts are unescaped later, in formatLinks.
				String caption = unescapeTags(subString(notes, startCaptionIndex + 1, endCaptionIndex)).trim();
				String text = null;
				if (endCaptionIndex != -1) {
					 // The next caption is searched for only after the "!", so an "@" inside a
					 // caption stays part of it.
					 startCaptionIndex = indexOfTag(notes, START_CAPTION, endCaptionIndex + 1);
					 text = subString(notes, endCaptionIndex + 1, startCaptionIndex).trim();
				}
				else {
					startCaptionIndex = -1;
				}
				formattedTextPairs.add(new Pair<>(caption, text));
			}
		}
		else {
			// With no unescaped "@", the whole note becomes one pair under the default caption.
			formattedTextPairs.add(new Pair<>(defaultCaption, notes.trim())); 
		}
		
		return formatLinks(formattedTextPairs, baselinks, fromHtml, toHtml);
	}

	/**
	 * <ul>
	 *   <li>Escaping in form of doubled tag characters (e.g. "$$") is removed</li>
	 *   <li>Text "$text1$text2$" is passed to BaselinkUtils with text1 as link name and text2 as link code</li>
	 * </ul>
	 *
	 * @param fromHtml taken from html, no need to escape
	 * @param toHtml text version is HTML or Plain
	 */
	static List<Pair<String, String>> formatLinks(List<Pair<String, String>> captionTextPairs, Map<String, String> baselinks, boolean fromHtml, boolean toHtml) {
		List<Pair<String, String>> formattedTextPairs = new ArrayList<>();
		StringBuilder builder = new StringBuilder();
		// Text is HTML-escaped only when producing HTML from input that is not already HTML.
		boolean doEscape = toHtml & !fromHtml;
		for (Pair<String, String> pair : captionTextPairs) {
			String text = pair.getSecond();
			if (text == null) {
				// Pairs with null text (a caption lacking its "!") pass through unchanged.
				formattedTextPairs.add(pair);
			}
			else {
				Matcher m = LINK_PATTERN.matcher(text);
				int lastEnd = 0;
				// One builder is reused for every pair, so it is cleared before each text.
				builder.setLength(0);
				while (m.find()) {
					// An escaped "$$" is left in place; it is copied with the surrounding text and
					// collapsed to "$" by unescapeTags.
					if (m.group().equals(LINK_CHAR + LINK_CHAR)) {
						continue; // escaped link char
					}
					int start = m.start();
					int end = m.end();
					String unescapeTags = unescapeTags(text.substring(lastEnd, start));
					builder.append(doEscape ? escape(unescapeTags) : unescapeTags);
					lastEnd = end;
					String linkDef = text.substring(start, end);
					// "$name$code$" splits into "", "name" and "code" (the trailing empty part is
					// dropped), hence indices 1 and 2.
					String[] parts = linkDef.split("\\" + LINK_CHAR);
					String linkName = parts[1];
					String linkCode = parts[2];
					BaselinkUtils.append(builder, linkName, linkCode, baselinks, toHtml);
				}
				// Copies the text after the last link, or the whole text when no link matched.
				String unescapeTags = unescapeTags(text.substring(lastEnd, text.length()));
				builder.append(doEscape ? escape(unescapeTags) : unescapeTags);
				formattedTextPairs.add(new Pair<>(pair.getFirst(), builder.toString()));
			}
		}
		return formattedTextPairs;
	}

	/**
	 * An end index of -1, as returned by indexOfTag when nothing is found, means the end of the
	 * string.
	 */
	private static String subString(String str, int fromIndex, int endIndex) {
		String text;
		if (endIndex != -1) {
			text = str.substring(fromIndex, endIndex);
		}
		else {
			text = str.substring(fromIndex);
		}
		return text;
	}

	/**
	 * replaceAll takes regexes: "@" and "!" are literal there, while "$" is escaped both in the
	 * pattern and in the replacement, where a bare "$" would mean a group reference.
	 */
	private static String unescapeTags(String text) {
		text = text.replaceAll(START_CAPTION + START_CAPTION, START_CAPTION);
		text = text.replaceAll(END_CAPTION + END_CAPTION, END_CAPTION);
		text = text.replaceAll("\\" + LINK_CHAR + "\\" + LINK_CHAR, "\\" + LINK_CHAR);
		return text;
	}

	private static int indexOfTag(String str, String tag, int fromIndex) {
		int idx;
		// Returns the first tag not directly followed by the same tag, skipping each doubled tag
		// as a pair. Example: "a@@b@c" from 0 finds 1, sees "@" next, resumes at 3 and returns 4.
		// A tag in the last position is returned.
		for (idx = str.indexOf(tag, fromIndex); idx != -1 && idx + 1 < str.length() && tag.equals(str.substring(idx+1, idx+2)); idx = str.indexOf(tag, idx+2));
		return idx;
	}
	
	public static String concat(List<Pair<String, String>> captionTextPairs, String captionTextDelimiter, String pairDelimiter) {
		StringBuilder builder = new StringBuilder();
		for (Pair<String, String> captionTextPair : captionTextPairs) {
			// The pair delimiter is added only once something has been written, so leading empty
			// pairs add no delimiter. The caption-text delimiter appears only when both caption
			// and text exist.
			if (builder.length() != 0) {
				builder.append(pairDelimiter);
			}
			if (captionTextPair.getFirst() != null) {
				builder.append(captionTextPair.getFirst());
				if (captionTextPair.getSecond() != null) {
					builder.append(captionTextDelimiter);
				}				
			}
			if (captionTextPair.getSecond() != null) {
				builder.append(captionTextPair.getSecond());
			}
		}
		return builder.toString();
	}	
	
	/**
	 * The default caption is null, so text before the first caption is written bare. Both flags
	 * are false, giving plain output without HTML escaping. A null description gives null.
	 */
	public static String getPlainDescription(String description, Map<String, String> baseLinks) {
		String plainDescription = null;
		if (description != null) {
			List<Pair<String, String>> captionTextPairs = NotesUtils.splitFormattedNotes(null, description, baseLinks, false, false);
			plainDescription = NotesUtils.concat(captionTextPairs, ": ", ", ");
		}
		return plainDescription;
	}

	/**
	 * Escapes HTML-special characters and turns each newline into "<br>"; null stays null.
	 */
	public static String escape(String text) {
	    if (text == null)
	        return null;
	    int len = text.length();
	    StringBuffer buf = new StringBuffer(len);
	    for (int i = 0; i < len; i++) {
	      char c = text.charAt(i);
	      switch (c) {
	        case '<':
	          buf.append("&lt;");
	          break;
	        case '>':
	          buf.append("&gt;");
	          break;
	        case '&':
	          buf.append("&amp;");
	          break;
	        case '"':
	          buf.append("&quot;");
	          break;
	        case '\n':
	          buf.append("<br>");
	          break;
	        default:
	          buf.append(c);
	      }
	    }
	    return buf.toString();
	  }

}
