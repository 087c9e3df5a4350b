/*
 * Tests trait comparators on numeric values and ranges, durations in mixed units, strings,
 * constants under a parent property, and orders by property caption, hierarchy number and
 * position. The helpers build bare properties whose id equals their position, and traits that
 * point to them.
 */
package domain.category.comparator;

import static constant.PropertyType.*;
import static org.junit.jupiter.api.Assertions.*;

import constant.PropertyType;
import constant.TimeFormat;
import domain.Trait;
import domain.property.*;
import java.util.*;
import org.junit.jupiter.api.Test;

class TraitComparatorTest {
	static final Trait NULL = TraitNullValueComparator.NULL_TRAIT_VALUE;

	static Property prop(int position, PropertyType type, String unit) {
		Property p = new Property();
		p.setId(position);
		p.setPosition(position);
		p.setType(type);
		p.setDefaultUnit(unit);
		p.setTimeFormat(TimeFormat.DEFAULT);
		return p;
	}

	static FloatTrait f(Property p, Float value, Float min, Float max, String unit) {
		return new FloatTrait(null, p.getId(), 0, value, min, max, unit, null, p, null);
	}

	static TimeTrait t(Property p, Float value, Float min, String unit, String suffix) {
		// Given a min, the trait is a range from min to min + 1. Otherwise it holds only the
		// single value.
		return new TimeTrait(null, p.getId(), 0, value, min, min == null ? null : min + 1, unit, suffix, p, null);
	}

	static List<Trait> sorted(Comparator<? super Trait> comparator, Trait... traits) {
		List<Trait> list = new ArrayList<>(Arrays.asList(traits));
		list.sort(comparator);
		return list;
	}

	@Test
	void sortsNumbersAndRangesWithNullsFirst() {
		Property cm = prop(1, FLOAT, "cm");
		Trait five = f(cm, 5f, null, null, null), r = f(cm, null, 1.5f, 2.5f, null), ge3 = f(cm, null, 3f, null, null),
				lt3 = f(cm, null, null, 3f, null), two = f(cm, 2f, null, null, "cm"), r37 = f(cm, null, 3f, 7f, null),
				mm = f(cm, 1f, null, null, "mm");
		// Nulls come first, the real null ahead of NULL. The open '<3' leads the cm values, and
		// the 1.5..2.5 range, whose midpoint is 2, precedes the value 2 cm. '≥3' comes after the
		// 3..7 range. The 1 mm trait, whose unit differs from the default cm, sorts after every cm
		// value.
		assertEquals(Arrays.asList(null, NULL, lt3, r, two, r37, ge3, five, mm),
				sorted(new TraitNullValueComparator(), five, mm, r, ge3, null, lt3, two, NULL, r37));
		// With false, null goes last.
		assertEquals(Arrays.asList(two, five, null),
				sorted(new TraitNullValueComparator(false), five, null, two));

		Property n = prop(2, INTEGER, null);
		Trait i10 = new IntegerTrait(null, 2, 0, 10, null, null, null, null, n, null);
		Trait i9 = new IntegerTrait(null, 2, 0, 9, null, null, null, null, n, null);
		Trait i8to9 = new IntegerTrait(null, 2, 0, null, 8f, 9f, null, null, n, null);
		// The integer range 8..9 precedes the values 9 and 10.
		assertEquals(List.of(i8to9, i9, i10), sorted(new TraitComparator(), i10, i9, i8to9));
	}

	@Test
	void sortsTimesBySecondsAcrossUnits() {
		Property age = prop(3, TIME, "d");
		Trait wk = t(age, 1f, null, "wk", null), h36 = t(age, 36f, null, "h", null), d2 = t(age, 2f, null, null, null),
				min90 = t(age, 90f, null, "min", null), pre = t(age, 1f, null, null, "(prenatal)"),
				d1to2 = t(age, null, 1f, null, null);
		// Times compare in seconds: 90 min (5400 s) comes before the 1..2 d range (midpoint 129600
		// s), which precedes 36 h (also 129600 s), then 2 d and 1 wk. The prenatal trait sorts
		// ahead of all of them.
		assertEquals(List.of(pre, min90, d1to2, h36, d2, wk),
				sorted(new TraitNullValueComparator(), wk, h36, d1to2, d2, min90, pre));
	}

	@Test
	void sortsStringsConstantsAndByProperty() {
		Property s1 = prop(1, STRING, null), s2 = prop(2, STRING, null);
		Trait beta = new StringTrait(null, 1, 0, "beta", s1, null), alpha = new StringTrait(null, 1, 0, "Alpha", s1, null),
				gamma = new StringTrait(null, 2, 0, "gamma", s2, null), gamma1 = new StringTrait(null, 1, 0, "GAMMA", s1, null);
		// Strings of one property compare ignoring case. GAMMA on property 1 comes before gamma on
		// property 2.
		assertEquals(List.of(alpha, beta, gamma1, gamma), sorted(new TraitNullValueComparator(), gamma, beta, gamma1, alpha));
		// The two gamma traits differ in case and property, so TraitUtils.equals reports them as
		// different.
		assertFalse(util.traits.TraitUtils.equals(gamma, gamma1));

		Property parent = prop(1, CONSTANT, null), c10 = prop(10, CONSTANT, null), c2 = prop(2, CONSTANT, null);
		c10.setParent(parent);
		c2.setParent(parent);
		Trait k10 = new ConstantTrait(null, 10, 0, c10, null), k2 = new ConstantTrait(null, 2, 0, c2, null),
				top = new ConstantTrait(null, 1, 0, parent, null);
		// The parent constant precedes its children, and the children order by position, 2 before
		// 10.
		assertEquals(List.of(top, k2, k10), sorted(new TraitComparator(), k10, k2, top));

		s1.setCaption("b");
		s1.setHierarchyNbr("1.10");
		s2.setCaption("A");
		s2.setHierarchyNbr("2");
		Property s3 = prop(3, STRING, null);
		s3.setCaption("c");
		s3.setHierarchyNbr("1.2");
		s3.setParent(prop(2, CONSTANT, null));
		Trait delta = new StringTrait(null, 3, 0, "delta", s3, null);
		// Captions compare ignoring case: 'A', 'b', 'c'.
		assertEquals(List.of(gamma, beta, delta), sorted(new TraitByPropertyCaptionComparator<>(), beta, delta, gamma));
		// Hierarchy numbers compare numerically per segment: 1.2, 1.10, 2.
		assertEquals(List.of(delta, beta, gamma), sorted(new TraitByPropertyHierarchyNumberComparator<>(), gamma, beta, delta));
		// Properties order by position: 1, 2, 3.
		assertEquals(List.of(beta, gamma, delta), sorted(new TraitByPropertyPositionComparator<>(), delta, gamma, beta));
	}
}
