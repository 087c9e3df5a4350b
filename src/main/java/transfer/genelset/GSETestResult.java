/*
 * Extends a test result with a triplet of Double overlap values. The id, p-value and minimum FDR
 * pass to the superclass unchanged, and getOverlap returns the triplet as given.
 */
package transfer.genelset;

import util.lang.Triplet;
import util.math.TestResult;

public class GSETestResult extends TestResult {
	private static final long serialVersionUID = 1L;

	private Triplet<Double, Double, Double> overlap;
	
	public GSETestResult(int id, double pValue, double minFDR, Triplet<Double, Double, Double> overlap) {
		super(id, pValue, minFDR);
		this.overlap = overlap;
	}
	
	public Triplet<Double, Double, Double> getOverlap() {
		return overlap;
	}
}
