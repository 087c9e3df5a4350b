/*
 * Holds validation inputs: a category annotation version element and the given ontologies grouped
 * by prefix, with both built once in the constructor and then only read through the getters.
 */
package util.validation;

import domain.category.OntologyElement;
import domain.factor.Ontology;

import java.util.List;
import java.util.Map;

import util.MapUtils;

public class ValidationConfiguration {

	private final OntologyElement<?> categoryAnnotationVersion;
	private final Map<String, List<Ontology>> ontologiesByPrefix;
	
	/**
	 * Constructor.
	 * @param categoryAnnotationVersion
	 * @param ontologies
	 */
	public ValidationConfiguration(OntologyElement<?> categoryAnnotationVersion, List<Ontology> ontologies) {

		this.categoryAnnotationVersion = categoryAnnotationVersion;
		// Ontologies that share a prefix are placed in the same list, so a single prefix can map
		// to several ontologies.
		this.ontologiesByPrefix = MapUtils.createMultiMap(ontologies, Ontology::getPrefix);
	}
	
	/**
	 * Returns the category annotation version.
	 * @return
	 */
	public OntologyElement<?> getCategoryAnnotationVersion() {
		return categoryAnnotationVersion;
	}

	/**
	 * Returns a prefix -> ontology mapping.
	 * @return
	 */
	public Map<String, List<Ontology>> getOntologiesByPrefix() {
		return ontologiesByPrefix;
	}
}
