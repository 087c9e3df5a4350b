/*
 * Orders platforms first by organism, using the organism order given to the constructor. Within
 * one organism, platforms are ordered by their index in that organism's platform list.
 */
package domain.category.comparator;

import domain.organism.Organism;
import domain.organism.Platform;

import java.util.Comparator;
import java.util.List;

public class PlatformComparator implements Comparator<Platform> {

	private OrganismComparator organismComparator;

	public PlatformComparator(final List<Organism> orderedOrganisms) {
		this.organismComparator = new OrganismComparator(orderedOrganisms);
	}

	@Override
	public int compare(final Platform pl1, final Platform pl2) {
		// Organisms are compared here by reference, not by equals.
		if (pl1.getOrganism() != pl2.getOrganism()) {
			return this.organismComparator.compare(pl1.getOrganism(), pl2.getOrganism());
		} else {
			// Same organism
			final Organism o = pl1.getOrganism();
			final List<Platform> platforms = o.getPlatforms();
			// indexOf gives -1 for a platform missing from the list, so such a platform sorts
			// ahead of the listed ones.
			final int rank1 = platforms.indexOf(pl1);
			final int rank2 = platforms.indexOf(pl2);
			return rank1 - rank2;
		}
	}

}
