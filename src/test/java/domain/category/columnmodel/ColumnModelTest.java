/*
 * Tests how TraitColumnModel turns each item's trait list into table columns under each layout,
 * and how FactorColumnModel assigns factor columns to their parents. table renders a header row of
 * property captions, then one row per item with each cell in long form. p also adds every child
 * property to its parent's children list.
 */
package domain.category.columnmodel;

import static org.junit.jupiter.api.Assertions.*;

import constant.PropertyType;
import domain.Trait;
import domain.TraitList;
import domain.category.columnmodel.TraitColumnModel.MultiTraitLayout;
import domain.factor.Factor;
import domain.property.ConstantTrait;
import domain.property.FloatTrait;
import domain.property.Property;
import domain.property.StringTrait;
import domain.property.TupleTrait;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import util.traits.TraitUtils;
import util.traits.TraitUtils.StringFormat;

class ColumnModelTest {

	private static Property p(int id, String caption, int position, PropertyType type, Property parent) {
		Property p = new Property(id, null, caption, caption, null, id, position, null, type, null, 1, null, null, null, null, null, null, null, null, parent, null);
		// Keeps the parent's children list consistent with the child's parent reference.
		if (parent != null) parent.getChildren().add(p);
		return p;
	}

	private static Factor f(int id, int position, Factor parent) {
		return new Factor(id, null, "f" + id, null, null, id, position, null, null, null, null, null, null, parent, null);
	}

	private static List<String> table(TraitColumnModel<String> model, Map<String, List<Trait>> traitsByItem) {
		// A null header becomes the text 'null' in the joined row.
		List<String> rows = new ArrayList<>(List.of(String.join("|", model.getColumnHeaders().stream().map(p -> p == null ? null : p.getCaption()).toList())));
		for (List<Trait> traits : traitsByItem.values()) {
			// Rows follow the map's insertion order, because traitsByItem is a LinkedHashMap in
			// every test.
			rows.add(String.join("|", model.createRow(traits, t -> TraitUtils.format(t, StringFormat.LONG_FORM, null, false))));
		}
		return rows;
	}

	@Test
	void traitTablesInEachLayout() {
		// organ has the CONSTANT children leaf and root, age is a top-level FLOAT, and dose is a
		// TUPLE with the children amount and compound.
		Property organ = p(1, "organ", 1, PropertyType.CONSTANT, null), leaf = p(2, "leaf", 1, PropertyType.CONSTANT, organ),
				root = p(3, "root", 2, PropertyType.CONSTANT, organ), age = p(4, "age", 2, PropertyType.FLOAT, null),
				dose = p(5, "dose", 3, PropertyType.TUPLE, null), amount = p(6, "amount", 1, PropertyType.FLOAT, dose),
				compound = p(7, "compound", 2, PropertyType.STRING, dose);
		TupleTrait tuple = new TupleTrait(null, 5, 0, dose, null);
		// The tuple holds only a compound element. Its missing amount formats as '---'.
		tuple.getElements().add(new StringTrait(null, 7, 1, "x", compound, tuple));
		Map<String, List<Trait>> traits = new LinkedHashMap<>();
		traits.put("A", List.of(new ConstantTrait(null, 2, 0, leaf, null), new ConstantTrait(null, 3, 1, root, null), new FloatTrait(null, 4, 0, 5f, null, null, null, null, age, null)));
		// Item B holds two ages, one with index 1 and value 4 listed before one with index 0 and
		// value 3, plus root.
		traits.put("B", List.of(new FloatTrait(null, 4, 1, 4f, null, null, null, null, age, null), new ConstantTrait(null, 3, 0, root, null), new FloatTrait(null, 4, 0, 3f, null, null, null, null, age, null)));
		traits.put("C", List.of(tuple));

		// Each property gets as many columns as its largest count in any item. With the flag true,
		// the tuple is split into amount and compound columns. In compact layout, B's root moves
		// into the first organ column, and B's ages appear as 3 then 4.
		assertEquals(List.of("organ|organ|age|age|amount|compound", "leaf|root|5|null|null|null", "root|null|3|4|null|null", "null|null|null|null|---|x"),
				table(new TraitColumnModel<>(traits, traits.keySet(), true, MultiTraitLayout.COMPACT_COLUMNS), traits));
		// With the flag false, the tuple stays in one dose column, rendered as '---, x'.
		assertEquals(List.of("organ|organ|age|age|dose", "leaf|root|5|null|null", "root|null|3|4|null", "null|null|null|null|---, x"),
				table(new TraitColumnModel<>(traits, false), traits));
		// In separate layout, B's root stays in the second organ column, matching A's root. B's
		// ages keep their input order, 4 then 3.
		assertEquals(List.of("organ|organ|age|age|amount|compound", "leaf|root|5|null|null|null", "null|root|4|3|null|null", "null|null|null|null|---|x"),
				table(new TraitColumnModel<>(traits, traits.keySet(), true, MultiTraitLayout.SEPARATE_COLUMNS), traits));
		TraitColumnModel<String> single = new TraitColumnModel<>(traits, traits.keySet(), true, MultiTraitLayout.SINGLE_COLUMN);
		// Single-column layout gives one column per property and joins several traits with ', ' in
		// input order.
		assertEquals(List.of("organ|age|amount|compound", "leaf, root|5|null|null", "root|4, 3|null|null", "null|null|---|x"), table(single, traits));
		// A cell that holds several traits is a TraitList when no formatter is applied.
		assertInstanceOf(TraitList.class, single.createRow(traits.get("B")).get(1));
	}

	@Test
	void separateColumnsKeepConstantsApartAndTakeParentlessConstants() {
		// unknown is a CONSTANT whose parent is the FLOAT property age. free is a CONSTANT with no
		// parent.
		Property age = p(4, "age", 2, PropertyType.FLOAT, null), unknown = p(8, "unknown", 1, PropertyType.CONSTANT, age),
				free = p(9, "free", 3, PropertyType.CONSTANT, null);
		Map<String, List<Trait>> traits = new LinkedHashMap<>();
		traits.put("A", List.of(new FloatTrait(null, 4, 0, 5f, null, null, null, null, age, null), new ConstantTrait(null, 8, 0, unknown, null),
				new FloatTrait(null, 4, 1, 6f, null, null, null, null, age, null)));
		traits.put("B", List.of(new ConstantTrait(null, 9, 0, free, null)));
		traits.put("C", List.of(new ConstantTrait(null, 8, 0, unknown, null), new FloatTrait(null, 4, 0, 7f, null, null, null, null, age, null)));
		// age gets three columns. Values fill the first two, and the unknown constant always takes
		// the third, even for item C, whose only value uses the first. free gets its own column
		// with a null header.
		assertEquals(List.of("age|age|age|null", "5|6|unknown|null", "null|null|null|free", "7|null|unknown|null"),
				table(new TraitColumnModel<>(traits, traits.keySet(), true, MultiTraitLayout.SEPARATE_COLUMNS), traits));
	}

	@Test
	void factorColumnsPerParent() {
		Factor genotype = f(10, 1, null), treatment = f(20, 2, null);
		Map<String, List<Factor>> factors = new LinkedHashMap<>();
		factors.put("A", List.of(f(11, 1, genotype), f(21, 1, treatment), f(30, 3, null)));
		factors.put("B", List.of(f(11, 1, genotype), f(12, 2, genotype)));
		FactorColumnModel<String> model = new FactorColumnModel<>(factors);
		// Each column header is the factor's parent. genotype appears twice because B has two
		// genotype children. The parentless factor 30 gets a null header.
		assertEquals(java.util.Arrays.asList(genotype, genotype, treatment, null), model.getColumnHeaders());
		Map<Factor, Integer> first = model.getFirstColumnIndexByParent();
		// Each parent, null included, maps to the first column it heads.
		assertEquals(List.of(0, 2, 3), List.of(first.get(genotype), first.get(treatment), first.get(null)));
	}
}
