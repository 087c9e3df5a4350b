/*
 * Groups per-chip expression counts into per-biosample columns and scales them to counts per
 * million of each biosample's total. Chip-to-biosample lookup tables are built from aggregate
 * transfer objects. concatExpectedCounts and concatSumOfCount then sum the counts and the count
 * totals over chips that share a biosample. aggregateLinearSignalData or convertToArray lay the
 * summed vectors out as a matrix with one row per measure and one column per biosample. Both
 * summing passes need the chip list, the statistics list and the biosample id list to be
 * index-aligned, one entry per chip, with one count column per chip.
 */
package util;

import domain.experiment.Aggregate;
import domain.experiment.AggregateTO;
import domain.experiment.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import transfer.ChipStatistics;

public class AggregateUtils {
	private static final String CAPTION_DELIMITER = ".";

	/**
	 * Joins the captions with a dot, so biosample "B1" and cluster "C2" give "B1.C2".
	 */
	public static String getAggregateCaption(String biosampleCaption, String clusterCaption) {
		return biosampleCaption + CAPTION_DELIMITER + clusterCaption;
	}

	public static String getAggregateCaption(Aggregate aggregate) {
		return getAggregateCaption(aggregate.getBiosample().getCaption(), aggregate.getCluster().getCaption());
	}

	public static Map<Integer, Integer> getBiosampleIdByChipId(Map<Integer, List<AggregateTO>> aggregatesByExperimentId) {
		return getBiosampleIdByChipId(MapUtils.getMultiMapValues(aggregatesByExperimentId));
	}

	/**
	 * Builds the chip-to-biosample map over every experiment, then reads the entries for chipIds
	 * through MapUtils.getMapValues.
	 */
	public static List<Integer> getBiosampleIds(Map<Integer, List<AggregateTO>> aggregatesByExperimentId, Collection<Integer> chipIds) {
		Map<Integer, Integer> map = getBiosampleIdByChipId(MapUtils.getMultiMapValues(aggregatesByExperimentId));
		return MapUtils.getMapValues(map, chipIds);
	}

	public static Map<Integer, Integer> getBiosampleIdByChipId(Map<Integer, List<AggregateTO>> aggregatesByExperimentId, Collection<Integer> experimentIds) {
		return getBiosampleIdByChipId(MapUtils.getMultiMapValues(aggregatesByExperimentId, experimentIds));
	}

	/**
	 * Copying into a HashSet removes aggregates that are equal under AggregateTO's equals, so an
	 * aggregate listed under several experiments is mapped once.
	 */
	public static Map<Integer, Integer> getBiosampleIdByChipId(List<AggregateTO> aggregates) {
		Set<AggregateTO> aggregatesUnique = new HashSet<AggregateTO>(aggregates);
		return MapUtils.createMap(aggregatesUnique, a -> a.getChipId(), a -> a.getBiosample().getId());
	}

	/**
	 * Returns a counts-per-million matrix with one row per measure and one column per distinct
	 * biosample id, in ascending id order. biosampleIds gives the biosample of the chip at the
	 * same index, so chips that share a biosample are summed before scaling.
	 */
	public static float[][] aggregateLinearSignalData(List<Chip> chips, List<ChipStatistics> chipsStatistics, float[][] expectedCounts,
		List<Integer> biosampleIds) {
		// expectedCounts must be measures-by-chips, and chips and chipsStatistics must list the
		// same ids in the same order because they are matched by position; these checks run only
		// with assertions enabled.
		assert expectedCounts[0].length == chips.size();
		assert IdentifiableUtils.extractIdList(chips).equals(IdentifiableUtils.extractIdList(chipsStatistics));

		// Aggregate sums of counts
		Map<Integer, Float> aggrSumOfCountsbyBiosampleId = concatSumOfCount(chipsStatistics, biosampleIds);

		// Aggregate signal data
		Map<Integer, float[]> aggrCountsByBiosampleId = concatExpectedCounts(chips, expectedCounts, biosampleIds);

		// Convert signal data to array
		List<Integer> sortedIds = new ArrayList<>(aggrCountsByBiosampleId.keySet());
		// HashMap key order is unspecified, so sorting fixes the column order; a null comparator
		// sorts the Integers in natural order.
		sortedIds.sort(null);
		float[][] aggregatedSignalData = aggregateLinearSignalData(aggrCountsByBiosampleId, aggrSumOfCountsbyBiosampleId, sortedIds);

		return aggregatedSignalData;
	}

	/**
	 * Divides each biosample's summed counts by its summed total and multiplies by one million:
	 * counts {2, 8} with total 10 give a factor of 100000 and the column {200000, 800000}. Column
	 * i belongs to outputIds.get(i), and a null outputBiosampleIds means every id, sorted
	 * ascending.
	 */
	public static float[][] aggregateLinearSignalData(Map<Integer, float[]> aggrCountsByBiosampleId, Map<Integer, Float> aggrSumOfCountsbyBiosampleId,
		List<Integer> outputBiosampleIds) {
		assert aggrSumOfCountsbyBiosampleId.keySet().equals(aggrCountsByBiosampleId.keySet());
		List<Integer> outputIds = verifyOutputIds(outputBiosampleIds, aggrCountsByBiosampleId.keySet());
		// All vectors are expected to have the same length, so the row count is taken from any one
		// of them.
		int numMeasures = aggrCountsByBiosampleId.get(CollectionUtils.getArbitraryElement(outputIds)).length;
		float[][] aggregatedSignalData = new float[numMeasures][outputIds.size()];

		int i = 0;
		for (Integer biosampleId : outputIds) {
			// A total of zero gives an infinite factor under float division, so the column holds
			// Infinity or NaN rather than raising an exception.
			float factor = 1e6f / aggrSumOfCountsbyBiosampleId.get(biosampleId);
			float[] aggregatedTPM = ArrayUtils.scale(aggrCountsByBiosampleId.get(biosampleId), factor);

			// Each vector belongs to one biosample, but the matrix is stored measure-major, so the
			// vector fills a column.
			for (int j = 0; j < numMeasures; j++) {
				aggregatedSignalData[j][i] = aggregatedTPM[j];
			}
			i++;
		}
		return aggregatedSignalData;
	}

	/**
	 * Sums the columns of expectedCounts per biosample: with biosampleIds [5, 7, 5], chips 0 and 2
	 * add into the vector for 5 and chip 1 fills the vector for 7. The returned vectors are
	 * indexed by measure.
	 */
	public static Map<Integer, float[]> concatExpectedCounts(List<Chip> chips, float[][] expectedCounts, List<Integer> biosampleIds) {
		assert expectedCounts[0].length == chips.size();
		assert chips.size() == biosampleIds.size();

		int numMeasures = expectedCounts.length;
		int numChips = chips.size();
		Map<Integer, float[]> concatCountsByBiosampleId = new HashMap<>();
		// A zeroed vector is created in advance for every distinct id, so the loop below can add
		// in place without null checks.
		MapUtils.completeMap(concatCountsByBiosampleId, biosampleIds, () -> new float[numMeasures]);

		for (int j = 0; j < numMeasures; j++) { // measures
			for (int i = 0; i < numChips; i++) { // chips
				Integer biosampleId = biosampleIds.get(i);
				float[] aggregatedCounts = concatCountsByBiosampleId.get(biosampleId);
				aggregatedCounts[j] += expectedCounts[j][i];
			}
		}
		return concatCountsByBiosampleId;
	}

	/**
	 * Sums the counts like aggregateLinearSignalData but does not scale them to per million, and
	 * orders the columns by outputBiosampleIds.
	 */
	public static float[][] aggregateExpectedCounts(List<Chip> chips, float[][] expectedCounts, List<Integer> biosampleIds, List<Integer> outputBiosampleIds) {
		Map<Integer, float[]> aggrCountsByBiosampleId = concatExpectedCounts(chips, expectedCounts, biosampleIds);
		List<Integer> outputIds = verifyOutputIds(outputBiosampleIds, aggrCountsByBiosampleId.keySet());
		return convertToArray(aggrCountsByBiosampleId, outputIds);
	}

	/**
	 * outputIds is resolved here as well, so a list that a caller has already resolved passes
	 * through unchanged.
	 */
	public static float[][] convertToArray(Map<Integer, float[]> signalByBiosampleId, List<Integer> outputBiosampleIds) {
		List<Integer> outputIds = verifyOutputIds(outputBiosampleIds, signalByBiosampleId.keySet());
		int numMeasures = signalByBiosampleId.get(CollectionUtils.getArbitraryElement(outputIds)).length;
		float[][] result = new float[numMeasures][outputIds.size()];

		int i = 0;
		for (Integer biosampleId : outputIds) {
			float[] aggregatedCounts  = signalByBiosampleId.get(biosampleId);

			for (int j = 0; j < numMeasures; j++) {
				result[j][i] = aggregatedCounts[j];
			}
			i++;
		}
		return result;
	}

	/**
	 * Adds each chip's sum of counts into the entry for its biosample, pairing statistics and
	 * biosample ids by index.
	 */
	public static Map<Integer, Float> concatSumOfCount(List<ChipStatistics> chipsStatistics, List<Integer> biosampleIds) {
		assert chipsStatistics.size() == biosampleIds.size();

		int numChips = chipsStatistics.size();
		Map<Integer, Float> aggrSumOfCountsbyBiosampleId = new HashMap<>();
		MapUtils.completeMap(aggrSumOfCountsbyBiosampleId, biosampleIds, () -> 0f);

		for (int i = 0; i < numChips; i++) {
			ChipStatistics cs = chipsStatistics.get(i);
			Integer biosampleId = biosampleIds.get(i);
			aggrSumOfCountsbyBiosampleId.merge(biosampleId, cs.getSumOfCount(), Float::sum);
		}
		return aggrSumOfCountsbyBiosampleId;
	}

	/**
	 * A list that is provided is used as given, order and duplicates included, after asserting
	 * that every id is known; null stands for every known id in ascending order.
	 */
	private static List<Integer> verifyOutputIds(List<Integer> providedIds, Set<Integer> validIds) {
		List<Integer> outputIds;

		if (providedIds != null) {
			assert validIds.containsAll(providedIds);
			outputIds = providedIds;
		} else {
			outputIds = new ArrayList<>(validIds);
			outputIds.sort(null);
		}

		return outputIds;
	}
}
