/*
 * Mutable, serializable replica linking an Experiment to its list of Chips, with an integer id and
 * a number. Equality and hash code use only the id, so replicas with null ids all compare equal.
 */
package domain.experiment;

import domain.Identifiable;
import domain.IntegerIdentifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Replica implements IntegerIdentifiable, Serializable {

	private Integer id;

	private Integer nbr;

	/**
	 * Starts empty and no constructor touches it; setChips replaces the list reference rather than
	 * copying it.
	 */
	private List<Chip> chips = new ArrayList<>(0);

	private Experiment experiment;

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

	public List<Chip> getChips() {
		return chips;
	}

	public void setChips(List<Chip> chips) {
		this.chips = chips;
	}

	public Experiment getExperiment() {
		return experiment;
	}

	public void setExperiment(Experiment experiment) {
		this.experiment = experiment;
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

	public Replica() {

	}

	/**
	 * Sets only this side of the link; neither the experiment's replica list nor the chips'
	 * replica fields are updated here.
	 */
	public Replica(Integer id, Integer nbr, Experiment experiment) {
		this.id = id;
		this.nbr = nbr;
		this.experiment = experiment;
	}

}
