/*
 * Checks how TraitUtils parses text into typed traits for a property and formats them in long,
 * short and annotated forms. It also covers how TimeTraitUtils normalizes times and validates
 * units and suffixes, and how TupleTraitUtils expands and collapses tuple traits. The helpers
 * build property trees with parent links, and tuple traits whose elements point back to the tuple.
 */
package util.traits;

import static constant.PropertyType.*;
import static org.junit.jupiter.api.Assertions.*;
import static util.traits.TraitUtils.StringFormat.*;

import constant.PropertyType;
import constant.TimeFormat;
import domain.Trait;
import domain.TraitList;
import domain.factor.Ontology;
import domain.property.*;
import java.text.ParseException;
import java.util.*;
import org.junit.jupiter.api.Test;

class TraitUtilsTest {
	/**
	 * A BASELINK property uses the entry named by its caption, and $linkcode$ is replaced by the
	 * value.
	 */
	static final Map<String, String> LINKS = Map.of("GEO", "http://geo/$linkcode$");

	/**
	 * Each property gets float precision 2 and the default time format, and its children point
	 * back to it.
	 */
	static Property prop(int id, PropertyType type, String unit, Property... children) {
		Property p = new Property();
		p.setId(id);
		p.setType(type);
		p.setCaption("p" + id);
		p.setDefaultUnit(unit);
		p.setFloatPrecision(2);
		p.setTimeFormat(TimeFormat.DEFAULT);
		p.setOntology(new Ontology(1, "PO", null, "plant"));
		p.setChildren(List.of(children));
		for (Property c : children)
			c.setParent(p);
		return p;
	}

	/**
	 * The false argument asks for plain text rather than HTML.
	 */
	static String fmt(Trait t, TraitUtils.StringFormat f) {
		return TraitUtils.format(t, f, LINKS, false);
	}

	static Trait parse(String s, Property p) throws ParseException {
		return TraitUtils.parse(s, p, TraitUtils.DEFAULT_KEY_HANDLER);
	}

	/**
	 * The tuple takes the property's id, and each element's parent is set to it.
	 */
	static TupleTrait tuple(Property p, int index, Trait... elements) {
		TupleTrait t = new TupleTrait(1, p.getId(), index, p, null);
		t.setElements(List.of(elements));
		for (Trait e : elements)
			e.setParent(t);
		return t;
	}

	/**
	 * Sets the index in place and returns the same trait, so it can be used inline.
	 */
	static Trait at(int index, Trait t) {
		t.setIndex(index);
		return t;
	}

	@Test
	void parsesAndFormatsEachType() throws Exception {
		Property tissue = prop(1, CONSTANT, null);
		// "caption///PO:25" yields a trait whose property is a child of tissue; the annotated form
		// shows the key with spaces around "///".
		Trait leaf = parse("leaf///PO:25", tissue);
		assertEquals("leaf", fmt(leaf, LONG_FORM));
		assertEquals("leaf /// PO:25", fmt(leaf, ANNOTATED));
		assertSame(tissue, leaf.getProperty().getParent());

		Property geoProp = prop(2, BASELINK, null);
		geoProp.setCaption("GEO");
		Trait geo = parse("GSE1", geoProp);
		// A BASELINK long form is the filled URL, with HTML it becomes an anchor, and the short
		// form is the bare code.
		assertEquals("http://geo/GSE1", fmt(geo, LONG_FORM));
		assertEquals("<a href=\"http://geo/GSE1\">GSE1</a>", TraitUtils.format(geo, LONG_FORM, LINKS, true));
		assertEquals("GSE1", fmt(geo, SHORT_FORM));
		assertEquals("a&lt;b", TraitUtils.format(parse("a<b", prop(3, STRING, null)), LONG_FORM, LINKS, true));

		Property len = prop(4, INTEGER, "cm");
		// With the default unit cm, the long form puts a space before the unit and the short form
		// does not; the annotated form is the number alone.
		assertEquals("5 cm", fmt(parse("5", len), LONG_FORM));
		assertEquals("5cm", fmt(parse("5", len), SHORT_FORM));
		assertEquals("5", fmt(parse("5", len), ANNOTATED));
		// An explicit unit ("mm") replaces the default unit, and text after the unit ("long") is
		// kept.
		assertEquals("3 - 7 mm", fmt(parse("3-7 mm", len), LONG_FORM));
		assertEquals("≥ 3 cm", fmt(parse("≥ 3", len), LONG_FORM));
		assertEquals("< 3 cm long", fmt(parse("< 3 cm long", len), LONG_FORM));

		Property fl = prop(5, FLOAT, "cm");
		assertEquals("1.5 - 2.5 cm", fmt(parse("1.5-2.5 cm", fl), LONG_FORM));
		// A comma works as the decimal separator, and the default unit is added in the long form.
		assertEquals("1.5 - 2.5 cm", fmt(parse("1,5-2,5", fl), LONG_FORM));
		assertEquals("≥ 0.5", fmt(parse("≥ 0,5", fl), ANNOTATED));
		// The annotated form shows the unit here because the text named one, unlike "≥ 0,5".
		assertEquals("< 0.5 mm", fmt(parse("< 0,5 mm", fl), ANNOTATED));
		// The short form rounds to the precision of 2 (3.14), while the annotated form shows
		// 3.1416.
		assertEquals("3.14cm", fmt(parse("3,14159", fl), SHORT_FORM));
		assertEquals("3.1416", fmt(parse("3,14159", fl), ANNOTATED));

		// A null entry in a TraitList is printed as "---".
		TraitList list = new TraitList(len, Arrays.asList(parse("5", len), null));
		assertEquals("5 cm, ---", fmt(list, LONG_FORM));
	}

	@Test
	void malformedValuesAreParseErrors() {
		Property fl = prop(5, FLOAT, "cm"), age = prop(6, TIME, "d"), tissue = prop(1, CONSTANT, null);
		// Rejected values: not a number, a reversed range, equal bounds, and a comparator without
		// a number.
		for (String s : new String[] { "abc", "2.5-1.5", "3-3", "< x" })
			assertThrows(ParseException.class, () -> parse(s, fl), s);
		// "fortnights" is not a known time unit.
		assertThrows(ParseException.class, () -> parse("3 fortnights", age));
		// A constant value needs "///" before its key.
		assertThrows(ParseException.class, () -> parse("leaf PO:25", tissue));
	}

	@Test
	void timesNormalizeAcrossUnitsAndSuffixes() throws Exception {
		Property age = prop(6, TIME, "d");
		// "prenatal" shortens to "(pre)" in the short form. Normalizing gives seconds (2 * 86400)
		// minus a fixed offset for prenatal values.
		TimeTrait pre = (TimeTrait) parse("2 days (prenatal)", age);
		assertEquals("2 days (prenatal)", fmt(pre, LONG_FORM));
		assertEquals("2d(pre)", fmt(pre, SHORT_FORM));
		assertEquals(2 * 86400 - 29030400.0, TimeTraitUtils.toNormalizedValue(pre));
		assertEquals("3 hours", fmt(parse("3 h", age), LONG_FORM));
		assertEquals(10800.0, TimeTraitUtils.toNormalizedValue((TimeTrait) parse("3 h", age)));
		// Without a unit the default "d" applies: 2 * 86400 = 172800 seconds.
		assertEquals(172800.0, TimeTraitUtils.toNormalizedValue((TimeTrait) parse("2", age)));
		// Abbreviated units and suffixes are written out in the long form.
		assertEquals("1 - 2 weeks after pollination", fmt(parse("1-2 wk ap", age), LONG_FORM));

		Property ep = prop(7, TIME, null);
		ep.setTimeFormat(TimeFormat.EP);
		// Under the EP format, "E12.5" normalizes like 12.5 prenatal days, "P" prefixes work with
		// ranges and comparators, and a bare number stays as it is.
		TimeTrait e = (TimeTrait) parse("E12.5", ep);
		assertEquals("E12.5", fmt(e, LONG_FORM));
		assertEquals(12.5 * 86400 - 29030400, TimeTraitUtils.toNormalizedValue(e));
		assertEquals("P1 - 3", fmt(parse("P1-3", ep), LONG_FORM));
		assertEquals("≥ P3", fmt(parse("≥P3", ep), LONG_FORM));
		assertEquals("5", fmt(parse("5", ep), LONG_FORM));

		assertEquals("weeks", TimeTraitUtils.getLongFormUnit("wk", TimeFormat.DEFAULT));
		assertEquals("after pollination", TimeTraitUtils.getLongFormSuffix("ap", TimeFormat.PLANT));
		// A validator returns false on failure and only then appends a message; the two failures
		// below give the two messages.
		List<String> msgs = new ArrayList<>();
		assertTrue(TimeTraitUtils.validateUnit("age", "h", TimeFormat.DEFAULT, "unit", msgs));
		assertFalse(TimeTraitUtils.validateUnit("age", "hrs", TimeFormat.DEFAULT, "unit", msgs));
		assertFalse(TimeTraitUtils.validateSuffix("age", "aa", TimeFormat.BIOMED, "suffix", msgs));
		// Under EP, "E" passes as a prefix.
		assertTrue(TimeTraitUtils.validateSuffix("age", "E", TimeFormat.EP, "prefix", msgs));
		assertEquals(List.of("Invalid unit 'hrs' for 'age'", "Invalid suffix 'aa' for 'age'"), msgs);
	}

	@Test
	void expandsAndCollapsesTuples() {
		// dose is a tuple of (amount, drug), and treat is a tuple of (dose, when).
		Property amount = prop(11, FLOAT, "mg"), drug = prop(12, STRING, null), dose = prop(10, TUPLE, null, amount, drug);
		Property when = prop(21, TIME, "h"), treat = prop(20, TUPLE, null, dose, when);
		// Index 1 puts aspirin in dose's drug slot and the time in treat's when slot; dose's
		// amount slot stays empty.
		Trait aspirin = at(1, new StringTrait(3, 12, 1, "aspirin", drug, null));
		Trait twoH = at(1, new TimeTrait(4, 21, 1, 2f, null, null, null, null, when, null));
		TupleTrait d = tuple(dose, 0, aspirin);
		TupleTrait tr = tuple(treat, 0, d, twoH);
		assertEquals("(---, aspirin), 2 hours", fmt(tr, LONG_FORM));
		// Expanding flattens nested tuples into their leaf slots, and the empty amount slot comes
		// out as null.
		assertEquals(Arrays.asList(null, aspirin, twoH), TupleTraitUtils.expandTupleElements(tr));
		assertInstanceOf(FloatTrait.class, TupleTraitUtils.expandTupleElements(tr, true).get(0));
		// With true, the empty slot is filled by an empty FloatTrait whose parent is the tuple,
		// and it prints as "---".
		Trait filled = TupleTraitUtils.expandTupleElements(d, true).get(0);
		assertInstanceOf(FloatTrait.class, filled);
		assertSame(d, filled.getParent());
		assertEquals("---", fmt(filled, LONG_FORM));

		Trait other = new StringTrait(5, 3, 0, "x", prop(3, STRING, null), null);
		Trait mg5 = new FloatTrait(6, 11, 0, 5f, null, null, null, null, amount, null);
		Trait mg7 = new FloatTrait(7, 11, 0, 7f, null, null, null, null, amount, null);
		// other is not a tuple element and passes through. mg5 and aspirin form one dose tuple in
		// slot order. mg7 starts a second tuple because the amount slot is already taken, and the
		// null entry is dropped.
		List<Trait> collapsed = TupleTraitUtils.collapseTupleElements(Arrays.asList(other, aspirin, mg5, mg7, null));
		assertEquals(3, collapsed.size());
		assertSame(other, collapsed.get(0));
		assertEquals("5 mg, aspirin", fmt(collapsed.get(1), LONG_FORM));
		assertEquals(List.of(mg5, aspirin), ((TupleTrait) collapsed.get(1)).getElements());
		assertEquals("7 mg, ---", fmt(collapsed.get(2), LONG_FORM));
	}

	@Test
	void clonesAndComparesTraits() {
		Property amount = prop(11, FLOAT, "mg"), drug = prop(12, STRING, null), dose = prop(10, TUPLE, null, amount, drug);
		TupleTrait t = tuple(dose, 0, new FloatTrait(7, 11, 0, 2f, null, null, null, null, amount, null));
		Trait s = new StringTrait(8, 12, 0, "x", drug, null);
		List<Trait> traits = List.of(t, s);

		// clone makes a new tuple but keeps ids; equals compares in order and by value, while the
		// set overload ignores order.
		List<Trait> copy = TraitUtils.clone(traits);
		assertNotSame(t, copy.get(0));
		assertEquals(8, copy.get(1).getId());
		assertTrue(TraitUtils.equals(traits, copy));
		assertTrue(TraitUtils.equals(new HashSet<>(traits), Set.of(copy.get(1), copy.get(0))));
		assertFalse(TraitUtils.equals(traits, List.of(s, t)));
		assertFalse(TraitUtils.equals(List.of(s), List.of(new StringTrait(8, 12, 0, "y", drug, null))));

		// cloneForUpdate clears the ids, points the copied elements at the new tuple and leaves
		// the original's element ids unchanged.
		TupleTrait upd = (TupleTrait) TraitUtils.cloneForUpdate(traits).get(0);
		Trait element = upd.getElements().get(0);
		assertNull(upd.getId());
		assertNull(element.getId());
		assertSame(upd, element.getParent());
		assertEquals("2 mg", fmt(element, LONG_FORM));
		assertEquals(7, t.getElements().get(0).getId());
		// empty creates a trait of the type that matches the property, here a TimeTrait for TIME.
		assertInstanceOf(TimeTrait.class, TraitUtils.empty(prop(6, TIME, null)));
	}
}
