/*
 * Ranks factors in up to three steps: ontology class, then caption, then position in the ontology.
 * Either of the first two steps can be switched off, and the position comparison settles whatever
 * ties remain.
 */
package domain.category.comparator;

import constant.OntologyClass;

import domain.factor.Factor;

import java.util.Comparator;

public class FactorHybridComparator implements Comparator<Factor> {

	/**
	 * When true the class step is skipped entirely, even for factors of different classes.
	 */
	private final boolean ignoreOntologyClass;
	private final boolean ignoreCaption;
		
	/**
	 * Kept at its default by the boolean constructor; the comparator constructor replaces it,
	 * possibly with null.
	 */
	private Comparator<OntologyClass> ontologyClassComparator = new DefaultOntologyClassComparator();
	private Comparator<Factor> captionComparator = new FactorCaptionComparator();
	
	private final OntologyElementPositionComparator<Factor> positionComparator = new OntologyElementPositionComparator<>();

	public FactorHybridComparator(boolean ignoreOntologyClass, boolean ignoreCaption) {
		super();
		this.ignoreOntologyClass = ignoreOntologyClass;
		this.ignoreCaption = ignoreCaption;
	}

	/**
	 * Passing null for either comparator switches that step off, so a null comparator is never
	 * called.
	 */
	public FactorHybridComparator(Comparator<OntologyClass> ontologyClassComparator, Comparator<Factor> captionComparator) {
		this.ontologyClassComparator = ontologyClassComparator;
		this.ignoreOntologyClass = ontologyClassComparator == null;
		this.captionComparator = captionComparator;
		this.ignoreCaption = captionComparator == null;
	}
	
	@Override
	public int compare(Factor factor1, Factor factor2) {
		if (!ignoreOntologyClass) {
			OntologyClass class1 = factor1.getOntology().getClass_(), class2 = factor2.getOntology().getClass_();		
			// Classes are compared by identity, and the ranking comparator is consulted only when
			// they differ.
			if (class1 != class2) {
				return ontologyClassComparator.compare(class1, class2);
			}	
		}
		if (!ignoreCaption) {
			// sort terms secondly by caption, then by position
			int compareByCaption = captionComparator.compare(factor1, factor2);
			return compareByCaption != 0 ? compareByCaption : positionComparator.compare(factor1, factor2);	
		} else {
			return positionComparator.compare(factor1, factor2);	
		}
	}	
}
