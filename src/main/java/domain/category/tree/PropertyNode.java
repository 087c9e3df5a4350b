package domain.category.tree;

import domain.PropertyRange;
import domain.category.ProfileElement;
import domain.experiment.Chip;
import domain.property.Property;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tree node for either a property or a property range.
 */
public class PropertyNode implements ProfileElement, Node<PropertyNode> {

    private PropertyNode parent;
    private List<PropertyNode> children;
    private Set<Chip> chips;

    private Property property;
    private PropertyRange propertyRange;

    /**
     * Node with neither property nor range. All such nodes are equal to each other.
     */
    public PropertyNode() {
        this(null, null, null);
    }

    public PropertyNode(PropertyNode parent, Property property) {
        this(parent, property, null);
    }

    /**
     * The public constructors set at most one of property and propertyRange.
     */
    public PropertyNode(PropertyNode parent, PropertyRange propertyRange) {
        this(parent, null, propertyRange);
    }

    private PropertyNode(PropertyNode parent, Property property, PropertyRange propertyRange) {
        this.parent = parent;
        this.property = property;
        this.propertyRange = propertyRange;
        this.children = new ArrayList<PropertyNode>(0);
        // Chips start as an empty mutable set.
        this.chips = new HashSet<Chip>(0);
    }

    /**
     * The parent in the tree (or null).
     *
     * @return
     */
    @Override
    public PropertyNode getParent() {
        return parent;
    }

    /**
     * Sets the parent in the tree.
     *
     * @param parent
     */
    @Override
    public void setParent(PropertyNode parent) {
        this.parent = parent;
    }

    /**
     * The child nodes in the tree (or empty).
     *
     * @return
     */
    @Override
    public List<PropertyNode> getChildren() {
        return children;
    }

    /**
     * Sets the children in the tree.
     *
     * @param children
     */
    @Override
    public void setChildren(List<PropertyNode> children) {
        this.children = children;
    }

    /**
     * The property represented by this node (or null).
     *
     * @return
     */
    public Property getProperty() {
        return property;
    }

    /**
     * The property range represented by this node (or null).
     *
     * @return
     */
    public PropertyRange getPropertyRange() {
        return propertyRange;
    }

    /**
     * The chips of this node.
     *
     * @return
     */
    public Set<Chip> getChips() {
        return chips;
    }

    /**
     * Sets the chips of this node.
     */
    public void setChips(Set<Chip> chips) {
        this.chips = chips;
    }

    /**
     * Chips, parent and children are left out, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((property == null) ? 0 : property.hashCode());
        result = prime * result + ((propertyRange == null) ? 0 : propertyRange.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PropertyNode other = (PropertyNode) obj;
        if (property == null) {
            if (other.property != null) {
                return false;
            }
        } else if (!property.equals(other.property)) {
            return false;
        }
        if (propertyRange == null) {
            if (other.propertyRange != null) {
                return false;
            }
        } else if (!propertyRange.equals(other.propertyRange)) {
            return false;
        }
        return true;
    }
}
