/*
 * Ranks factors by natural-order caption and then ontology position, except when the first factor
 * is a mutation, in which case position alone decides.
 */
package domain.category.comparator;

import constant.OntologyClass;

import domain.factor.Factor;

import java.util.Comparator;

public class FactorHybridGenotypeComparator implements Comparator<Factor> {

	private final Comparator<Factor> captionComparator = new FactorNaturalCaptionComparator();
	
	private final OntologyElementPositionComparator<Factor> positionComparator = new OntologyElementPositionComparator<>();

	@Override
	public int compare(Factor factor1, Factor factor2) {
		// Only factor1's ontology class is read to choose between the two paths.
		OntologyClass clazz = factor1.getOntology().getClass_();	
		if (OntologyClass.MUTATION != clazz) {
			// sort terms by caption first, then by position
			int compareByCaption = captionComparator.compare(factor1, factor2);
			return compareByCaption != 0 ? compareByCaption : positionComparator.compare(factor1, factor2);	
		} else {
			return positionComparator.compare(factor1, factor2);	
		}
	}	
}
