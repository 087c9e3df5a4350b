/*
 * Represents a factor as a tree node with a parent and children, linked to an ontology and an
 * organism, and carrying captions, notes and bookkeeping fields. Setters trim every String they
 * receive and keep null as null, but the full constructor stores its Strings unchanged and sets no
 * children. Equality and hash code depend only on the id, while getNaturalKey builds a second key
 * from the ontology prefix and the category id.
 */
package domain.factor;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.category.OntologyElement;
import domain.category.ProfileElement;
import domain.category.tree.Node;
import domain.organism.Organism;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Factor implements IntegerIdentifiable, NaturalKeyIdentifiable, Node<Factor>, ProfileElement, OntologyElement<Factor>, Serializable {

	private Integer id;

	private Integer organismId;

	private String caption;

	private String shortCaption;

	private String hierarchyNbr;

	private Integer categoryId;

	private Integer position;

	private String relationship;

	private Integer permissionId;

	private Date changeDate;

	private String notes;

	private String internalNotes;

	private Ontology ontology;
	
	private Factor parent;

	/**
	 * Starts as an empty list so children can be appended without a setter call; setChildren
	 * replaces it with the caller's list as given.
	 */
	private List<Factor> children = new ArrayList<Factor>(0);

	private Organism organism;

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public Integer getOrganismId() {
		return organismId;
	}

	@Override
	public void setOrganismId(Integer organismId) {
		this.organismId = organismId;
	}

	@Override
	public String getCaption() {
		return caption;
	}

	@Override
	public void setCaption(String caption) {
		// Because of the trimming, a caption read back can differ from the one passed in, for
		// example " leaf " becomes "leaf".
		this.caption = caption == null ? null : caption.trim();
	}

	@Override
	public String getShortCaption() {
		return shortCaption;
	}

	@Override
	public void setShortCaption(String shortCaption) {
		this.shortCaption = shortCaption == null ? null : shortCaption.trim();
	}

	@Override
	public String getHierarchyNbr() {
		return hierarchyNbr;
	}

	@Override
	public void setHierarchyNbr(String hierarchyNbr) {
		this.hierarchyNbr = hierarchyNbr == null ? null : hierarchyNbr.trim();
	}

	@Override
	public Integer getCategoryId() {
		return categoryId;
	}

	@Override
	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public Integer getPosition() {
		return position;
	}

	@Override
	public void setPosition(Integer position) {
		this.position = position;
	}

	@Override
	public String getRelationship() {
		return relationship;
	}

	@Override
	public void setRelationship(String relationship) {
		this.relationship = relationship == null ? null : relationship.trim();
	}

	@Override
	public Integer getPermissionId() {
		return permissionId;
	}

	@Override
	public void setPermissionId(Integer permissionId) {
		this.permissionId = permissionId;
	}

	@Override
	public Date getChangeDate() {
		return changeDate;
	}

	@Override
	public void setChangeDate(Date changeDate) {
		this.changeDate = changeDate;
	}

	@Override
	public String getNotes() {
		return notes;
	}

	@Override
	public void setNotes(String notes) {
		this.notes = notes == null ? null : notes.trim();
	}

	@Override
	public String getInternalNotes() {
		return internalNotes;
	}

	@Override
	public void setInternalNotes(String internalNotes) {
		this.internalNotes = internalNotes == null ? null : internalNotes.trim();
	}

	@Override
	public Ontology getOntology() {
		return ontology;
	}

	@Override
	public void setOntology(Ontology ontology) {
		this.ontology = ontology;
	}

	@Override
	public Factor getParent() {
		return parent;
	}

	/**
	 * Only this reference changes; the parent's children list is not updated, so keeping both
	 * sides consistent is left to the caller.
	 */
	@Override
	public void setParent(Factor parent) {
		this.parent = parent;
	}

	@Override
	public List<Factor> getChildren() {
		return children;
	}

	@Override
	public void setChildren(List<Factor> children) {
		this.children = children;
	}

	@Override
	public Organism getOrganism() {
		return organism;
	}

	@Override
	public void setOrganism(Organism organism) {
		this.organism = organism;
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if (that == null) {
			return false;
		}
		if (this.getClass() != that.getClass()) {
			return false;
		}
		Identifiable other = (Identifiable) that;
        // Factors with null ids are equal to each other, and the getClass comparison stops an
        // instance of a subclass from equalling a plain Factor.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
	}

    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }
    
    /**
     * Leaves every field null except children, which stays the empty list.
     */
    public Factor() {
    	
    }

	/**
	 * Values are stored as given, without the trimming the setters apply, and the parent's
	 * children list is left unchanged.
	 */
	public Factor(Integer id, Integer organismId, String caption, String shortCaption, String hierarchyNbr,
			Integer categoryId, Integer position, String relationship, Integer permissionId, Date changeDate,
			String notes, String internalNotes, Ontology ontology, Factor parent, Organism organism) {
		this.id = id;
		this.organismId = organismId;
		this.caption = caption;
		this.shortCaption = shortCaption;
		this.hierarchyNbr = hierarchyNbr;
		this.categoryId = categoryId;
		this.position = position;
		this.relationship = relationship;
		this.permissionId = permissionId;
		this.changeDate = changeDate;
		this.notes = notes;
		this.internalNotes = internalNotes;
		this.ontology = ontology;
		this.parent = parent;
		this.organism = organism;
	}

	@Override
	public String getNaturalKey() {
		// Joins the ontology prefix and the category id with a colon, so prefix X and category 7
		// give "X:7". A null category gives "X:null", and a null ontology throws
		// NullPointerException.
		return ontology.getPrefix() + ":" + categoryId;
	}
    
}
