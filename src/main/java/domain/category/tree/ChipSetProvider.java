package domain.category.tree;

import domain.experiment.Chip;
import domain.experiment.Replica;

import gnu.trove.set.hash.TIntHashSet;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.ExperimentUtils;
import util.IdentifiableUtils;

/**
 * Allow to provide instance of correct Chip (filtering by selectedChips) of Replica
 */
public class ChipSetProvider {

    /**
     * Cache keyed by the set of replica ids, so order and duplicate ids in the list hit the same
     * entry.
     */
    private Map<TIntHashSet, Set<Chip>> selectedChipsByReplicaIds;
    private Set<Chip> selectedChips;

    /**
     * selectedChips is kept by reference. Later changes to it do not refresh entries already
     * cached.
     */
    public ChipSetProvider(Set<Chip> selectedChips) {
        this.selectedChips = selectedChips;
        this.selectedChipsByReplicaIds = new HashMap<>();
    }

    /**
     * Returns, for a list of Replicas, the list of corresponding chips, filtered by selectedChips
     */
    public Set<Chip> getSelectedChips(List<Replica> replicas) {
        int[] replicaIds = IdentifiableUtils.extractIdArray(replicas);
        TIntHashSet key = new TIntHashSet(replicaIds);
        Set<Chip> chips = selectedChipsByReplicaIds.get(key);
        if (chips == null) {
            List<Chip> chipsForReplicas = ExperimentUtils.getChipsForReplicas(replicas);
            // NOTE: Use a LinkedHashSet for keeping order and avoid duplicates.
            chips = new LinkedHashSet<>(chipsForReplicas);
            chips.retainAll(selectedChips);
            selectedChipsByReplicaIds.put(key, chips);
        }
        // The cached set itself is returned. Changing it alters the result of later calls for the
        // same replicas.
        return chips;
    }

    public boolean hasSelectedChips() {
        return selectedChips.size() > 0;
    }
}
