package domain.category.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TreeUtils {

    /**
     * Get the roots of a given tree with a given parent.
     *
     * @param tree
     * @param rootParent
     * @return
     */
    public static <T extends Node<T>> List<T> getRoots(List<T> tree, T rootParent) {
        List<T> roots = new ArrayList<T>();
        for (T t : tree) {
            if (t.getParent() == null || t.getParent() == rootParent) {
                roots.add(t);
            }
        }
        return roots;
    }

    /**
     * Removes the sub tree of a root node from a given tree.
     *
     * @param tree
     * @param root
     */
    public static <T extends Node<T>> void removeSubTreeNodes(List<T> tree, T root) {
        List<T> subTreeNodes = new ArrayList<T>();
        collectSubTreeNodes(subTreeNodes, root);
        // removeAll matches by equals, so nodes elsewhere in the tree that are equal to a subtree
        // node are removed too.
        tree.removeAll(subTreeNodes);
    }

    /**
     * Get the sub tree nodes of a root node, including the root.
     *
     * @param root
     * @return
     */
    public static <T extends Node<T>> List<T> getSubTreeNodes(T root) {
        List<T> subTreeNodes = new ArrayList<T>();
        collectSubTreeNodes(subTreeNodes, root);
        return subTreeNodes;
    }

    /**
     * Pre-order walk: each node is added before its children, so the root comes first.
     */
    private static <T extends Node<T>> void collectSubTreeNodes(List<T> subTreeNodes, T node) {
        subTreeNodes.add(node);
        // recursion
        List<T> children = node.getChildren();
        for (T child : children) {
            collectSubTreeNodes(subTreeNodes, child);
        }
    }

    /**
     * Find the corresponding tree view node for the given node.
     *
     * @param treeView
     * @param node
     * @return
     */
    public static <T extends Node<T>> TreeViewNode<T> find(TreeView<T> treeView, T node) {
        TreeViewNode<T> treeViewNode = null;
        Iterator<TreeViewNode<T>> iterator = treeView.getDepthFirstIterator();
        while (iterator.hasNext()) {
            TreeViewNode<T> next = iterator.next();
            // Matches by identity, not equals. Returns the first hit in depth-first order, or null
            // when absent.
            if (next.getData() == node) {
                treeViewNode = next;
                break;
            }
        }
        return treeViewNode;
    }

    public static <T> List<T> getTForTreeViewNodes(List<TreeViewNode<T>> treeViewNodeList) {
        List<T> list = new ArrayList<T>();
        for (TreeViewNode<T> node : treeViewNodeList) {
            list.add(node.getData());
        }
        return list;
    }

    /**
     * Returns whether a node is a descendant of another node, i.e. is a child, grand child or one of their descendants.
     *
     * @param parent
     * @param node
     * @return
     */
    public static <T extends Node<T>> boolean isDescendantOf(T parent, T node) {
        T current = node;
        while (current != null) {
            if (current.getParent() == parent) {
                return true;
            }
            current = current.getParent();
        }
        return false;
    }
}
