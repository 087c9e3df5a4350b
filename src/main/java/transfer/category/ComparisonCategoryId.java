/*
 * Identifies a comparison by its treatment id and control id; equality needs both to match.
 */
package transfer.category;

import java.io.Serializable;

public class ComparisonCategoryId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int treatmentId;
	private final int controlId;

	public ComparisonCategoryId(int treatmentId, int controlId) {
		this.treatmentId = treatmentId;
		this.controlId = controlId;
	}

	public int getTreatmentId() {
		return treatmentId;
	}

	public int getControlId() {
		return controlId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines as 31*(31+controlId)+treatmentId, so treatment 7 with control 3 hashes to 1061,
		// while the swapped pair hashes to 1181.
		result = prime * result + controlId;
		result = prime * result + treatmentId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ComparisonCategoryId other = (ComparisonCategoryId) obj;
		// Order matters: treatment 7 with control 3 is not equal to treatment 3 with control 7.
		if (controlId != other.controlId)
			return false;
		if (treatmentId != other.treatmentId)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ComparisonCategoryId [treatmentId=" + treatmentId + ", controlId=" + controlId + "]";
	}

}
