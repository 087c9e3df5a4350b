/*
 * Mutable, serializable repository description keyed by a string natural key, with a rank, a
 * caption, and a code pattern paired with a replacement string. Every string setter trims and
 * keeps null, while the constructor stores values as given; equals is not overridden, so instances
 * compare by identity.
 */
package domain.knowledge;

import domain.NaturalKeyIdentifiable;

import java.io.Serializable;

public class Repository implements NaturalKeyIdentifiable, Serializable {

	private String naturalKey;

	private Integer rank;

	private String caption;

	/**
	 * Held as plain strings; nothing in this class compiles or applies the pattern.
	 */
	private String codePattern;

	private String codeReplace;

	@Override
	public String getNaturalKey() {
		return naturalKey;
	}

	public void setNaturalKey(String naturalKey) {
		this.naturalKey = naturalKey == null ? null : naturalKey.trim();
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption == null ? null : caption.trim();
	}

	public String getCodePattern() {
		return codePattern;
	}

	public void setCodePattern(String codePattern) {
		this.codePattern = codePattern == null ? null : codePattern.trim();
	}

	public String getCodeReplace() {
		return codeReplace;
	}

	public void setCodeReplace(String codeReplace) {
		this.codeReplace = codeReplace == null ? null : codeReplace.trim();
	}

	public Repository() {

	}

	public Repository(String naturalKey, Integer rank, String caption, String codePattern, String codeReplace) {
		this.naturalKey = naturalKey;
		this.rank = rank;
		this.caption = caption;
		this.codePattern = codePattern;
		this.codeReplace = codeReplace;
	}

}
