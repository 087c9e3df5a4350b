/*
 * Serializable bean recording a chip's id, name and change date, filled either through the full
 * constructor or through setters after the no-argument one, with no validation or trimming.
 */
package domain.experiment;

import java.io.Serializable;
import java.util.Date;

public class Duplicate implements Serializable {

	private Integer chipId;

	private Date changeDate;
	
	private String chipName;

	public Integer getChipId() {
		return chipId;
	}

	public void setChipId(Integer chipId) {
		this.chipId = chipId;
	}

	public Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	public String getChipName() {
		return chipName;
	}

	public void setChipName(String chipName) {
		this.chipName = chipName;
	}

	public Duplicate() {

	}

	public Duplicate(Integer chipId, Date changeDate, String chipName) {
		this.chipId = chipId;
		this.changeDate = changeDate;
		this.chipName = chipName;
	}

}
