/*
 * Serializable summary of one experiment, identified both by an integer id and by nbr, which
 * getNaturalKey returns. The seven-argument constructor sets the fields, and only the repository
 * links have a setter. Equality and the hash code depend on the id alone, so two summaries with
 * the same id count as equal even if their other fields differ.
 */
package transfer;

import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.knowledge.RepositoryLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExperimentSummary implements IntegerIdentifiable, NaturalKeyIdentifiable, Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nbr;
	private String experimenter;
	private Integer platformId;
	private String caption;
	private int numChips;
	private boolean hasSignal;
	/**
	 * Starts as an empty list rather than null, so callers can iterate before setRepositoryLinks
	 * runs; the setter keeps the reference it is given.
	 */
	private List<RepositoryLink> repositoryLinks = new ArrayList<RepositoryLink>(0);
	
	public ExperimentSummary() {
	}

	/**
	 * The signal argument fills hasSignal, which the hasSignal() getter returns.
	 */
	public ExperimentSummary(Integer id, String nbr, 
			String experimenter, Integer platformId, String caption, 
			int numChips, boolean signal) {
		this.id = id;
		this.nbr = nbr;
		this.experimenter = experimenter;
		this.platformId = platformId;
		this.caption = caption;
		this.numChips = numChips;
		this.hasSignal = signal;
	}
	
	public Integer getId() {
		return id;
	}

	public String getNbr() {
		return nbr;
	}

	public String getExperimenter() {
		return experimenter;
	}

	public Integer getPlatformId() {
		return platformId;
	}

	public String getCaption() {
		return caption;
	}
	
	public int getNumChips() {
		return numChips;
	}

	public boolean hasSignal() {
		return hasSignal;
	}

	@Override
	public String getNaturalKey() {
		return nbr;
	}

	public List<RepositoryLink> getRepositoryLinks() {
		return repositoryLinks;
	}

	public void setRepositoryLinks(List<RepositoryLink> repositoryLinks) {
		this.repositoryLinks = repositoryLinks;
	}

	/**
	 * Two summaries that both have a null id are equal. A subclass instance never equals this
	 * class, because the classes must match exactly.
	 */
	public boolean equals(Object that) {
		if (this == that) { return true; }
		if (that == null) { return false; }
		if (this.getClass() != that.getClass()) { return false; }
		ExperimentSummary other = (ExperimentSummary) that;
		return this.getId() == null ? other.getId() == null : 
			this.getId().equals(other.getId());
	}

	/**
	 * Agrees with equals: a null id hashes to 0, any other id to the Integer's own hash.
	 */
	public int hashCode() { 
		return (getId() == null) ? 0 : getId().hashCode(); 
	}
	
}
