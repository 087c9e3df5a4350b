/*
 * Mutable, serializable entity with an integer id, an organism id and an Organism object. Equality
 * and hash code use only the id, so two instances with null ids are equal.
 */
package domain.mapping;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.organism.Organism;

import java.io.Serializable;

public class Genel implements IntegerIdentifiable, Serializable {

	private Integer id;

	/**
	 * Held separately from the Organism object, and nothing here keeps the two in step, so this
	 * value can differ from organism.getId().
	 */
	private Integer organismId;

	private Organism organism;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrganismId() {
		return organismId;
	}

	public void setOrganismId(Integer organismId) {
		this.organismId = organismId;
	}

	public Organism getOrganism() {
		return organism;
	}

	public void setOrganism(Organism organism) {
		this.organism = organism;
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
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	public Genel() {

	}

	public Genel(Integer id, Integer organismId, Organism organism) {
		this.id = id;
		this.organismId = organismId;
		this.organism = organism;
	}

}
