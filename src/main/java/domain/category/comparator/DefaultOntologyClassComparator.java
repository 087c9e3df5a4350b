/*
 * Orders ontology classes by enum declaration order; the difference of ordinals gives the sign.
 */
package domain.category.comparator;

import constant.OntologyClass;

import java.util.Comparator;

public class DefaultOntologyClassComparator implements Comparator<OntologyClass> {

	@Override
	public int compare(OntologyClass class1, OntologyClass class2) {
		return class1.ordinal() - class2.ordinal();
	}
}
