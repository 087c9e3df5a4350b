/*
 * Converts between organisms and their platforms, and orders platforms either by one organism's
 * own platform list or by a comparator built from an ordering of organisms.
 */
package util;

import constant.Technology;

import domain.category.comparator.PlatformComparator;
import domain.organism.Organism;
import domain.organism.Platform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class OrganismUtils {

	/**
	 * Platforms are concatenated in organism order; duplicates are kept.
	 */
	public static List<Platform> getPlatforms(List<Organism> organisms) {
		List<Platform> platforms = new ArrayList<>();
		for (Organism organism : organisms) {
			platforms.addAll(organism.getPlatforms());
		}
		return platforms;
	}
	
	/**
	 * Returns distinct organisms, in order of first appearance among the platforms.
	 */
	public static List<Organism> getOrganisms(List<Platform> platforms) {
		Set<Organism> organisms = new LinkedHashSet<>();
		for (Platform platform : platforms) {
			organisms.add(platform.getOrganism());
		}
		return new ArrayList<>(organisms);
	}
	
	public static List<Organism> filterByTechnology(List<Organism> organisms, Technology technology) {
		// Keeps organisms that have at least one platform of the given technology.
		return CollectionUtils.filter(organisms, o -> o.getPlatforms().stream().anyMatch(p -> p.getTechnology() == technology));
	}
	
	/**
	 * The result follows the organism's own platform order; given platforms not in that list are
	 * dropped.
	 */
	public static List<Platform> sortPlatformsForOrganism(Organism organism, Collection<Platform> platforms) {
		List<Platform> sortedPlatforms = new ArrayList<>();
		List<Platform> allPlatformsForOrganism = organism.getPlatforms();
		for (Platform platform : allPlatformsForOrganism) {
			if (platforms.contains(platform)) {
				sortedPlatforms.add(platform);
			}
		}
		return sortedPlatforms;
	}

	/**
	 * Sorts a copy, so the given collection keeps its order; PlatformComparator receives the
	 * organism order.
	 */
	public static List<Platform> sortPlatforms(List<Organism> orderedOrganisms, Collection<Platform> platforms) {
		List<Platform> sortedPlatforms = new ArrayList<>(platforms);
		sortedPlatforms.sort(new PlatformComparator(orderedOrganisms));
		return sortedPlatforms;
	}

}
