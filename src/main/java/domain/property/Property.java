/*
 * Models a property definition that sits in a tree of parent and children. It belongs to an
 * ontology and an organism, and it can point at a reference organism, a reference ontology and a
 * reference property. Each link is held twice, as an Integer id and as an object field, and each
 * is set separately. String setters trim their input and pass null through, but the full
 * constructor stores strings as given. Equality and hash code use only the id, and the natural key
 * joins the ontology prefix with the category id.
 */
package domain.property;

import constant.PropertyType;
import constant.TimeFormat;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NaturalKeyIdentifiable;
import domain.category.OntologyElement;
import domain.category.tree.Node;
import domain.factor.Ontology;
import domain.organism.Organism;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Property implements IntegerIdentifiable, NaturalKeyIdentifiable, Node<Property>, OntologyElement<Property>, Serializable {
    /**
     * The only field that equals and hashCode look at.
     */
    private Integer id;

    /**
     * Kept apart from the organism field below; nothing here keeps the two in step.
     */
    private Integer organismId;

    private String caption;

    private String shortCaption;

    private String hierarchyNbr;

    /**
     * Joined with the ontology prefix in getNaturalKey.
     */
    private Integer categoryId;

    private Integer position;

    private String relationship;

    private PropertyType type;

    private TimeFormat timeFormat;

    private Integer floatPrecision;

    private String defaultUnit;

    private String defaultSuffix;

    /**
     * Only the id is held; this class keeps no permission object.
     */
    private Integer permissionId;

    private Date changeDate;

    /**
     * Each reference id pairs with the matching reference object field below, and setting one
     * leaves the other unchanged.
     */
    private Integer referenceOrganismId;

    private Integer referenceOntologyId;

    private Integer referencePropertyId;

    private String defaultRanges;

    private String notes;

    private String internalNotes;

    /**
     * Must be non-null before getNaturalKey is called, because that method dereferences it.
     */
    private Ontology ontology;

    /**
     * setParent does not add this property to the parent's children list, so both sides are set
     * separately.
     */
    private Property parent;

    /**
     * Starts as an empty list of zero capacity, so getChildren returns null only after
     * setChildren(null).
     */
    private List<Property> children = new ArrayList<>(0);

    private Organism organism;

    private Organism referenceOrganism;

    private Ontology referenceOntology;

    private Property referenceProperty;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public Integer getOrganismId() {
        return organismId;
    }

    public void setOrganismId(Integer organismId) {
        this.organismId = organismId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        // Trims surrounding whitespace and keeps null as null; for example, "  Age " is stored as
        // "Age". The other String setters follow the same rule.
        this.caption = caption == null ? null : caption.trim();
    }

    public String getShortCaption() {
        return shortCaption;
    }

    public void setShortCaption(String shortCaption) {
        this.shortCaption = shortCaption == null ? null : shortCaption.trim();
    }

    public String getHierarchyNbr() {
        return hierarchyNbr;
    }

    public void setHierarchyNbr(String hierarchyNbr) {
        this.hierarchyNbr = hierarchyNbr == null ? null : hierarchyNbr.trim();
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship == null ? null : relationship.trim();
    }

    public PropertyType getType() {
        return type;
    }

    public void setType(PropertyType type) {
        this.type = type;
    }

    public TimeFormat getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(TimeFormat timeFormat) {
        this.timeFormat = timeFormat;
    }

    public Integer getFloatPrecision() {
        return floatPrecision;
    }

    public void setFloatPrecision(Integer floatPrecision) {
        this.floatPrecision = floatPrecision;
    }

    public String getDefaultUnit() {
        return defaultUnit;
    }

    public void setDefaultUnit(String defaultUnit) {
        this.defaultUnit = defaultUnit == null ? null : defaultUnit.trim();
    }

    public String getDefaultSuffix() {
        return defaultSuffix;
    }

    public void setDefaultSuffix(String defaultSuffix) {
        this.defaultSuffix = defaultSuffix == null ? null : defaultSuffix.trim();
    }

    public Integer getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }

    public Date getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(Date changeDate) {
        this.changeDate = changeDate;
    }

    public Integer getReferenceOrganismId() {
        return referenceOrganismId;
    }

    public void setReferenceOrganismId(Integer referenceOrganismId) {
        this.referenceOrganismId = referenceOrganismId;
    }

    public Integer getReferenceOntologyId() {
        return referenceOntologyId;
    }

    public void setReferenceOntologyId(Integer referenceOntologyId) {
        this.referenceOntologyId = referenceOntologyId;
    }

    public Integer getReferencePropertyId() {
        return referencePropertyId;
    }

    public void setReferencePropertyId(Integer referencePropertyId) {
        this.referencePropertyId = referencePropertyId;
    }

    public String getDefaultRanges() {
        return defaultRanges;
    }

    public void setDefaultRanges(String defaultRanges) {
        this.defaultRanges = defaultRanges == null ? null : defaultRanges.trim();
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes == null ? null : notes.trim();
    }

    public String getInternalNotes() {
        return internalNotes;
    }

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
    public Property getParent() {
        return parent;
    }

    @Override
    public void setParent(Property parent) {
        this.parent = parent;
    }

    @Override
    public List<Property> getChildren() {
        return children;
    }

    @Override
    public void setChildren(List<Property> children) {
        // Stores the given list reference as it is, with no copy.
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

    public Organism getReferenceOrganism() {
        return referenceOrganism;
    }

    public void setReferenceOrganism(Organism referenceOrganism) {
        this.referenceOrganism = referenceOrganism;
    }

    public Ontology getReferenceOntology() {
        return referenceOntology;
    }

    public void setReferenceOntology(Ontology referenceOntology) {
        this.referenceOntology = referenceOntology;
    }

    public Property getReferenceProperty() {
        return referenceProperty;
    }

    public void setReferenceProperty(Property referenceProperty) {
        this.referenceProperty = referenceProperty;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals a Property.
        if (getClass() != that.getClass()) {
            return false;
        }
        Identifiable other = (Identifiable) that;
        // Two properties that both have a null id compare as equal; otherwise the Integer ids are
        // compared by value.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0, and otherwise Integer.hashCode returns the
        // value itself, so id 42 hashes to 42.
        return (getId() == null) ? 0 : getId().hashCode();
    }

    public Property() {
    }

    /**
     * Strings are stored untrimmed here, unlike in the setters. The reference ids and reference
     * objects stay null, and children stays the empty list.
     */
    public Property(Integer id, Integer organismId, String caption, String shortCaption, String hierarchyNbr, Integer categoryId, Integer position, String relationship, PropertyType type, TimeFormat timeFormat, Integer floatPrecision, String defaultUnit, String defaultSuffix, Integer permissionId, Date changeDate, String defaultRanges, String notes, String internalNotes,
                    Ontology ontology, Property parent, Organism organism) {
        this.id = id;
        this.organismId = organismId;
        this.caption = caption;
        this.shortCaption = shortCaption;
        this.hierarchyNbr = hierarchyNbr;
        this.categoryId = categoryId;
        this.position = position;
        this.relationship = relationship;
        this.type = type;
        this.timeFormat = timeFormat;
        this.floatPrecision = floatPrecision;
        this.defaultUnit = defaultUnit;
        this.defaultSuffix = defaultSuffix;
        this.permissionId = permissionId;
        this.changeDate = changeDate;
        this.defaultRanges = defaultRanges;
        this.notes = notes;
        this.internalNotes = internalNotes;
        this.ontology = ontology;
        this.parent = parent;
        this.organism = organism;
    }

    @Override
    public String getNaturalKey() {
        // Throws NullPointerException when ontology is null. A prefix "ABC" with categoryId 7
        // gives "ABC:7", and a null categoryId gives "ABC:null".
        return ontology.getPrefix() + ":" + categoryId;
    }
}
