/*
 * Declares getters and setters for an Integer id, a caption and a hierarchy number, plus a getter
 * only for the element's ontology.
 */
package domain.category;

import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.factor.Ontology;

public interface FactorOrPropertyElement extends IntegerIdentifiable, NaturalKeyIdentifiable {

	@Override
	public Integer getId();

	public void setId(Integer id);

	public String getCaption();

	public void setCaption(String caption);

	public String getHierarchyNbr();

	public void setHierarchyNbr(String hierarchyNbr);

	public Ontology getOntology();

}
