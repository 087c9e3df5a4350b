/*
 * Orders ontology classes by a fixed rank from getOrder, subtracting the ranks so that the lower
 * rank sorts first.
 */
package domain.category.comparator;

import constant.OntologyClass;

import java.util.Comparator;

public class PeturbationOntologyClassComparator implements Comparator<OntologyClass> {

	@Override
	public int compare(final OntologyClass class1, final OntologyClass class2) {
		return getOrder(class1) - getOrder(class2);
	}

	/**
	 * Classes without a rank from 0 to 5 get -1 and so sort ahead of STIMULUS; e.g. comparing
	 * ANATOMY with STIMULUS gives 3 - 0 = 3, placing ANATOMY after.
	 */
	private int getOrder(final OntologyClass clazz) {
		switch (clazz) {
			case STIMULUS:
				return 0;
			case CELL_LINE:
				return 1;
			case MUTATION:
				return 2;
			case ANATOMY:
				return 3;
			case NEOPLASM:
				return 5;
			case APPLICATION_AREA:
				return -1;
			case GLOBAL_STUDY_TYPE:
				return -1;
			case STUDY_DESIGN:
				return -1;
		}
		return -1;
	}

}
