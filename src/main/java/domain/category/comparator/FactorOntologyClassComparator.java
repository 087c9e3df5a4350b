/*
 * Ranks ontology classes in a fixed order: stimulus, mutation, anatomy, cell line, neoplasm, then
 * every other class tied last.
 */
package domain.category.comparator;

import constant.OntologyClass;

import java.util.Comparator;

public class FactorOntologyClassComparator implements Comparator<OntologyClass> {

	@Override
	public int compare(OntologyClass class1, OntologyClass class2) {
		return getOrder(class1) - getOrder(class2);
	}
	
	private int getOrder(OntologyClass clazz) {
		switch (clazz) {
		case STIMULUS:
			return 0;
		case MUTATION:
			return 1;
		case ANATOMY:
			return 2;
		case CELL_LINE:
			return 3;
		case NEOPLASM:
			return 5;
		default:
			// Every unlisted class maps here, so such classes compare equal; all ranks are
			// non-negative, so the subtraction stays in range.
			return Integer.MAX_VALUE;
		}		
	}
}
