/*
 * Adapts a comparator of node data to tree view nodes by comparing what getData returns for each,
 * so view nodes sort exactly as their underlying nodes do.
 */
package domain.category.comparator;

import domain.category.tree.Node;
import domain.category.tree.TreeViewNode;

import java.util.Comparator;

public class TreeViewNodeComparator<T extends Node<T>> implements Comparator<TreeViewNode<T>> {

    private Comparator<T> dataComparator;

    public TreeViewNodeComparator(Comparator<T> dataComparator) {
        super();
        this.dataComparator = dataComparator;
    }

    @Override
    public int compare(TreeViewNode<T> o1, TreeViewNode<T> o2) {
        return dataComparator.compare(o1.getData(), o2.getData());
    }
}
