/*
 * Serializable bean tying a caption, an Organism and a Technology to an integer id. Equality and
 * hash code rest on the id and the runtime class alone, so two platforms with the same id are
 * equal whatever their other fields hold.
 */
package domain.organism;

import constant.Technology;

import domain.Identifiable;
import domain.IntegerIdentifiable;

import java.io.Serializable;

public class Platform implements IntegerIdentifiable, Serializable {

	private Integer id;

	private String caption;

	private Organism organism;

	private Technology technology;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		// Null stays null; any other caption loses surrounding whitespace, so " Main " is stored
		// as "Main".
		this.caption = caption == null ? null : caption.trim();
	}

	public Organism getOrganism() {
		return organism;
	}

	public void setOrganism(Organism organism) {
		this.organism = organism;
	}

	public Technology getTechnology() {
		return technology;
	}

	public void setTechnology(Technology technology) {
		this.technology = technology;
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
		// The cast holds since both objects share a class at this point; two null ids count as
		// equal.
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	public Platform() {

	}

	public Platform(Integer id, String caption, Organism organism, Technology technology) {
		this.id = id;
		// Stores caption as given, without the trim that setCaption applies.
		this.caption = caption;
		this.organism = organism;
		this.technology = technology;
	}

}
