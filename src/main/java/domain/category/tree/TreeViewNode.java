/*
 * Generic tree node with fixed data and a fixed children list, plus a parent link that can be
 * reassigned. The children list is kept as passed, and adding to it does not set the child's
 * parent, which needs a separate setParent call.
 */
package domain.category.tree;

import java.util.List;

public class TreeViewNode<T> {

    private final T data;

    private TreeViewNode<T> parent;

    private final List<TreeViewNode<T>> children;

    public TreeViewNode(T data, TreeViewNode<T> parent, List<TreeViewNode<T>> children) {
        this.data = data;
        this.parent = parent;
        this.children = children;
    }

    public T getData() {
        return data;
    }

    public TreeViewNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeViewNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeViewNode<T>> getChildren() {
        return children;
    }
}
