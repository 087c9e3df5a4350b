/*
 * Serializable value object pairing a chip id with a Chip, with equality defined over both fields
 * so it can act as a hash key or set element.
 */
package domain.experiment;

import java.io.Serializable;
import java.util.Objects;

public class AggregateTO implements Serializable {

	private Integer chipId;

	private Chip biosample;

	public Integer getChipId() {
		return chipId;
	}

	public void setChipId(Integer chipId) {
		this.chipId = chipId;
	}

	public Chip getBiosample() {
		return biosample;
	}

	public void setBiosample(Chip biosample) {
		this.biosample = biosample;
	}

	/**
	 * Hashes the same two fields that equals compares; changing either one while the object sits
	 * in a hash collection leaves it under a stale hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(chipId, biosample);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AggregateTO other = (AggregateTO) obj;
		// Chip equality goes by Chip id only, so two objects holding different Chip instances with
		// the same id and the same chipId are equal.
		return Objects.equals(chipId, other.chipId) && Objects.equals(biosample, other.biosample);
	}

	public AggregateTO() {

	}

	public AggregateTO(Integer chipId, Chip biosample) {
		this.chipId = chipId;
		this.biosample = biosample;
	}

}
