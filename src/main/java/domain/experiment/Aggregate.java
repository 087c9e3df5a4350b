/*
 * Mutable, serializable record pairing an id with one Chip, held as biosample, and one Cell, held
 * as cluster. It overrides neither equals nor hashCode, so instances compare by identity.
 */
package domain.experiment;

import java.io.Serializable;

public class Aggregate implements Serializable {

	private Integer id;

	private Chip biosample;

	private Cell cluster;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Chip getBiosample() {
		return biosample;
	}

	public void setBiosample(Chip biosample) {
		this.biosample = biosample;
	}

	public Cell getCluster() {
		return cluster;
	}

	public void setCluster(Cell cluster) {
		this.cluster = cluster;
	}

	public Aggregate() {

	}

	public Aggregate(Integer id, Chip biosample, Cell cluster) {
		this.id = id;
		this.biosample = biosample;
		this.cluster = cluster;
	}

}
