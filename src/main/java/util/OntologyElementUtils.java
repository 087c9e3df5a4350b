/*
 * Helpers over trees of ontology elements linked by parent and child references. They sort
 * siblings at every level, collect roots and ancestor chains, build caption paths joined by " > "
 * and dotted position paths, index elements by category id, and flatten trees depth-first.
 * computePositions hands the siblings' positions to PositionUtils and writes the normalised values
 * back. Every upward walk stops at the first element whose parent is null.
 */
package util;

import domain.category.OntologyElement;
import domain.category.comparator.OntologyElementPositionComparator;
import domain.category.tree.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OntologyElementUtils {

	private static final String PATH_DELIMITER = " > ";

	private static final String POSITION_DELIMITER = ".";

	private static final String POSITION_UNKNOWN = "<unknown>";

	/**
	 * Sorts in place with OntologyElementPositionComparator, one level at a time; elements never
	 * move between parents.
	 */
	public static void sortRecursively(List<? extends OntologyElement<?>> rootElements) {
		sortRecursively(rootElements, new OntologyElementPositionComparator());
	}
	
	/**
	 * The cast lets the wildcard-typed list be sorted in place; only the order of its contents
	 * changes.
	 */
	@SuppressWarnings("unchecked")
	private static void sortRecursively(List<? extends OntologyElement<?>> rootElements, Comparator<OntologyElement<?>> comparator) {
		((List<OntologyElement<?>>)rootElements).sort(comparator);
		for (OntologyElement<?> element : rootElements) {
			sortRecursively(element.getChildren(), comparator);
		}
	}

	/**
	 * Keeps elements without a parent, in input order.
	 */
	public static <T extends OntologyElement<T>> List<T> getRoots(Collection<T> elements) {
		List<T> roots = new ArrayList<>();
		for (T element : elements) {
			if (element.getParent() == null)
			{
				roots.add(element);
			}
		}
		return roots;
	}
	
	/**
	 * Merges each element's root-first ancestor chain; the LinkedHashSet drops repeated ancestors
	 * and keeps each at its first appearance. Example: C under A > B, and D under A, give [A, B,
	 * C, D].
	 */
	public static <T extends OntologyElement<T>> List<T> getElementsFromRoot(Collection<T> elements) {
		Set<T> elementsFromRoot = new LinkedHashSet<>();
		for (T element : elements) {
			List<T> pathFromRoot = getElementsFromRoot(element);
			elementsFromRoot.addAll(pathFromRoot);
		}
		return new ArrayList<>(elementsFromRoot);
	}
	
	private static <T extends OntologyElement<T>> List<T> getElementsFromRoot(T element) {
		List<T> pathFromRoot = new ArrayList<>();
		while (element != null) {
			pathFromRoot.add(element);
			element = element.getParent();
		}
		Collections.reverse(pathFromRoot);
		return pathFromRoot;
	}

	/**
	 * Captions only, root first; getPathToRoot gives the element first.
	 */
	public static List<String> getPathFromRoot(OntologyElement<?> element) {
		List<String> path = getPathToRoot(element);
		Collections.reverse(path);
		return path;
	}

	public static List<String> getPathToRoot(OntologyElement<?> element) {
		List<String> path = new ArrayList<>();
		while (element != null) {
			path.add(element.getCaption());
			element = element.getParent();
		}
		return path;
	}

	public static <T extends OntologyElement<T>> String getPathStringFromRoot(T element) {
		return String.join(PATH_DELIMITER, getPathFromRoot(element));
	}

	public static <T extends OntologyElement<T>> String getPathStringToRoot(T element) {
		return String.join(PATH_DELIMITER, getPathToRoot(element));
	}

	/**
	 * The prefix goes before the element's own caption, e.g. "p > C > B > A" for C under A > B.
	 */
	public static <T extends OntologyElement<T>> String getPathStringToRoot(String prefix, T element) {
		List<String> path = getPathToRoot(element);
		if (prefix != null) {
			path.add(0, prefix);
		}
		return String.join(PATH_DELIMITER, path);
	}

	/**
	 * Recurses up to the root, so the root's position comes first: positions 1, 3 and null along A
	 * > B > C give "1.3.<unknown>".
	 */
	public static <T extends OntologyElement<T>> String getPositionPath(T element) {
		return (element.getParent() != null ? getPositionPath(element.getParent()) + POSITION_DELIMITER : "")
				+ (element.getPosition() != null ? element.getPosition().toString() : POSITION_UNKNOWN);
	}

	/**
	 * Roots are grouped under a null parent key.
	 */
	public static <T extends Node<T>> Map<T, List<T>> getElementsByParent(List<T> elements) {
		Map<T, List<T>> elementsByParent = new HashMap<>();
		for (T element : elements) {
			T parent = element.getParent();
			MapUtils.addMultiMapValue(elementsByParent, parent, element);
		}
		return elementsByParent;
	}

	/**
	 * Null category ids are kept in the map, so a second null id throws.
	 */
	public static <T extends OntologyElement<T>> Map<Integer, T> createElementByCategoryId(List<T> elements, boolean recursively) {
		return createElementByCategoryId(elements, recursively, false);
	}

	/**
	 * @return elements by categoryId; elements with null categoryId are left out if skipNullId is set
	 */
	public static <T extends OntologyElement<T>> Map<Integer, T> createElementByCategoryId(List<T> elements, boolean recursively, boolean skipNullId) {
		Map<Integer, T> elementByCategoryId = new HashMap<>();
		collectMap(elements, elementByCategoryId, recursively, skipNullId);
		return elementByCategoryId;
	}

	public static <T extends OntologyElement<T>> List<T> getElementsDepthFirst(List<T> roots) {
		List<T> elements = new ArrayList<>();
		for (T root : roots) {
			appendElementsDepthFirst(elements, root);
		}
		return elements;
	}
    
	/**
	 * The duplicate check runs before the null skip, and the map is shared through the recursion,
	 * so ids must be unique across the whole tree. With skipNullId set, nulls are never stored and
	 * so cannot clash.
	 */
	private static <T extends OntologyElement<T>> void collectMap(List<T> elements, Map<Integer, T> elementByCategoryId, boolean recursively, boolean skipNullId) {
		for (T element : elements) {
			Integer categoryId = element.getCategoryId();
			if (elementByCategoryId.containsKey(categoryId)) {
				throw new IllegalArgumentException(String.format("Duplicate category_id %s in ontology %s ", categoryId, element.getOntology().getCaption()));
			}
			if (!skipNullId || categoryId != null) {
				elementByCategoryId.put(categoryId, element);
			}
			if (recursively) {
				collectMap(element.getChildren(), elementByCategoryId, recursively, skipNullId);
			}
		}
	}
	
	/**
	 * Pre-order: each element comes before its children.
	 */
	private static <T extends OntologyElement<T>> void appendElementsDepthFirst(List<T> elements, T root) {
		elements.add(root);
		for (T child : root.getChildren()) {
			appendElementsDepthFirst(elements, child);
		}
	}

	/**
	 * Positions are written back index by index, so the extracted list is taken to be in sibling
	 * order.
	 */
	public static void computePositions(List<? extends OntologyElement<?>> siblings) {
		
		List<Integer> positions = DataUtils.extractField(siblings, OntologyElement::getPosition);
		// PositionUtils fills nulls and replaces out-of-order values in place.
		PositionUtils.compute(positions);
		for (int i = 0; i < positions.size(); i++) {
			siblings.get(i).setPosition(positions.get(i));
		}
	}


}
