/*
 * Orders replica sets by their sorted replica numbers, compared position by position. The first
 * difference decides, and when one list is a prefix of the other, the shorter list sorts first.
 */
package domain.category.comparator;

import domain.experiment.Replica;

import java.util.Comparator;
import java.util.List;

import util.DataUtils;

public class ReplicaSetComparator implements Comparator<List<Replica>> {

	@Override
	public int compare(final List<Replica> replicaset1, final List<Replica> replicaset2) {

		final List<Integer> nbrs1 = DataUtils.extractField(replicaset1, r -> r.getNbr());
		final List<Integer> nbrs2 = DataUtils.extractField(replicaset2, r -> r.getNbr());
		nbrs1.sort(null);
		nbrs2.sort(null);

		int result = 0;
		int i = 0;
		// e.g. numbers {3, 1} and {1, 2, 5} sort to [1, 3] and [1, 2, 5]; position 0 ties, and
		// position 1 gives 3 - 2 = 1, so the first set sorts after.
		while ((result == 0) && (i < nbrs1.size()) && (i < nbrs2.size())) {
			result = nbrs1.get(i) - nbrs2.get(i);
			++i;
		}

		if (result == 0) {
			result = nbrs1.size() - nbrs2.size();
		}

		return result;
	}

}
