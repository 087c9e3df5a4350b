/*
 * Checks the helpers that move between organisms and platforms, between experiments, replicas and
 * chips, and the owner filter. Where parents are derived from children, the distinct parents come
 * back in the order their first child appears. Platform sorting follows the given organism order
 * and then each organism's own platform list.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import constant.Technology;
import domain.OwnedObject;
import domain.experiment.Chip;
import domain.experiment.Experiment;
import domain.experiment.Replica;
import domain.organism.Organism;
import domain.organism.Platform;
import java.util.List;
import org.junit.jupiter.api.Test;

class OrganismUtilsTest {

	/**
	 * Minimal OwnedObject whose only data is the owner name.
	 */
	record Owned(String owner) implements OwnedObject {
		public String getOwner() { return owner; }
	}

	@Test
	void organismsAndPlatforms() {
		Organism a = new Organism(1, "A", "A", "a"), b = new Organism(2, "B", "B", "b");
		Platform p11 = new Platform(11, "p11", a, Technology.MICROARRAY), p12 = new Platform(12, "p12", a, Technology.MICROARRAY);
		Platform p21 = new Platform(21, "p21", b, Technology.NGS);
		a.setPlatforms(List.of(p11, p12));
		b.setPlatforms(List.of(p21));
		assertEquals(List.of(p21, p11, p12), OrganismUtils.getPlatforms(List.of(b, a)));
		assertEquals(List.of(a, b), OrganismUtils.getOrganisms(List.of(p12, p21, p11)));
		// An organism is kept when one of its platforms uses the given technology.
		assertEquals(List.of(b), OrganismUtils.filterByTechnology(List.of(a, b), Technology.NGS));
		assertEquals(List.of(p21, p11, p12), OrganismUtils.sortPlatforms(List.of(b, a), List.of(p12, p11, p21)));
		// Only the organism's own platforms are kept, in the order of its platform list; p21 is
		// dropped.
		assertEquals(List.of(p11, p12), OrganismUtils.sortPlatformsForOrganism(a, List.of(p12, p21, p11)));
	}

	@Test
	void experimentsAndOwners() {
		Experiment e1 = new Experiment(1, "E1"), e2 = new Experiment(2, "E2");
		Replica r1 = new Replica(1, 1, e1), r2 = new Replica(2, 2, e1), r3 = new Replica(3, 1, e2);
		// c1 and c2 belong to r1, c3 to r2, and c4 to r3 of the second experiment.
		Chip c1 = new Chip(1, 1, 1, "c1", r1), c2 = new Chip(2, 2, 1, "c2", r1), c3 = new Chip(3, 3, 2, "c3", r2), c4 = new Chip(4, 1, 1, "c4", r3);
		e1.setReplicas(List.of(r1, r2));
		e2.setReplicas(List.of(r3));
		r1.setChips(List.of(c1, c2));
		r2.setChips(List.of(c3));
		r3.setChips(List.of(c4));
		assertEquals(List.of(r1, r2, r3), ExperimentUtils.getReplicasForExperiments(List.of(e1, e2)));
		assertEquals(List.of(c1, c2, c3), ExperimentUtils.getChipsForExperiment(e1));
		// The count covers every replica of every experiment: 3 chips in e1 plus 1 in e2.
		assertEquals(4, ExperimentUtils.getChipCount(List.of(e1, e2)));
		assertEquals(List.of(c3, c4), ExperimentUtils.getChipsForReplicas(List.of(r2, r3)));
		// c3 comes first, so its replica r2 leads.
		assertEquals(List.of(r2, r1), ExperimentUtils.getReplicasForChips(List.of(c3, c1, c2)));
		assertEquals(List.of(e2, e1), ExperimentUtils.getExperimentsForChips(List.of(c4, c1, c3)));
		assertEquals(List.of(e1, e2), ExperimentUtils.getExperimentsForReplicas(List.of(r2, r3, r1)));
		Owned x = new Owned("x"), y = new Owned("y"), x2 = new Owned("x");
		// Every object with a matching owner is kept, in input order.
		assertEquals(List.of(x, x2), OwnerUtils.filterByOwner(List.of(x, y, x2), "x"));
	}
}
