/*
 * Checks how AggregateUtils maps NGS aggregate chips to biosamples, sums count columns per
 * biosample and normalizes them.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import domain.experiment.AggregateTO;
import domain.experiment.Chip;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import transfer.ChipStatistics;

class AggregateUtilsTest {

	private static Chip chip(int id) {
		return new Chip(id, id, 1, "c" + id, null);
	}

	@Test
	void aggregatesNgsData() {
		Chip b100 = chip(100), b200 = chip(200);
		Map<Integer, List<AggregateTO>> aggregatesByExperimentId = Map.of(
				1, List.of(new AggregateTO(1, b100), new AggregateTO(2, b100), new AggregateTO(1, b100)),
				2, List.of(new AggregateTO(3, b200)));
		// Aggregate 1 is listed twice with the same biosample and gives one entry.
		assertEquals(Map.of(1, 100, 2, 100, 3, 200), AggregateUtils.getBiosampleIdByChipId(aggregatesByExperimentId));
		// Experiment 5 has no aggregates and adds nothing.
		assertEquals(Map.of(3, 200), AggregateUtils.getBiosampleIdByChipId(aggregatesByExperimentId, List.of(2, 5)));
		List<Integer> biosampleIds = AggregateUtils.getBiosampleIds(aggregatesByExperimentId, List.of(1, 2, 3));
		assertEquals(List.of(100, 100, 200), biosampleIds);

		List<Chip> chips = List.of(chip(1), chip(2), chip(3));
		float[][] counts = {{1, 3, 5}, {9, 7, 15}};
		// Columns with the same biosample are summed: 1 + 3 = 4 and 9 + 7 = 16 for biosample 100;
		// a given biosample list sets the column order.
		assertArrayEquals(new float[][] {{4, 5}, {16, 15}}, AggregateUtils.aggregateExpectedCounts(chips, counts, biosampleIds, null));
		assertArrayEquals(new float[][] {{5, 4}, {15, 16}}, AggregateUtils.aggregateExpectedCounts(chips, counts, biosampleIds, List.of(200, 100)));

		List<ChipStatistics> statistics = List.of(new ChipStatistics(1, 10), new ChipStatistics(2, 10), new ChipStatistics(3, 20));
		float[][] tpm = AggregateUtils.aggregateLinearSignalData(chips, statistics, counts, biosampleIds);
		// The expected values equal each summed count over its column total, times one million: 4
		// / (4 + 16) × 1e6 = 2e5.
		assertArrayEquals(new float[][] {{2e5f, 2.5e5f}, {8e5f, 7.5e5f}}, tpm);
	}
}
