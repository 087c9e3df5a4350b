/*
 * Mutable, serializable chip record with an id, two numbers, a caption and its owning Replica.
 * Equality and hash code depend only on id, so two chips with the same id are equal whatever their
 * other fields hold, and chips with null ids all equal each other.
 */
package domain.experiment;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.category.ProfileElement;

import java.io.Serializable;

public class Chip implements IntegerIdentifiable, ProfileElement, Serializable {

	private Integer id;

	private Integer nbr;

	private Integer repnbr;

	private String caption;

	private Replica replica;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getNbr() {
		return nbr;
	}

	public void setNbr(Integer nbr) {
		this.nbr = nbr;
	}

	public Integer getRepnbr() {
		return repnbr;
	}

	public void setRepnbr(Integer repnbr) {
		this.repnbr = repnbr;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption == null ? null : caption.trim();
	}

	public Replica getReplica() {
		return replica;
	}

	public void setReplica(Replica replica) {
		this.replica = replica;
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
		// A null id equals only another null id; otherwise Integer.equals compares values, so two
		// separate chips with id 5 are equal.
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

	/**
	 * Returns 0 for a null id, in line with equals; since id is mutable, set it before putting the
	 * chip into a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	public Chip() {

	}

	public Chip(Integer id, Integer nbr, Integer repnbr, String caption, Replica replica) {
		this.id = id;
		this.nbr = nbr;
		this.repnbr = repnbr;
		this.caption = caption;
		this.replica = replica;
	}

}
