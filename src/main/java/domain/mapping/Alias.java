/*
 * Mutable, serializable alias pairing a caption with its NamingScheme. The setter trims the
 * caption while the constructor stores it unchanged, and equality is by identity.
 */
package domain.mapping;

import java.io.Serializable;

public class Alias implements Serializable {

	private String caption;

	private NamingScheme namingScheme;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption == null ? null : caption.trim();
	}

	public NamingScheme getNamingScheme() {
		return namingScheme;
	}

	public void setNamingScheme(NamingScheme namingScheme) {
		this.namingScheme = namingScheme;
	}

	public Alias() {

	}

	public Alias(String caption, NamingScheme namingScheme) {
		this.caption = caption;
		this.namingScheme = namingScheme;
	}

}
