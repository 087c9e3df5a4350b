package domain.category.tree;

import java.util.List;

/**
 * Any node not restricted to a class hierarchy.
 */
public interface Node<T> {

    /**
     * The parent in the tree (or null).
     *
     * @return
     */
    public T getParent();

    /**
     * Sets the parent in the tree.
     *
     * @param parent
     */
    public void setParent(T parent);

    /**
     * The child nodes in the tree (or empty).
     *
     * @return
     */
    public List<T> getChildren();

    /**
     * Sets the children in the tree.
     *
     * @param children
     */
    public void setChildren(List<T> children);
}
