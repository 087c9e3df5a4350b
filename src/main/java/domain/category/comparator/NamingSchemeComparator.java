/*
 * Orders naming schemes by caption, placing schemes whose caption matches the preferred one before
 * all others.
 */
package domain.category.comparator;

import domain.mapping.NamingScheme;

import java.util.Comparator;

public class NamingSchemeComparator implements Comparator<NamingScheme> {

	private String preferredCaption;
	
	public NamingSchemeComparator(NamingScheme preferredNamingScheme) {
		preferredCaption = preferredNamingScheme.getCaption();
	}
	
	/**
	 * With no preferred caption, equals(null) is always false, so plain caption order alone
	 * applies.
	 */
	public NamingSchemeComparator() {
			preferredCaption = null;
	}

	@Override
	public int compare(NamingScheme namingScheme1, NamingScheme namingScheme2) {
		String caption1 = namingScheme1.getCaption(), caption2 = namingScheme2.getCaption();
		
		// A preferred caption against "A" returns -1, so the preferred scheme always comes first.
		if (caption1.equals(preferredCaption) && caption2.equals(preferredCaption)) {
			return 0;
		} else if (caption1.equals(preferredCaption)) {
			return -1;
		} else if (caption2.equals(preferredCaption)) {
			return 1;
		} else {
			return caption1.compareTo(caption2);
		}
	}
}
