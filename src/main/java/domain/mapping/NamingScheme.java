/*
 * Mutable, serializable naming scheme with an id and a caption. Only setCaption trims; the
 * constructor keeps the caption unchanged, and no equals is defined.
 */
package domain.mapping;

import java.io.Serializable;

public class NamingScheme implements Serializable {

	private Integer id;

	private String caption;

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

	public NamingScheme() {

	}

	public NamingScheme(Integer id, String caption) {
		this.id = id;
		this.caption = caption;
	}

}
