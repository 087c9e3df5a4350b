/*
 * Builds a filtered, sortable copy of a tree of Node elements. A predicate selects nodes, and each
 * kept node is wrapped in a TreeViewNode together with every ancestor on its path, so a match
 * keeps its context. The list constructor hangs the elements under a reflectively created root
 * before filtering, while the other constructor refilters an existing view. Depth-first and
 * leaf-first node lists are built lazily, cached and leave out the root. sort reorders siblings
 * and drops both caches so the next traversal rebuilds them, and the row maps give each element or
 * node its zero-based index in depth-first order.
 */
package domain.category.tree;

import domain.category.CategoryView;
import domain.category.comparator.TreeViewNodeComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TreeView<T extends Node<T>> implements CategoryView<T> {

	/**
	 * Null when nothing was selected, not even the root; every traversal method checks for this
	 * before walking.
	 */
	private TreeViewNode<T> treeViewRoot;
	/**
	 * Counts selected nodes below the root, incremented by applyPredicate for each kept child; the
	 * root itself is never counted.
	 */
	private int size = 0;
	/**
	 * Lazy caches: null means the list is rebuilt on the next request, which is how sort
	 * invalidates them.
	 */
	private List<TreeViewNode<T>> treeViewNodesInDepthFirstOrder;
	private List<TreeViewNode<T>> treeViewNodesInLeafFirstOrder;

	/**
	 * Refilters the given view's tree, testing the data of each of its nodes including its root;
	 * new wrappers are created, so the source view is only read.
	 */
	public TreeView(Class<T> nodeClass, Predicate<T> selectionPredicate, TreeView<T> view) {
		treeViewRoot = view.getRoot() == null ? null : applyPredicate(view.getRoot(), selectionPredicate);
	}

	/**
	 * The elements become children of a fresh root, and their own parent links are not touched.
	 * Example: elements A (with child B) and C, with a predicate true only for B, keep B, keep A
	 * as B's ancestor, drop C and keep the root, giving size 2.
	 */
	public TreeView(Class<T> nodeClass, Predicate<T> selectionPredicate, List<T> elements) {
		T root = createRoot(nodeClass);
		for (T element : elements) {
			root.getChildren().add(element);
		}
		treeViewRoot = applyPredicate(root, selectionPredicate);
	}
	
	@Override
	public void sort(Comparator<T> comparator) {
		if (treeViewRoot != null) {
		    sort(treeViewRoot, new TreeViewNodeComparator(comparator));
		}
		treeViewNodesInDepthFirstOrder = null;
		treeViewNodesInLeafFirstOrder = null;
	}
	
	/**
	 * Counts elements with no children in the underlying tree, not in this view, so an element
	 * whose children were all filtered out is not counted as a leaf.
	 */
	public int getLeafCount() {
		int numLeaves = 0;
		if (treeViewRoot != null) {
		    for (T element : this.getElements()) {
			    if (element.getChildren().size() == 0) {
			    	numLeaves++;
			    }
		    }
		}
	    return numLeaves;
	}
	
	/**
	 * Sorts each children list in place, parent before its subtrees; only sibling order changes,
	 * never the shape of the tree.
	 */
	private void sort(TreeViewNode<T> treeViewNode, Comparator<TreeViewNode<T>> comparator) {
		List<TreeViewNode<T>> children = treeViewNode.getChildren();
		children.sort(comparator);
		for (TreeViewNode<T> child : children) {
		    sort(child, comparator);
		}
	}

	/**
	 * Needs a no-argument constructor on nodeClass, and any reflective failure is rethrown as
	 * IllegalStateException; the fresh mutable children list lets the constructor append the
	 * elements.
	 */
	private T createRoot(Class<T> nodeClass) {
		T root = null;
		try {
			root = nodeClass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		root.setParent(null);
		root.setChildren(new ArrayList<T>());
		return root;
	}

	/**
	 * Post-order filter: children are handled first, so a node is kept when the predicate holds
	 * for it or when any descendant was kept, and null is returned otherwise. Kept children are
	 * re-parented only after the wrapper exists, since the wrapper takes their list when it is
	 * built.
	 */
	private TreeViewNode<T> applyPredicate(T treeNode, Predicate<T> predicate) {
		TreeViewNode<T> selectedNode = null;
		List<TreeViewNode<T>> selectedChildren = new ArrayList<TreeViewNode<T>>(0);
		
		for (T child : treeNode.getChildren()) {
			TreeViewNode<T> selectedChild = applyPredicate(child, predicate);
			if (selectedChild != null) {
				selectedChildren.add(selectedChild);
				++size;
			}
		}
	
		if (!selectedChildren.isEmpty() || predicate.test(treeNode)) {
			selectedNode = new TreeViewNode<T>(treeNode, null, selectedChildren);
			for (TreeViewNode<T> selectedChild : selectedChildren) {
				selectedChild.setParent(selectedNode);
			}
		}

		return selectedNode;
	}
 
	/**
	 * Same rule as the overload above, applied to an existing view; the data objects are shared
	 * and only the wrapper nodes are new.
	 */
	private TreeViewNode<T> applyPredicate(TreeViewNode<T> treeViewNode, Predicate<T> predicate) {
		TreeViewNode<T> selectedNode = null;
		List<TreeViewNode<T>> selectedChildren = new ArrayList<TreeViewNode<T>>(0);
		
		for (TreeViewNode<T> child : treeViewNode.getChildren()) {
			TreeViewNode<T> selectedChild = applyPredicate(child, predicate);
			if (selectedChild != null) {
				selectedChildren.add(selectedChild);
				++size;
			}
		}
	
		if (!selectedChildren.isEmpty() || predicate.test(treeViewNode.getData())) {
			selectedNode = new TreeViewNode<T>(treeViewNode.getData(), null, selectedChildren);
			for (TreeViewNode<T> selectedChild : selectedChildren) {
				selectedChild.setParent(selectedNode);
			}
		}

		return selectedNode;
	}
	
	/**
	 * Pre-order list with the root left out, built once and reused until sort clears it.
	 */
	public Iterator<TreeViewNode<T>> getDepthFirstIterator() {
		if (treeViewNodesInDepthFirstOrder == null) {
			treeViewNodesInDepthFirstOrder = new ArrayList<TreeViewNode<T>>();
			if (treeViewRoot != null) {
			    getDepthFirstIterator(treeViewRoot, treeViewNodesInDepthFirstOrder);
			}
		}
		return treeViewNodesInDepthFirstOrder.iterator();
	}
	
	private void getDepthFirstIterator(TreeViewNode<T> node, List<TreeViewNode<T>> list) {
		if (node != treeViewRoot) {
		    list.add(node);
		}
		for (TreeViewNode<T> child : node.getChildren()) {
		    getDepthFirstIterator(child, list);
		}
	}

	/**
	 * Post-order always puts the root last, so removing the final entry drops exactly the root.
	 * Example: a root with children A (child B) and C yields B, A, C, root, which is trimmed to B,
	 * A, C.
	 */
	public Iterator<TreeViewNode<T>> getLeafFirstIterator() {
		if (treeViewNodesInLeafFirstOrder == null) {
			treeViewNodesInLeafFirstOrder = new ArrayList<TreeViewNode<T>>();
			if (treeViewRoot != null) {
				getLeafFirstIterator(treeViewRoot, treeViewNodesInLeafFirstOrder);
				treeViewNodesInLeafFirstOrder.remove(treeViewNodesInLeafFirstOrder.size() - 1);
			}
		}
		return treeViewNodesInLeafFirstOrder.iterator();
	}

	private void getLeafFirstIterator(TreeViewNode<T> node, List<TreeViewNode<T>> list) {
		for (TreeViewNode<T> child : node.getChildren()) {
		    getLeafFirstIterator(child, list);
		}
		list.add(node);
	}	

	public Iterator<T> getDepthFirstElementIterator() {
		return getElementsDepthFirst().iterator();
	}
	
	/**
	 * Copies the data of the cached nodes into a new list on every call.
	 */
	public List<T> getElementsDepthFirst() {
		List<T> elements = new ArrayList<T>();
		Iterator<TreeViewNode<T>> it = getDepthFirstIterator();
		while (it.hasNext()) {
			TreeViewNode<T> treeViewNode = it.next();
			elements.add(treeViewNode.getData());
		}
		return elements;
	}

	public Iterator<T> getLeafFirstElementIterator() {
		return getElementsLeafFirst().iterator();
	}

	public List<T> getElementsLeafFirst() {
		List<T> elements = new ArrayList<T>();
		Iterator<TreeViewNode<T>> it = getLeafFirstIterator();
		while (it.hasNext()) {
			TreeViewNode<T> treeViewNode = it.next();
			elements.add(treeViewNode.getData());
		}
		return elements;
	}
	
	@Override
	public List<T> getElements() {
		return getElementsDepthFirst();
	}
	
	public TreeViewNode<T> getRoot() {
		return treeViewRoot;
	}

	@Override
	public int size() {
		return size;
	}

	/**
	 * Rows follow depth-first order starting at 0; if two nodes hold equal elements, the later row
	 * overwrites the earlier one.
	 */
	@Override
	public Map<T, Integer> getRowByElement() {
		Map<T, Integer> rowByNode = new HashMap<T, Integer>();
		int row = 0;
		Iterator<T> depthFirstIterator = getDepthFirstElementIterator();
		while (depthFirstIterator.hasNext()) {
			T t = depthFirstIterator.next();
			rowByNode.put(t, row);
			++row;
		}
		return rowByNode;
	}

	public Map<TreeViewNode<T>, Integer> getRowByNode() {
		Map<TreeViewNode<T>, Integer> rowByNode = new HashMap<TreeViewNode<T>, Integer>();
		int row = 0;
		Iterator<TreeViewNode<T>> depthFirstIterator = getDepthFirstIterator();
		while (depthFirstIterator.hasNext()) {
			TreeViewNode<T> treeViewNode = depthFirstIterator.next();
			rowByNode.put(treeViewNode, row);
			++row;
		}
		return rowByNode;
	}

}
