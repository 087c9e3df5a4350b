/*
 * Serializable class with no fields whose toString returns fixed text.
 */
package util.math.statistics;

import java.io.Serializable;

public class ComparisonStatistics implements Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "ComparisonStatistics []";
	}
}
