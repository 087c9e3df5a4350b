/*
 * Builds small factor trees, filters them with chip-based predicates into TreeView and ListView
 * objects, and checks element order, row maps, counts and the TreeUtils helpers. ChipSetProvider
 * narrows each factor's replica chips to the selected ones, and that per-factor map feeds
 * ElementHavingChipsPredicate, so the selection decides which factors stay. A view can be built
 * from root factors or from another view, and its order is set by sort.
 */
package domain.category.tree;

import static org.junit.jupiter.api.Assertions.*;

import domain.category.ElementHavingChipsPredicate;
import domain.category.Profile;
import domain.category.TruePredicate;
import domain.category.list.ListView;
import domain.experiment.Chip;
import domain.experiment.Replica;
import domain.factor.Factor;
import java.util.*;
import org.junit.jupiter.api.Test;

class TreeViewTest {

	/**
	 * Sets the parent link and also appends to the parent's child list, so the node can be reached
	 * both upward and downward.
	 */
	private static Factor factor(int id, String caption, Factor parent) {
		Factor f = new Factor();
		f.setId(id);
		f.setCaption(caption);
		if (parent != null) {
			f.setParent(parent);
			parent.getChildren().add(f);
		}
		return f;
	}

	private static Replica replica(int id, Chip... chips) {
		Replica r = new Replica(id, id, null);
		r.setChips(new ArrayList<>(List.of(chips)));
		return r;
	}

	@SuppressWarnings("unchecked")
	@Test
	void viewsOfFactorsHavingSelectedChips() {
		Factor a = factor(1, "Root A", null), b = factor(2, "B", a), c = factor(3, "C", a), d = factor(4, "D", null);
		Chip c1 = new Chip(1, 1, 1, "c1", null), c2 = new Chip(2, 2, 1, "c2", null), c3 = new Chip(3, 3, 1, "c3", null);
		ChipSetProvider provider = new ChipSetProvider(Set.of(c1, c3));
		Map<Factor, Set<Chip>> chips = new HashMap<>();
		// b's replica holds c1 and c2, but only c1 is selected, so b maps to {c1}; d's only chip,
		// c2, is unselected, which gives an empty set.
		chips.put(b, provider.getSelectedChips(List.of(replica(1, c1, c2))));
		chips.put(c, provider.getSelectedChips(List.of(replica(2, c3))));
		chips.put(d, provider.getSelectedChips(List.of(replica(3, c2))));
		assertEquals(Set.of(c1), chips.get(b));
		assertTrue(chips.get(d).isEmpty());

		Class<Factor> nodeClass = (Class<Factor>) Profile.ANATOMY.getElementClass();
		// d is dropped because its chip set is empty, while root a stays as the parent of the kept
		// factors b and c.
		TreeView<Factor> view = new TreeView<>(nodeClass, new ElementHavingChipsPredicate<>(chips), List.of(a, d));
		view.sort(Comparator.comparing(Factor::getCaption).reversed());
		// With reversed captions, "C" sorts before "B"; elements are listed parent first, and the
		// leaf-first list puts each parent after its children.
		assertEquals(List.of(a, c, b), view.getElements());
		assertEquals(List.of(c, b, a), view.getElementsLeafFirst());
		assertEquals(Map.of(a, 0, c, 1, b, 2), view.getRowByElement());
		assertEquals(3, view.size());
		assertEquals(2, view.getLeafCount());
		assertSame(a, TreeUtils.find(view, c).getParent().getData());
		view.sort(Comparator.comparing(Factor::getCaption));
		assertEquals(List.of(a, b, c), view.getElements());
		assertEquals(List.of(b, c, a), view.getElementsLeafFirst());

		// Filtering an existing view for b alone still keeps b's ancestor a.
		TreeView<Factor> sub = new TreeView<>(nodeClass, f -> f == b, view);
		assertEquals(List.of(a, b), sub.getElements());
		assertEquals(2, sub.size());
		// A predicate that accepts everything keeps all four factors, d included.
		assertEquals(4, new TreeView<>(nodeClass, new TruePredicate<>(), List.of(a, d)).size());

		// ListView applies the same predicate with no hierarchy, so only b and c are listed.
		ListView<Factor> list = new ListView<>(new ElementHavingChipsPredicate<>(chips), List.of(b, c, d));
		list.sort(Comparator.comparing(Factor::getCaption).reversed());
		assertEquals(List.of(c, b), list.getElements());
		assertEquals(Map.of(c, 0, b, 1), list.getRowByElement());
	}

	@Test
	void emptyViewsAndTreeUtils() {
		Factor a = factor(1, "A", null), b = factor(2, "B", a), c = factor(3, "C", b), d = factor(4, "D", null);
		// An empty chip map lets no factor pass, so the view has no root, zero size and zero
		// leaves.
		TreeView<Factor> none = new TreeView<>(Factor.class, new ElementHavingChipsPredicate<>(Map.of()), List.of(a, d));
		assertNull(none.getRoot());
		assertNull(new TreeView<>(Factor.class, new TruePredicate<>(), none).getRoot());
		assertEquals(List.of(), none.getElementsLeafFirst());
		assertEquals(0, none.size() + none.getLeafCount());
		assertEquals(List.of(), new TreeView<>(Factor.class, new TruePredicate<>(), List.of()).getElementsLeafFirst());

		List<Factor> tree = new ArrayList<>(List.of(a, b, c, d));
		// c is left out of the expected roots, and its parent b is also in the list.
		assertEquals(List.of(b, d), TreeUtils.getRoots(List.of(b, c, d), a));
		assertTrue(TreeUtils.isDescendantOf(a, c));
		// The second argument must lie below the first; a factor is not its own descendant.
		assertFalse(TreeUtils.isDescendantOf(c, a) || TreeUtils.isDescendantOf(a, a));
		TreeUtils.removeSubTreeNodes(tree, b);
		assertEquals(List.of(a, d), tree);

		Chip c1 = new Chip(1, 1, 1, "c1", null);
		ChipSetProvider provider = new ChipSetProvider(Set.of());
		assertFalse(provider.hasSelectedChips());
		Set<Chip> first = provider.getSelectedChips(List.of(replica(1, c1)));
		assertTrue(first.isEmpty());
		// With nothing selected, a second call returns the very same empty set object.
		assertSame(first, provider.getSelectedChips(List.of(replica(1))));
	}
}
