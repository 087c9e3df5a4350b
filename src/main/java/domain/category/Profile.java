/*
 * Each constant is built once with a caption, a description phrase, an element class bound to
 * ProfileElement and any number of ontology classes; all four fields are final.
 */
package domain.category;

import constant.OntologyClass;

import domain.category.tree.ComparisonNode;
import domain.category.tree.PropertyNode;
import domain.experiment.Chip;
import domain.factor.Factor;

import java.util.Set;

import util.SetUtils;

/**
 * Profile of a category: its caption, description, element class and the ontologies its elements come from
 */
public enum Profile
{
	  /**
	   * SAMPLE passes no ontology classes, so its set is empty; ANATOMY_NEOPLASM_CELL_LINE and
	   * PERTURBATION each pass three.
	   */
	  SAMPLE("Samples", "samples", Chip.class)
	, ANATOMY("Anatomy", "anatomical parts", Factor.class, OntologyClass.ANATOMY)
	, CELL_TYPE("Cell types", "cell types", Factor.class, OntologyClass.CELL_TYPE)
	, CELL_LINE("Cell Lines", "cell lines", Factor.class, OntologyClass.CELL_LINE)
	, NEOPLASM("Cancer", "cancer categories", Factor.class, OntologyClass.NEOPLASM)
	, ANATOMY_NEOPLASM_CELL_LINE("Anat./Cancer/Cell.", "anat./neopl./cell. categories", Factor.class, OntologyClass.ANATOMY, OntologyClass.CELL_LINE, OntologyClass.NEOPLASM)
	, STIMULUS("Stimulus", "stimuli", Factor.class, OntologyClass.STIMULUS)
	, MUTATION("Genotypes", "genotypes", Factor.class, OntologyClass.MUTATION)
	, PERTURBATION("Perturbations", "perturbations", ComparisonNode.class, OntologyClass.CELL_LINE, OntologyClass.STIMULUS, OntologyClass.MUTATION)
	, PROPERTY_NODE("Parameters", "parameters", PropertyNode.class, OntologyClass.PROPERTY)
	;

	private final String caption;
	private final String categoryDescription;
	/**
	 * Only subtypes of ProfileElement are accepted here, so Chip, Factor, ComparisonNode and
	 * PropertyNode must each implement it for these constants to compile.
	 */
	private final Class<? extends ProfileElement> elementClass;
	private final Set<OntologyClass> ontologyClasses;

	Profile(String caption, String categoryDescription, Class<? extends ProfileElement> elementClass, OntologyClass... ontologyClasses)
	{
		this.caption = caption;
		this.categoryDescription = categoryDescription;
		this.elementClass = elementClass;
		this.ontologyClasses = SetUtils.asLinkedHashSet(ontologyClasses);
	}

	public String getCaption() {
		return caption;
	}

	public String getCategoryDescription() {
		return categoryDescription;
	}

	public Class<? extends ProfileElement> getElementClass() {
		return elementClass;
	}

	/**
	 * Returns the stored set itself rather than a copy, so every caller of one constant shares the
	 * same instance.
	 */
	public Set<OntologyClass> getOntologyClasses()
	{
		return ontologyClasses;
	}

	/**
	 * String conversion shows the caption, such as "Cell Lines", while name() and valueOf still
	 * use the constant name CELL_LINE.
	 */
	@Override
	public String toString()
	{
		return caption;
	}

}
