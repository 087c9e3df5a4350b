/*
 * Builds a small Factor tree and checks how OntologyElementUtils walks it, writes path strings,
 * sorts by position and maps elements by category id. It also checks how PositionUtils fills
 * missing positions and repairs misordered or overflowing ones.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import domain.factor.Factor;
import domain.factor.Ontology;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class OntologyElementUtilsTest {

	/**
	 * The category id is ten times the id, and the parent link is set on both sides, so child
	 * lists and parent pointers agree.
	 */
	static Factor factor(Factor parent, int id, String caption, Integer position) {
		Factor f = new Factor();
		f.setId(id);
		f.setCategoryId(id * 10);
		f.setCaption(caption);
		f.setPosition(position);
		f.setOntology(new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy"));
		if (parent != null) {
			f.setParent(parent);
			parent.getChildren().add(f);
		}
		return f;
	}

	@Test
	void navigatesAndSortsTree() {
		// Root(100) has children A(200) and B(100); A has child C(50).
		Factor root = factor(null, 1, "Root", 100), a = factor(root, 2, "A", 200), b = factor(root, 3, "B", 100), c = factor(a, 4, "C", 50);
		assertEquals(List.of(root), OntologyElementUtils.getRoots(List.of(c, root, b)));
		// Each element's chain from its root is listed top-down, and the shared root appears once.
		assertEquals(List.of(root, a, c, b), OntologyElementUtils.getElementsFromRoot(List.of(c, b)));
		assertEquals("Root > A > C", OntologyElementUtils.getPathStringFromRoot(c));
		// The upward path starts with the given prefix.
		assertEquals("AO > C > A > Root", OntologyElementUtils.getPathStringToRoot("AO", c));
		assertEquals("100.200.50", OntologyElementUtils.getPositionPath(c));
		b.setPosition(null);
		// A missing position is printed as "<unknown>".
		assertEquals("100.<unknown>", OntologyElementUtils.getPositionPath(b));
		b.setPosition(100);
		// B's position 100 sorts before A's 200, so the depth-first order becomes root, B, A, C,
		// and extractIdList follows that same order.
		OntologyElementUtils.sortRecursively(new ArrayList<>(List.of(root)));
		assertEquals(List.of(root, b, a, c), OntologyElementUtils.getElementsDepthFirst(List.of(root)));
		assertEquals(List.of(1, 3, 2, 4), NodeIdentifiableUtils.extractIdList(List.of(root)));
		// With true, the whole subtree is keyed, so C is found under 40; with false, only the
		// single root is keyed.
		assertSame(c, OntologyElementUtils.createElementByCategoryId(List.of(root), true).get(40));
		assertEquals(1, OntologyElementUtils.createElementByCategoryId(List.of(root), false).size());
		// C's new category 30 equals B's category 30, and a duplicate key is rejected.
		c.setCategoryId(30);
		assertThrows(IllegalArgumentException.class, () -> OntologyElementUtils.createElementByCategoryId(List.of(root), true));
	}

	@Test
	void computesPositions() {
		Factor root = factor(null, 1, "Root", 100);
		List<Integer> given = Arrays.asList(null, 200, 100, null, 300, null);
		for (int i = 0; i < given.size(); i++) {
			factor(root, i + 2, "F" + i, given.get(i));
		}
		OntologyElementUtils.computePositions(root.getChildren());
		// 100 is misordered after 200: it and the gaps get evenly spread positions, the tail goes on by 100
		assertEquals(List.of(100, 200, 233, 266, 300, 400), DataUtils.extractField(root.getChildren(), Factor::getPosition));
		// 2 leaves no free value between 1 and it, so the three middle slots are spread evenly
		// between 1 and 10: 1 + 9*k/4 truncated gives 3, 5 and 7. The repeated 10 becomes 100.
		List<Integer> tight = new ArrayList<>(Arrays.asList(1, null, 2, null, 10, 10));
		PositionUtils.compute(tight);
		assertEquals(List.of(1, 3, 5, 7, 10, 100), tight);
		// Nothing fits after Integer.MAX_VALUE - 1, so the whole list is renumbered as 100, 200.
		List<Integer> overflow = Arrays.asList(Integer.MAX_VALUE - 1, null);
		PositionUtils.compute(overflow);
		assertEquals(List.of(100, 200), overflow);
	}
}
