/*
 * Orders lists of factors. An empty list sorts before a non-empty one. Otherwise each list is
 * keyed by its factors' ontology classes and walked class by class, in the order given by
 * FactorOntologyClassComparator. At each class, a list lacking a factor of that class sorts first;
 * otherwise the factor comparator supplied at construction decides. The first non-zero answer
 * wins, and full agreement gives 0.
 */
package domain.category.comparator;

import constant.OntologyClass;

import domain.factor.Factor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.MapUtils;

public class SecondaryFactorsComparator implements Comparator<List<Factor>> {

	private static final Comparator<OntologyClass> ONTOLOGYCLASS_COMPARATOR = new FactorOntologyClassComparator();

	private final Comparator<Factor> factorComparator;

	public SecondaryFactorsComparator(final Comparator<Factor> factorComparator) {
		this.factorComparator = factorComparator;
	}

	@Override
	public int compare(final List<Factor> list1, final List<Factor> list2) {

		final int size1 = list1.size();
		final int size2 = list2.size();
		if (size1 == 0 && size2 == 0) {
			return 0;
		}
		if (size1 == 0) {
			return -1;
		}
		if (size2 == 0) {
			return 1;
		}

		final Map<OntologyClass, Factor> factor1ByOntologyClass = MapUtils.createMap(list1, f -> f.getOntology().getClass_());
		final Map<OntologyClass, Factor> factor2ByOntologyClass = MapUtils.createMap(list2, f -> f.getOntology().getClass_());
		// Takes the union of both lists' classes, so a class present in only one list is still
		// visited.
		final Set<OntologyClass> ontologyClasses = new HashSet<>(factor1ByOntologyClass.keySet());
		ontologyClasses.addAll(factor2ByOntologyClass.keySet());
		final List<OntologyClass> orderedOntologyClasses = new ArrayList<>(ontologyClasses);
		orderedOntologyClasses.sort(ONTOLOGYCLASS_COMPARATOR);

		for (OntologyClass ontologyClass : orderedOntologyClasses) {
			Factor factor1 = factor1ByOntologyClass.get(ontologyClass);
			Factor factor2 = factor2ByOntologyClass.get(ontologyClass);
			// e.g. if earlier classes tied and list1 lacks a class that list2 has, list1 sorts
			// first with -1.
			if (factor1 == null) {
				return -1;
			}
			if (factor2 == null)  {
				return 1;
			}
			int compare = this.factorComparator.compare(factor1, factor2);
			if (compare != 0) {
				return compare;
			}
		}

		return 0;
	}
}
