/*
 * Orders FloatMeasureData by value, ascending. Signum keeps fractional differences: 0.3 against
 * 0.1 gives 1, whereas casting the difference 0.2 directly would give 0.
 */
package transfer.measure;

import java.util.Comparator;

public class FloatMeasureDataComparator implements Comparator<FloatMeasureData> {
	@Override
	public int compare(FloatMeasureData o1, FloatMeasureData o2) {
		return (int) Math.signum(o1.getData() - o2.getData());
	}
}
