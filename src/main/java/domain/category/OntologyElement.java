/*
 * Declares a serializable tree-node contract for an ontology element, with a getter and setter for
 * each attribute: identity, organism, ontology, captions, hierarchy number, category, position,
 * relationship, notes, permission and change date. The organism appears both as an id and as an
 * Organism object, and nothing in this contract keeps the two in step.
 */
package domain.category;

import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.category.tree.Node;
import domain.factor.Ontology;
import domain.organism.Organism;

import java.io.Serializable;
import java.util.Date;

/**
 * The self-bound T extends OntologyElement<T> lets Node be parameterised with the implementing
 * type itself.
 */
public interface OntologyElement<T extends OntologyElement<T>> extends Node<T> , IntegerIdentifiable, NaturalKeyIdentifiable, Serializable
{
	@Override
	public Integer getId();

	public void setId(Integer id);

	public Integer getOrganismId();

	public void setOrganismId(Integer organismId);

	public Organism getOrganism();

	public void setOrganism(Organism organism);

	public Ontology getOntology();

	public void setOntology(Ontology ontology);

	public String getCaption();

	public void setCaption(String caption);

	public String getShortCaption();

	public void setShortCaption(String shortCaption);

	public String getHierarchyNbr();

	public void setHierarchyNbr(String hierarchyNbr);

	public Integer getCategoryId();

	public void setCategoryId(Integer categoryId);

	public Integer getPosition();

	public void setPosition(Integer position);

	public String getRelationship();

	public void setRelationship(String relationship);

	public String getNotes();

	public void setNotes(String notes);

	public String getInternalNotes();

	public void setInternalNotes(String internalNotes);

	public Integer getPermissionId();

	public void setPermissionId(Integer permissionId);

	public Date getChangeDate();

	public void setChangeDate(Date changeDate);
}
