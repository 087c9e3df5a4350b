/*
 * Carries a comparison as plain ids: the pair id plus replica and factor ids for the two sides rs1
 * and rs2, as Comparison does with object references. Equality and hash code use only the id, by
 * the same rule as Comparison.
 */
package domain.factor;

import domain.Identifiable;
import domain.IntegerPairIdentifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.lang.Pair;

public class ComparisonTO implements IntegerPairIdentifiable, Serializable {

	private Pair<Integer, Integer> id;
	
	/**
	 * These default to empty lists; the setters may replace them with any list, including null.
	 */
	private List<Integer> rs1ReplicaIds = new ArrayList<>(0);
	private List<Integer> rs2ReplicaIds = new ArrayList<>(0);
	
	private List<Integer> rs1FactorIds = new ArrayList<>(0);
	private List<Integer> rs2FactorIds = new ArrayList<>(0);

	@Override
	public Pair<Integer, Integer> getId() {
		return id;
	}

	public void setId(Pair<Integer, Integer> id) {
		this.id = id;
	}

	public List<Integer> getRs1ReplicaIds() {
		return rs1ReplicaIds;
	}

	public void setRs1ReplicaIds(List<Integer> rs1ReplicaIds) {
		this.rs1ReplicaIds = rs1ReplicaIds;
	}

	public List<Integer> getRs2ReplicaIds() {
		return rs2ReplicaIds;
	}

	public void setRs2ReplicaIds(List<Integer> rs2ReplicaIds) {
		this.rs2ReplicaIds = rs2ReplicaIds;
	}

	public List<Integer> getRs1FactorIds() {
		return rs1FactorIds;
	}

	public void setRs1FactorIds(List<Integer> rs1FactorIds) {
		this.rs1FactorIds = rs1FactorIds;
	}

	public List<Integer> getRs2FactorIds() {
		return rs2FactorIds;
	}

	public void setRs2FactorIds(List<Integer> rs2FactorIds) {
		this.rs2FactorIds = rs2FactorIds;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if (that == null) {
			return false;
		}
		if (this.getClass() != that.getClass()) {
			return false;
		}
		Identifiable other = (Identifiable) that;
		// Null ids compare equal to each other, and hashCode returns 0 for them, so the two
		// methods stay consistent.
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

}
