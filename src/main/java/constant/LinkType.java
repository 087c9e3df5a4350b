/*
 * Maps three link kinds to an external name and a repository flag, with a reverse lookup by
 * external name.
 */
package constant;

public enum LinkType {
	
	REPOSITORY_PRIMARY("primary", true),
	REPOSITORY_SECONDARY("secondary", true),
	PUBLICATION("publication", false),
	;
	
	private final String externalName;
	private final boolean isRepository;
	
	LinkType(final String caption, final boolean isRepository) {
		this.externalName = caption;
		this.isRepository = isRepository;
	}	
		
	public String getExternalName() {
		return this.externalName;
	}
	
	public boolean isRepository() {
		return this.isRepository;
	}
	
	/**
	 * Exact, case-sensitive match over values(); an unknown name throws IllegalArgumentException
	 * and a null name throws NullPointerException.
	 */
	public static LinkType valueOfExternalName(final String externalName) {
		for (final LinkType linkType : values())
			if (externalName.equals(linkType.getExternalName()))
				return linkType;
		
		throw new IllegalArgumentException("No enum constant of RepositoryLinkType for external name '" 
							+ externalName + "'");
	}

}
