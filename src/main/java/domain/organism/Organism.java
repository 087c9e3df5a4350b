/*
 * Mutable, serializable organism with an integer id, a caption, a short caption, a string natural
 * key and a list of Platforms. Equality and hash code use only the integer id, not the natural
 * key, so two organisms that share a natural key but have different ids are unequal.
 */
package domain.organism;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Organism implements IntegerIdentifiable, NaturalKeyIdentifiable, Serializable {

	private Integer id;

	private String caption;

	private String shortCaption;

	private String naturalKey;

	/**
	 * Starts empty and no constructor sets it; getPlatforms returns the live list, so callers add
	 * platforms to it directly.
	 */
	private List<Platform> platforms = new ArrayList<>(0);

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
		this.caption = caption == null ? null : caption.trim();
	}

	public String getShortCaption() {
		return shortCaption;
	}

	public void setShortCaption(String shortCaption) {
		this.shortCaption = shortCaption == null ? null : shortCaption.trim();
	}

	@Override
	public String getNaturalKey() {
		return naturalKey;
	}

	public void setNaturalKey(String naturalKey) {
		this.naturalKey = naturalKey == null ? null : naturalKey.trim();
	}

	public List<Platform> getPlatforms() {
		return platforms;
	}

	public void setPlatforms(List<Platform> platforms) {
		this.platforms = platforms;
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

	/**
	 * Returns 0 for a null id, in line with equals treating all null-id organisms as equal.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	public Organism() {

	}

	/**
	 * Strings are stored as given; only the setters trim, so a natural key passed here with spaces
	 * keeps them.
	 */
	public Organism(Integer id, String caption, String shortCaption, String naturalKey) {
		this.id = id;
		this.caption = caption;
		this.shortCaption = shortCaption;
		this.naturalKey = naturalKey;
	}

}
