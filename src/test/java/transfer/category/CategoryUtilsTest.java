/*
 * Checks how CategoryUtils turns factors and comparisons with their chip sets into transfer
 * categories of chip ids, and how chips sharing a biosample are grouped. Categories follow the
 * order of the given factor or comparison list, and the chips helper uses a LinkedHashSet so that
 * id order is predictable.
 */
package transfer.category;

import static org.junit.jupiter.api.Assertions.*;

import domain.experiment.Chip;
import domain.factor.Comparison;
import domain.factor.Factor;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;
import util.lang.Pair;

class CategoryUtilsTest {

	static Set<Chip> chips(int... ids) {
		Set<Chip> chips = new LinkedHashSet<>();
		for (int id : ids) {
			chips.add(new Chip(id, id, 1, "c" + id, null));
		}
		return chips;
	}

	@Test
	void buildsCategories() {
		Factor f1 = new Factor(), f2 = new Factor(), f3 = new Factor();
		f1.setId(1);
		f2.setId(2);
		f3.setId(3);
		Map<Factor, Set<Chip>> chipsByFactor = Map.of(f1, chips(11, 12), f2, chips(), f3, chips(13));
		// f2 has no chips, so it yields no category.
		List<AbsoluteCategory> absolute = CategoryUtils.getAbsoluteCategories(List.of(f1, f2, f3), chipsByFactor);
		assertEquals(List.of(new AbsoluteCategory(1, new int[] { 11, 12 }), new AbsoluteCategory(3, new int[] { 13 })), absolute);
		assertEquals(List.of(11, 12, 13), CategoryUtils.getAbsoluteCategoryChipIds(absolute));

		Comparison c1 = new Comparison(), c2 = new Comparison();
		c1.setId(new Pair<>(5, 6));
		c2.setId(new Pair<>(7, 8));
		Map<Comparison, Set<Chip>> treatment = Map.of(c1, chips(11, 12), c2, chips(14)), control = Map.of(c1, chips(13), c2, chips());
		List<ComparisonCategory> comparisons = CategoryUtils.getComparisonCategories(List.of(c1, c2), treatment, control);
		// c2 is dropped because its control set is empty; the id pair (5, 6) appears as 6 then 5
		// in the category.
		assertEquals(List.of(new ComparisonCategory(6, 5, new int[] { 11, 12 }, new int[] { 13 })), comparisons);
		assertEquals(List.of(11, 12, 13), CategoryUtils.getComparisonCategoryChipIds(comparisons));
		assertEquals(List.of(11, 12), CategoryUtils.getTreatmentChipIds(comparisons));
		assertEquals(List.of(13), CategoryUtils.getControlChipIds(comparisons));

		Map<Integer, Integer> biosampleIdByChipId = Map.of(11, 100, 12, 200, 13, 100, 14, 300);
		// Chips 11 and 13 share biosample 100 and form one group; 12, with biosample 200, stands
		// alone.
		assertArrayEquals(new int[][] { { 11, 13 }, { 12 } }, CategoryUtils.createChipIdGroups(chips(11, 12, 13), biosampleIdByChipId));
		// f1's chips 11 and 12 have different biosamples, so each is its own group.
		assertEquals(List.of(new AbsoluteCategoryForChipIdGroups(1, new int[][] { { 11 }, { 12 } }), new AbsoluteCategoryForChipIdGroups(3, new int[][] { { 13 } })),
			CategoryUtils.getAbsoluteCategoriesForChipIdGroups(List.of(f1, f2, f3), chipsByFactor, biosampleIdByChipId));
		assertEquals(List.of(new ComparisonCategoryForChipIdGroups(6, 5, new int[][] { { 11 }, { 12 } }, new int[][] { { 13 } })),
			CategoryUtils.getComparisonCategoriesForChipIdGroups(List.of(c1, c2), treatment, control, biosampleIdByChipId));
	}
}
