/*
 * Serializable outcome of one test, holding an integer id, a p-value and a minimum FDR value, all
 * fixed at construction.
 */
package util.math;

import java.io.Serializable;

public class TestResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int id;
	private final double pValue;
	private final double minFDR;

	public TestResult(int id, double pValue, double minFDR) {
		this.id = id;
		this.pValue = pValue;
		this.minFDR = minFDR;
	}

	public int getId() {
		return id;
	}

	public double getPValue() {
		return pValue;
	}

	public double getMinFDR() {
		return minFDR;
	}
}
