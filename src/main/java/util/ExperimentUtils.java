/*
 * Walks the experiment, replica and chip hierarchy in both directions. Downward methods
 * concatenate the child lists in input order and keep duplicates when an experiment or replica
 * appears twice. Upward methods collect the parents in a LinkedHashSet, so each parent appears
 * once, in the order it was first reached, using the parents' equals.
 */
package util;

import domain.experiment.Chip;
import domain.experiment.Experiment;
import domain.experiment.Replica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ExperimentUtils {

	/*
	 * Get replicas (similar to getChipsForExperiment) 
	 */

	public static List<Replica> getReplicasForExperiment(Experiment experiment) {
		// Arrays.asList wraps the single experiment so that the list version does the work.
		return getReplicasForExperiments(Arrays.asList(experiment));
	}

	public static List<Replica> getReplicasForExperiments(List<Experiment> experiments) {
		List<Replica> replicas = new ArrayList<Replica>();
		for (Experiment experiment : experiments) {
			replicas.addAll(experiment.getReplicas());
		}
		return replicas;
	}

	/*
	 * Get chips
	 */

	public static List<Chip> getChipsForExperiment(Experiment experiment) {
		return getChipsForExperiments(Arrays.asList(experiment));
	}

	public static List<Chip> getChipsForExperiments(List<Experiment> experiments) {
		List<Chip> chips = new ArrayList<Chip>();
		for (Experiment experiment : experiments) {
			for (Replica replica : experiment.getReplicas()) {
				chips.addAll(replica.getChips());
			}
		}
		return chips;
	}

	public static int getChipCount(Experiment experiment) {
		return getChipCount(Arrays.asList(experiment));
	}

	/**
	 * Counts the chips without building a list; the total equals the size of
	 * getChipsForExperiments for the same experiments.
	 */
	public static int getChipCount(List<Experiment> experiments) {
		int count = 0;
		for (Experiment experiment : experiments) {
			for (Replica replica : experiment.getReplicas()) {
				count += replica.getChips().size();
			}
		}
		return count;
	}

	/*
	 * Get object lists from other object lists
	 */

	public static List<Chip> getChipsForReplicas(List<Replica> replicas) {
		List<Chip> chips = new ArrayList<Chip>();
		for (Replica replica : replicas) {
			chips.addAll(replica.getChips());
		}
		return chips;
	}

	/**
	 * Chips from the same replica yield that replica only once, placed where the first such chip
	 * appears.
	 */
	public static List<Replica> getReplicasForChips(List<Chip> chips) {
		Set<Replica> replicas = new LinkedHashSet<Replica>();
		for (Chip chip : chips) {
			replicas.add(chip.getReplica());
		}
		return new ArrayList<Replica>(replicas);
	}

	/**
	 * Goes through each chip's replica to reach its experiment.
	 */
	public static List<Experiment> getExperimentsForChips(Collection<Chip> chips) {
		Set<Experiment> experiments = new LinkedHashSet<Experiment>();
		for (Chip chip : chips) {
			experiments.add(chip.getReplica().getExperiment());
		}
		return new ArrayList<Experiment>(experiments);
	}

	public static List<Experiment> getExperimentsForReplicas(Collection<Replica> replicas) {
		Set<Experiment> experiments = new LinkedHashSet<Experiment>();
		for (Replica replica : replicas) {
			experiments.add(replica.getExperiment());
		}
		return new ArrayList<Experiment>(experiments);
	}
}
