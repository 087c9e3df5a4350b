/*
 * Orders aliases so those in the preferred naming scheme come first and the rest follow by scheme
 * caption, with the alias caption breaking ties.
 */
package domain.category.comparator;

import domain.mapping.Alias;
import domain.mapping.NamingScheme;

import java.util.Comparator;

public class AliasNamingSchemeComparator implements Comparator<Alias> {

	private NamingSchemeComparator namingSchemeComparator;
	
	public AliasNamingSchemeComparator(NamingScheme preferredNamingScheme) {
		super();
		namingSchemeComparator = new NamingSchemeComparator(preferredNamingScheme);
	}
	
	@Override
	public int compare(Alias alias1, Alias alias2) {
		// Scheme order wins outright; alias captions are compared only within equally ranked
		// schemes.
		int result = namingSchemeComparator.compare(alias1.getNamingScheme(), alias2.getNamingScheme());
		if (result == 0) {
			result = alias1.getCaption().compareTo(alias2.getCaption());
		}
		return result;
	}

}
