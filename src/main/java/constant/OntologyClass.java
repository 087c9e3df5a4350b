/*
 * Ten ontology classes, each with a caption, plus a derived external name and its reverse lookup.
 */
package constant;

public enum OntologyClass {
		
	ANATOMY("Anatomical Part"),	
	CELL_TYPE("Cell type"),	
	CELL_LINE("Cell line"),
	NEOPLASM("Neoplasm"),
	
	STIMULUS("Stimulus"),
	MUTATION("Genotype"),
	
	GLOBAL_STUDY_TYPE("Global study type"),
	STUDY_DESIGN("Study design"),
	APPLICATION_AREA("Research Area"),	
		
	PROPERTY("Property"),
	
	;
	
	private final String caption;
	
	OntologyClass(final String caption) {
		this.caption = caption;			
	}

	public String getCaption() {
		return caption;
	}
	
	/**
	 * Lower-cases the constant name in the default locale and drops underscores, e.g.
	 * GLOBAL_STUDY_TYPE becomes globalstudytype; MUTATION gives mutation, not its caption.
	 */
	public String getExternalName() {
		return this.toString().toLowerCase().replace("_", "");
	}
	
	/**
	 * Compares case-sensitively against each derived name; no match throws
	 * IllegalArgumentException.
	 */
	public static OntologyClass valueOfExternalName(final String externalName) {
		for (final OntologyClass ontologyClass : values())
			if (externalName.equals(ontologyClass.getExternalName()))
				return ontologyClass;
		
		throw new IllegalArgumentException("No enum constant for external name '" + externalName + "'");
	}
	
}
