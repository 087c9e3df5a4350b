/*
 * Carries the statistics result of one comparison together with its treatment and control ids and
 * captions. It has no equals or hashCode, so instances compare by identity.
 */
package transfer.category;

import java.io.Serializable;

import util.math.statistics.ComparisonStatistics;

public class ComparisonCategoryStatistics implements Serializable {

	/**
	 * Fields are set only through the full constructor; there are no setters.
	 */
	private int treatmentId;
	private int controlId;
	private String treatmentCaption;
	private String controlCaption;
	private ComparisonStatistics statistics;

	/**
	 * Leaves both ids at 0 and the captions and statistics null.
	 */
	public ComparisonCategoryStatistics() {
	}

	public ComparisonCategoryStatistics(int treatmentId, int controlId, String treatmentCaption, String controlCaption,
			ComparisonStatistics statistics) {
		this.treatmentId = treatmentId;
		this.controlId = controlId;
		this.treatmentCaption = treatmentCaption;
		this.controlCaption = controlCaption;
		this.statistics = statistics;
	}

	public int getTreatmentId() {
		return treatmentId;
	}

	public int getControlId() {
		return controlId;
	}

	public String getTreatmentCaption() {
		return treatmentCaption;
	}

	public String getControlCaption() {
		return controlCaption;
	}

	public ComparisonStatistics getStatistics() {
		return statistics;
	}

	@Override
	public String toString() {
		return "ComparisonCategoryResult [treatmentId=" + treatmentId + ", controlId=" + controlId
				+ ", treatmentCaption=" + treatmentCaption + ", controlCaption=" + controlCaption + ", statistics="
				+ statistics + "]";
	}

}
