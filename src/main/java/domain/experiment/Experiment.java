/*
 * Mutable, serializable experiment with an integer id, a string number that also serves as its
 * natural key, and lists of Replicas and RepositoryLinks. Equality and hash code use only the id;
 * the natural key plays no part in either.
 */
package domain.experiment;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.knowledge.RepositoryLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Experiment implements IntegerIdentifiable, NaturalKeyIdentifiable, Serializable {

	private Integer id;

	private String nbr;

	/**
	 * Both lists start empty and are handed out and replaced by reference, so callers change this
	 * object's lists directly.
	 */
	private List<Replica> replicas = new ArrayList<>(0);

	private List<RepositoryLink> repositoryLinks = new ArrayList<>(0);

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNbr() {
		return nbr;
	}

	public void setNbr(String nbr) {
		this.nbr = nbr == null ? null : nbr.trim();
	}

	public List<Replica> getReplicas() {
		return replicas;
	}

	public void setReplicas(List<Replica> replicas) {
		this.replicas = replicas;
	}

	public List<RepositoryLink> getRepositoryLinks() {
		return repositoryLinks;
	}

	public void setRepositoryLinks(List<RepositoryLink> repositoryLinks) {
		this.repositoryLinks = repositoryLinks;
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

	public Experiment() {

	}

	/**
	 * Stores nbr as given; only setNbr trims, so getNaturalKey keeps any surrounding spaces passed
	 * here.
	 */
	public Experiment(Integer id, String nbr) {
		this.id = id;
		this.nbr = nbr;
	}

	@Override
	public String getNaturalKey() {
		return nbr;
	}

}
