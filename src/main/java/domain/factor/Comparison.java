/*
 * Describes a comparison between two replica sets, rs1 and rs2, each with its own replicas and
 * factors, and identified by a pair of integers. Equality and hash code depend only on that id, so
 * two instances with equal ids are equal whatever their lists hold. The first factor in each list
 * is treated as primary and the rest as secondary.
 */
package domain.factor;

import domain.Identifiable;
import domain.IntegerPairIdentifiable;
import domain.experiment.Replica;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import util.lang.Pair;

public class Comparison implements IntegerPairIdentifiable, Serializable {

	private Pair<Integer, Integer> id;
	
	/**
	 * These start empty; the full constructor and the setters replace them with the given lists,
	 * which may be null.
	 */
	private List<Replica> rs1Replicas = new ArrayList<>(0);
	private List<Replica> rs2Replicas = new ArrayList<>(0);
	
	private List<Factor> rs1Factors = new ArrayList<>(0);
	private List<Factor> rs2Factors = new ArrayList<>(0);

	public Comparison() {
		
	}

	public Comparison(Pair<Integer, Integer> id, List<Replica> rs1Replicas, List<Replica> rs2Replicas,
			List<Factor> rs1Factors, List<Factor> rs2Factors) {
		this.id = id;
		this.rs1Replicas = rs1Replicas;
		this.rs2Replicas = rs2Replicas;
		this.rs1Factors = rs1Factors;
		this.rs2Factors = rs2Factors;
	}

	@Override
	public Pair<Integer, Integer> getId() {
		return id;
	}

	public void setId(Pair<Integer, Integer> id) {
		this.id = id;
	}

	public List<Replica> getRs1Replicas() {
		return rs1Replicas;
	}

	public void setRs1Replicas(List<Replica> rs1Replicas) {
		this.rs1Replicas = rs1Replicas;
	}

	public List<Replica> getRs2Replicas() {
		return rs2Replicas;
	}

	public void setRs2Replicas(List<Replica> rs2Replicas) {
		this.rs2Replicas = rs2Replicas;
	}
	
	public void setRs1Factors(List<Factor> rs1Factors) {
		this.rs1Factors = rs1Factors;
	}

	public void setRs2Factors(List<Factor> rs2Factors) {
		this.rs2Factors = rs2Factors;
	}

	public List<Factor> getRs1Factors() {
		return rs1Factors;
	}
	
	public List<Factor> getRs2Factors() {
		return rs2Factors;
	}
	
	/**
	 * Throws when the list is empty.
	 */
	public Factor getRs1PrimaryFactor() {
		return rs1Factors.get(0);
	}
	
	public Factor getRs2PrimaryFactor() {
		return rs2Factors.get(0);
	}
	
	/**
	 * Returns a view of the list from index 1, so changes write through to rs1Factors; an empty
	 * list makes subList throw.
	 */
	public List<Factor> getRs1SecondaryFactors() {
		return rs1Factors.subList(1, rs1Factors.size());
	}
	
	public List<Factor> getRs2SecondaryFactors() {
		return rs2Factors.subList(1, rs2Factors.size());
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
		// Two instances with null ids are equal; the class check guarantees that the cast
		// succeeds.
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}
	
}
