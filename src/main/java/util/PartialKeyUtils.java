/*
 * Parses a ';'-separated string into ontology element keys. Each key holds an optional ontology
 * class plus the caption, prefix and category id that NaturalKeyHandler extracts from the rest of
 * the entry. With hasOntologyClass set, every entry must start with a class name and a '.'. A
 * missing dot or an unknown name raises a ParseException and stops the whole parse.
 */
package util;

import constant.OntologyClass;

import domain.key.NaturalKeyHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import util.lang.Triplet;

public class PartialKeyUtils {

	/**
	 * Immutable holder for one parsed key; ontologyClass is null when no class was parsed.
	 */
	public static class OntologyElementKey {

		private final OntologyClass ontologyClass;
		private final String caption;
		private final String prefix;
		private final Integer categoryId;
		
		
		public OntologyElementKey(OntologyClass ontologyClass, String caption, String prefix, Integer categoryId) {
			super();
			this.ontologyClass = ontologyClass;
			this.caption = caption;
			this.prefix = prefix;
			this.categoryId = categoryId;
		}


		public OntologyClass getOntologyClass() {
			return ontologyClass;
		}

		public String getCaption() {
			return caption;
		}

		public String getPrefix() {
			return prefix;
		}

		public Integer getCategoryId() {
			return categoryId;
		}
		
		/**
		 * Formats "prefix:categoryId"; categoryId must be non-null here.
		 */
		public String getPrefixCategoryId() {
			return prefix + ":" + categoryId.toString();
		}

	}
	

	/**
	 * Parses keys separated by ';', each optionally led by an ontology class name and '.'.
	 */
	public static List<OntologyElementKey> parseOntologyElementKeys(String ontologyElementKeysString, boolean hasOntologyClass) throws ParseException {

		// Each entry is trimmed before parsing; split drops trailing empty entries, but an empty
		// middle entry, as in "a;;b", is still parsed.
		String[] strings = ontologyElementKeysString.split(";");
		List<OntologyElementKey> keys = new ArrayList<>(strings.length);
		for (String string : strings) {
			keys.add(parseOntologyElementKey(string.trim(), hasOntologyClass));
		}
		
		return keys;
	}

	private static OntologyElementKey parseOntologyElementKey(String string, boolean hasOntologyClass) throws ParseException {
		
		OntologyClass ontologyClass = null;
		if (hasOntologyClass) {
			// Only the first '.' separates the class name; any later dots stay in the remainder.
			int index = string.indexOf(".");
			if (index == -1) {
				throw new ParseException("OntologyClass not specified (wrong format): " + string, 0);
			}
			String name = string.substring(0, index);
			try {
				// Matching ignores case through toUpperCase, so "abc" looks up the constant ABC.
				ontologyClass = OntologyClass.valueOf(name.toUpperCase());
			}
			catch(IllegalArgumentException e) {
				// The error offset is the dot's index.
				throw new ParseException("OntologyClass unknown: " + name, index);
			}
			// The part after the dot, empty when the dot is last, goes to NaturalKeyHandler.
			string = index < string.length() ? string.substring(index+1) : "";
		}

		Triplet<String, String, Integer> triplet = NaturalKeyHandler.parseCaptionPrefixCategoryId(string);
		
		return new OntologyElementKey(ontologyClass, triplet.getFirst(), triplet.getSecond(), triplet.getThird());
	}

}
