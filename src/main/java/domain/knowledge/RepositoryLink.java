/*
 * Mutable, serializable link to a Repository, holding a LinkType, a code, a link string and notes.
 * The string setters trim and keep null while the constructor stores values unchanged, and
 * equality is by identity since equals is not overridden.
 */
package domain.knowledge;

import constant.LinkType;

import java.io.Serializable;

public class RepositoryLink implements Serializable {

	private LinkType linkType;

	/**
	 * Held by reference, so the Repository object is shared, not copied.
	 */
	private Repository repository;

	private String code;

	private String link;

	private String notes;

	public LinkType getLinkType() {
		return linkType;
	}

	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
	}

	public Repository getRepository() {
		return repository;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code == null ? null : code.trim();
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link == null ? null : link.trim();
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes == null ? null : notes.trim();
	}

	public RepositoryLink() {

	}

	public RepositoryLink(LinkType linkType, Repository repository, String code, String link, String notes) {
		this.linkType = linkType;
		this.repository = repository;
		this.code = code;
		this.link = link;
		this.notes = notes;
	}

}
