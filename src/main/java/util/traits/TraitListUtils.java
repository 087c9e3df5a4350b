/*
 * Builds display text for a list of traits: each element's caption or formatted value comes from
 * TraitUtils, and the pieces are joined with the separator TupleTraitUtils gives for the string
 * format.
 */
package util.traits;

import domain.Trait;
import domain.TraitList;
import domain.key.OntologyElementKeyHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import util.traits.TraitUtils.StringFormat;

public class TraitListUtils {
	
	public static String getCaption(TraitList traitList) {
		List<String> strings = new ArrayList<>();
		
		for (Trait trait : traitList.getElements()) {
			strings.add(TraitUtils.getCaption(trait));
		}
		
		String separator = TupleTraitUtils.getElementSeparator(StringFormat.SHORT_FORM);
		
		return String.join(separator, strings);
	}
	
	/**
	 * Short-form value with no base links, no HTML and the default key handler.
	 */
	public static String getValue(TraitList traitList) {
		return format(traitList, StringFormat.SHORT_FORM, Collections.emptyMap(), 
				false, TraitUtils.DEFAULT_KEY_HANDLER);
	}
	
	
	public static String format(TraitList traitList, StringFormat stringFormat, 
			Map<String, String> baselinks, boolean toHtml, 
			OntologyElementKeyHandler keyHandler) {
		List<String> strings = new ArrayList<>();
		
		for (Trait trait : traitList.getElements()) {
			String string = TraitUtils.format(trait, stringFormat, baselinks, 
					toHtml, keyHandler);
			
			if (string != null) {
				strings.add(string);
			
			} else {
				// The placeholder keeps one entry per element, so the value text lines up with the
				// captions getCaption lists.
				strings.add("---");
			}
		}
		
		String separator = TupleTraitUtils.getElementSeparator(stringFormat);
		
		return String.join(separator, strings);		
	}
	
}
