/*
 * Builds transfer categories from factors and comparisons, and flattens categories back into chip
 * id lists. Each builder walks its input list in order and looks up the chip set for each factor
 * or comparison in the given maps. It skips entries with no chips; for comparisons, it skips those
 * where either side is empty. It turns chip sets into id arrays through IdentifiableUtils, either
 * flat or grouped with the biosample map. Both comparison builders take their ids from
 * getComparisonCategoryId.
 */
package transfer.category;

import domain.experiment.Chip;
import domain.factor.Comparison;
import domain.factor.Factor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.IdentifiableUtils;

public class CategoryUtils {

	private CategoryUtils() {
	}

	/**
	 * Concatenates the chip ids of all categories in list order; duplicates across categories are
	 * kept, and an empty list gives an empty result.
	 */
	public static List<Integer> getAbsoluteCategoryChipIds(List<AbsoluteCategory> categories) {

		List<Integer> chipIds = new ArrayList<>();

		for (AbsoluteCategory category : categories) {
			addAll(chipIds, category.getChipIds());
		}

		return chipIds;

	}

	/**
	 * For each category the treatment ids come before its control ids, so categories (T1, C1) and
	 * (T2, C2) give T1, C1, T2, C2.
	 */
	public static List<Integer> getComparisonCategoryChipIds(List<ComparisonCategory> categories) {

		List<Integer> chipIds = new ArrayList<>();

		for (ComparisonCategory category : categories) {
			addAll(chipIds, category.getTreatmentChipIds());
			addAll(chipIds, category.getControlChipIds());
		}

		return chipIds;

	}

	public static List<Integer> getTreatmentChipIds(List<ComparisonCategory> categories) {

		List<Integer> chipIds = new ArrayList<>();

		for (ComparisonCategory category : categories) {
			addAll(chipIds, category.getTreatmentChipIds());
		}

		return chipIds;

	}

	public static List<Integer> getControlChipIds(List<ComparisonCategory> categories) {

		List<Integer> chipIds = new ArrayList<>();

		for (ComparisonCategory category : categories) {
			addAll(chipIds, category.getControlChipIds());
		}

		return chipIds;

	}

	private static void addAll(List<Integer> list, int[] array) {
		for (int element : array) {
			list.add(Integer.valueOf(element));
		}
	}

	public static List<AbsoluteCategory> getAbsoluteCategories(List<Factor> factors,
			Map<Factor, Set<Chip>> chipsByFactor) {

		List<AbsoluteCategory> categories = new ArrayList<>();

		for (Factor factor : factors) {

			// Each factor must be a key of chipsByFactor; a missing key gives null, and the
			// isEmpty call then throws NullPointerException.
			Set<Chip> chips = chipsByFactor.get(factor);

			// Skipping empty sets keeps every built AbsoluteCategory within its non-empty chip
			// rule.
			if (!chips.isEmpty()) {

				int[] chipIds = IdentifiableUtils.extractIdArray(chips);

				categories.add(new AbsoluteCategory(factor.getId(), chipIds));

			}
		}

		return categories;

	}

	public static List<ComparisonCategory> getComparisonCategories(List<Comparison> comparisons,
			Map<Comparison, Set<Chip>> treatmentChipsByComparison,
			Map<Comparison, Set<Chip>> controlChipsByComparison) {

		List<ComparisonCategory> categories = new ArrayList<>();

		for (Comparison comparison : comparisons) {

			Set<Chip> treatmentChips = treatmentChipsByComparison.get(comparison);
			Set<Chip> controlChips = controlChipsByComparison.get(comparison);

			// Both sides must have chips, matching the two non-empty assertions in
			// ComparisonCategory; a comparison with either side empty yields no category.
			if (!treatmentChips.isEmpty() && !controlChips.isEmpty()) {

				int[] controlChipIds = IdentifiableUtils.extractIdArray(controlChips);
				int[] treatmentChipIds = IdentifiableUtils.extractIdArray(treatmentChips);

				ComparisonCategoryId categoryId = getComparisonCategoryId(comparison);

				categories.add(new ComparisonCategory(categoryId, treatmentChipIds, controlChipIds));
			}
		}

		return categories;

	}

	/**
	 * The comparison id pair is read in reverse: first is the control and second is the treatment,
	 * so a pair with first 3 and second 7 gives treatmentId 7 and controlId 3.
	 */
	public static ComparisonCategoryId getComparisonCategoryId(Comparison comparison) {

		int treatmentId = comparison.getId().getSecond();
		int controlId = comparison.getId().getFirst();

		return new ComparisonCategoryId(treatmentId, controlId);

	}

	public static List<AbsoluteCategoryForChipIdGroups> getAbsoluteCategoriesForChipIdGroups(List<Factor> factors,
			Map<Factor, Set<Chip>> chipsByFactor, Map<Integer, Integer> biosampleIdByChipId) {

		List<AbsoluteCategoryForChipIdGroups> categories = new ArrayList<>();

		for (Factor factor : factors) {

			Set<Chip> chips = chipsByFactor.get(factor);

			if (!chips.isEmpty()) {

				int[][] chipIdGroups = createChipIdGroups(chips, biosampleIdByChipId);

				categories.add(new AbsoluteCategoryForChipIdGroups(factor.getId(), chipIdGroups));

			}
		}

		return categories;

	}

	public static List<ComparisonCategoryForChipIdGroups> getComparisonCategoriesForChipIdGroups(
			List<Comparison> comparisons, Map<Comparison, Set<Chip>> treatmentChipsByComparison,
			Map<Comparison, Set<Chip>> controlChipsByComparison, Map<Integer, Integer> biosampleIdByChipId) {

		List<ComparisonCategoryForChipIdGroups> categories = new ArrayList<>();

		for (Comparison comparison : comparisons) {

			Set<Chip> treatmentChips = treatmentChipsByComparison.get(comparison);
			Set<Chip> controlChips = controlChipsByComparison.get(comparison);

			// Same rule as the flat builder: both sides need chips, and every comparison must be a
			// key of both maps.
			if (!treatmentChips.isEmpty() && !controlChips.isEmpty()) {

				int[][] controlChipIdGroups = createChipIdGroups(controlChips, biosampleIdByChipId);
				int[][] treatmentChipIdGroups = createChipIdGroups(treatmentChips, biosampleIdByChipId);

				ComparisonCategoryId categoryId = getComparisonCategoryId(comparison);

				categories.add(
						new ComparisonCategoryForChipIdGroups(categoryId, treatmentChipIdGroups, controlChipIdGroups));
			}
		}

		return categories;

	}

	/**
	 * Each list returned by IdentifiableUtils.createGroupsList, built from the chips and the
	 * biosample map, becomes one row of chip ids, in the order of that returned list. The result
	 * has as many rows as there are groups.
	 */
	public static int[][] createChipIdGroups(Set<Chip> chips, Map<Integer, Integer> biosampleIdByChipId) {

		List<List<Chip>> chipGroups = IdentifiableUtils.createGroupsList(chips, biosampleIdByChipId);

		int[][] chipIdGroups = new int[chipGroups.size()][];
		int i = 0;

		for (List<Chip> chipList : chipGroups) {
			chipIdGroups[i++] = IdentifiableUtils.extractIdArray(chipList);
		}

		return chipIdGroups;

	}

}
