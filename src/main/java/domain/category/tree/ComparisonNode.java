package domain.category.tree;

import domain.category.ProfileElement;
import domain.factor.Comparison;
import domain.factor.Factor;

import java.util.ArrayList;
import java.util.List;

import util.NameUtils;

/**
 * Tree node for a factor or one of its comparisons.
 */
public class ComparisonNode implements ProfileElement, Node<ComparisonNode> {

    private ComparisonNode parent;
    private List<ComparisonNode> children;

    private Factor factor;
    private Comparison comparison;
    private int comparisonNbr;
    private boolean groupMember;

    /**
     * Root-like node with no factor or comparison. All such nodes are equal to each other.
     */
    public ComparisonNode() {
        this(null, null, null, 0);
    }

    public ComparisonNode(ComparisonNode parent, Factor factor) {
        this(parent, factor, null, 0);
    }

    public ComparisonNode(ComparisonNode parent, Factor factor, Comparison comparison, int comparisonNbr) {
        this.parent = parent;
        this.factor = factor;
        this.comparison = comparison;
        this.comparisonNbr = comparisonNbr;
        // Starts with an empty mutable list, so getChildren never returns null unless setChildren
        // passes null.
        this.children = new ArrayList<ComparisonNode>(0);
    }

    /**
     * The parent in the tree (or null).
     *
     * @return
     */
    @Override
    public ComparisonNode getParent() {
        return parent;
    }

    /**
     * Sets the parent in the tree.
     *
     * @param parent
     */
    @Override
    public void setParent(ComparisonNode parent) {
        this.parent = parent;
    }

    /**
     * The child nodes in the tree (or empty).
     *
     * @return
     */
    @Override
    public List<ComparisonNode> getChildren() {
        return children;
    }

    /**
     * Sets the children in the tree.
     *
     * @param children
     */
    @Override
    public void setChildren(List<ComparisonNode> children) {
        this.children = children;
    }

    /**
     * The factor of this node (or null).
     *
     * @return
     */
    public Factor getFactor() {
        return factor;
    }

    /**
     * The comparison of this node (or null).
     *
     * @return
     */
    public Comparison getComparison() {
        return comparison;
    }

    /**
     * The number of the factor for which the comparison is defined.
     *
     * @return
     */
    public int getComparisonNbr() {
        return comparisonNbr;
    }

    /**
     * Whether the node is member of a group in a tree.
     *
     * @return
     */
    public boolean isGroupMember() {
        return groupMember;
    }

    /**
     * Sets whether the node is member of a group in a tree.
     *
     * @param groupMember
     */
    public void setGroupMember(boolean groupMember) {
        this.groupMember = groupMember;
    }

    /**
     * The name to show for this node.
     *
     * @return
     */
    public String getCaption() {
        // The comparison name takes precedence over the factor caption. Returns null when both are
        // null.
        String caption = null;
        if (comparison != null) {
            caption = NameUtils.getComparisonName(comparison, true);
        } else if (factor != null) {
            caption = factor.getCaption();
        }
        return caption;
    }

    /**
     * Uses only comparison and factor, matching equals. Parent, children, comparisonNbr and
     * groupMember are left out.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((comparison == null) ? 0 : comparison.hashCode());
        result = prime * result + ((factor == null) ? 0 : factor.hashCode());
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
        ComparisonNode other = (ComparisonNode) obj;
        if (comparison == null) {
            if (other.comparison != null) {
                return false;
            }
        } else if (!comparison.equals(other.comparison)) {
            return false;
        }
        if (factor == null) {
            if (other.factor != null) {
                return false;
            }
        } else if (!factor.equals(other.factor)) {
            return false;
        }
        return true;
    }
}
