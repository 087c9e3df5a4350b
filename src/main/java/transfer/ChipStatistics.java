/*
 * Immutable, serializable pair of a chip id and a float sum of counts. getId returns the chip id,
 * so these objects work with IntegerIdentifiable helpers such as IdentifiableUtils.
 */
package transfer;

import domain.IntegerIdentifiable;

import java.io.Serializable;

public class ChipStatistics implements IntegerIdentifiable, Serializable {

	private static final long serialVersionUID = 1L;

	private final Integer chipId;
	private final float sumOfCount;

	public ChipStatistics(Integer chipId, float sumOfCount) {
		this.chipId = chipId;
		this.sumOfCount = sumOfCount;
	}

	@Override
	public Integer getId() {
		return chipId;
	}

	public float getSumOfCount() {
		return sumOfCount;
	}

	@Override
	public String toString() {
		return "ChipStatistics [chipId=" + chipId + ", sumOfCount=" + sumOfCount + "]";
	}
}
