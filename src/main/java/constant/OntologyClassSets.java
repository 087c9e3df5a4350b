/*
 * Defines EnumSets of ontology classes at class load, some derived from others, and a name-joining
 * helper.
 */
package constant;

import java.util.EnumSet;
import java.util.List;

import util.DataUtils;

public class OntologyClassSets {
	
	public static final EnumSet<OntologyClass> EXPERIMENT_ONTOLOGIES = EnumSet.of(
		OntologyClass.GLOBAL_STUDY_TYPE, OntologyClass.STUDY_DESIGN, OntologyClass.APPLICATION_AREA
	);
	
	/**
	 * Complement of the three experiment classes, so it holds the other seven, and any new
	 * constant joins it by default.
	 */
	public static final EnumSet<OntologyClass> ORGANISM_ONTOLOGIES = EnumSet.complementOf(EXPERIMENT_ONTOLOGIES);

	public static final EnumSet<OntologyClass> MAIN_ONTOLOGIES = EnumSet.of(
		OntologyClass.ANATOMY, OntologyClass.CELL_TYPE, OntologyClass.CELL_LINE, OntologyClass.NEOPLASM, 
		OntologyClass.STIMULUS, OntologyClass.MUTATION
	);
	
	public static final EnumSet<OntologyClass> BIOSAMPLE_ONTOLOGIES = EnumSet.of(
		OntologyClass.STIMULUS, OntologyClass.MUTATION, OntologyClass.PROPERTY
	);
	
	public static final EnumSet<OntologyClass> CLUSTER_ONTOLOGIES = EnumSet.of(
		OntologyClass.CELL_TYPE, OntologyClass.PROPERTY
	);

	public static final EnumSet<OntologyClass> TISSUE_ONTOLOGIES = EnumSet.of(
		OntologyClass.ANATOMY, OntologyClass.CELL_LINE, OntologyClass.NEOPLASM
	);

	/**
	 * A copy, so the static block can add the tissue classes without changing CLUSTER_ONTOLOGIES;
	 * TISSUE_ONTOLOGIES is already set because static initialisers run in textual order.
	 */
	public static final EnumSet<OntologyClass> CLUSTER_EXPORT_ONTOLOGIES = EnumSet.copyOf(CLUSTER_ONTOLOGIES);
	static { CLUSTER_EXPORT_ONTOLOGIES.addAll(TISSUE_ONTOLOGIES); }
	
	/**
	 * Same object as MAIN_ONTOLOGIES, as the next set is with TISSUE_ONTOLOGIES, so changing
	 * either name's set changes both.
	 */
	public static final EnumSet<OntologyClass> COMPARISON_CLASSES = MAIN_ONTOLOGIES;
	
	public static final EnumSet<OntologyClass> REQUIRED_CELL_TYPE_ONTOLOGIES = TISSUE_ONTOLOGIES;


	public static String getOntologyClassNames(final EnumSet<OntologyClass> ontologyClasses) {
		final List<String> names = DataUtils.extractField(ontologyClasses, OntologyClass::getExternalName);
		return String.join(", ", names);
	}
	
}
