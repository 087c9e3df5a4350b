/*
 * Checks log scaling of PlatformStatistics and the data types and value range that the NGS
 * technologies report.
 */
package transfer;

import static org.junit.jupiter.api.Assertions.*;

import constant.DataType;
import constant.Technology;
import java.util.Set;
import org.junit.jupiter.api.Test;

class PlatformStatisticsTest {

	@Test
	void scalesToLogAndNgsDataTypes() {
		PlatformStatistics linear = new PlatformStatistics(9, 1, 3, 7);
		// The first two values stay; the others match log2(1 + x): 3 becomes 2 and 7 becomes 3.
		assertEquals(new PlatformStatistics(9, 1, 2, 3), PlatformStatistics.scale(linear, true));
		// Without log scaling the same object comes back.
		assertSame(linear, PlatformStatistics.scale(linear, false));

		assertEquals(0f, DataType.TPM_LOG.getMinValue());
		// log2(1 + 1e6)
		assertEquals(19.931570f, DataType.TPM_LOG.getMaxValue(), 1e-5f);
		assertEquals(Set.of(DataType.TPM, DataType.TPM_LOG, DataType.EXPECTED_COUNT), Technology.NGS.getDataTypes());
		assertEquals(DataType.TPM_LOG, Technology.NGS_AGGR.getLogDataType());
	}
}
