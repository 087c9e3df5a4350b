/*
 * Ranks organisms by the order of the list given to the constructor, with all ranking logic coming
 * from RankComparator.
 */
package domain.category.comparator;

import domain.organism.Organism;

import java.util.List;

import util.comparator.RankComparator;

public class OrganismComparator extends RankComparator<Organism> {

	public OrganismComparator(final List<Organism> orderedOrganisms) {
		super(orderedOrganisms);
	}

}
