/*
 * Tests how BucketMaster assigns float and time traits to property ranges. Buckets come from the
 * property's default-range text, parsed by PropertyRangeUtils. If that text fails to parse,
 * fixed-width bins are created as values arrive. getBuckets then returns only the buckets that
 * were used, in ascending order, with the open-ended ones at the ends. The time test also covers
 * unit-aware quantity strings and how PropertyNodeComparator orders nodes.
 */
package domain;

import static org.junit.jupiter.api.Assertions.*;

import constant.PropertyType;
import constant.TimeFormat;
import domain.category.comparator.PropertyNodeComparator;
import domain.category.tree.PropertyNode;
import domain.property.FloatTrait;
import domain.property.Property;
import domain.property.TimeTrait;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import util.DefaultRangeUtils;
import util.DefaultRangeUtils.BOUND;
import util.PropertyRangeUtils;
import util.lang.Triplet;
import util.traits.TimeTraitUtils;
import util.traits.TraitUtils.StringFormat;

class BucketMasterTest {

	private static Property property(PropertyType type, String unit, String ranges) {
		// Only the type, unit and default-range text vary between callers. The other constructor
		// arguments are fixed placeholders.
		return new Property(1, null, "p", "p", null, 1, 1, null, type, TimeFormat.DEFAULT, 1, unit, null, null, null, ranges, null, null, null, null, null);
	}

	private static FloatTrait t(Property p, Float value, Float min, Float max, String unit) {
		// TIME properties get a TimeTrait so that durations with units and suffixes apply. All
		// other types get a FloatTrait with the same arguments.
		return p.getType() == PropertyType.TIME ? new TimeTrait(null, 1, 0, value, min, max, unit, null, p, null)
				: new FloatTrait(null, 1, 0, value, min, max, unit, null, p, null);
	}

	private static List<String> buckets(BucketMaster<Float> m, FloatTrait... traits) {
		List<String> result = new ArrayList<>();
		for (FloatTrait trait : traits) {
			// Records one rendered bucket per trait, in argument order, so the list can be
			// compared with the expected strings position by position.
			result.add(s(m.getBucketFor(trait)));
		}
		return result;
	}

	private static String s(PropertyRange r) {
		// Time ranges render in long time form, for example '6 hours - 1 days'. Other ranges
		// render as 'lower..upper', where a missing bound prints as 'null'.
		return r.getProperty().getType() == PropertyType.TIME ? TimeTraitUtils.format(r, StringFormat.LONG_FORM)
				: r.getLowerBound() + ".." + r.getUpperBound();
	}

	@Test
	void floatValuesAndRangesGoIntoEqualBins() throws ParseException {
		Property p = property(PropertyType.FLOAT, "cm", "[0, 10, 2]");
		// The text '[0, 10, 2]' yields one default range from 0 to 10 with width 2, as the next
		// assertion shows.
		PropertyRange d = PropertyRangeUtils.createDefaultRanges(p).get(0);
		assertEquals("0.0..10.0 2.0", s(d) + " " + d.getWidth());
		// A range with the same bounds but width 5 is not equal, so the width takes part in range
		// equality.
		assertNotEquals(d, new PropertyRange(p, 0f, 10f, d.getPrecision(), null, null, null, null, 5f));
		BucketMaster<Float> m = new BucketMaster<>(p);
		// The single value 4 lands in 4..6. The values -5 and 12 fall outside 0..10 and get the
		// open buckets null..0 and 10..null. The ranges 3..5 and 1..7, whose midpoint is 4, land
		// in 2..4, while 3..5.5 lands in 4..6. A lower bound of 5 alone gives 6..8, and an upper
		// bound of 5 alone gives 2..4.
		assertEquals(List.of("4.0..6.0", "null..0.0", "10.0..null", "2.0..4.0", "4.0..6.0", "2.0..4.0", "6.0..8.0", "2.0..4.0"),
				buckets(m, t(p, 4f, null, null, null), t(p, -5f, null, null, null), t(p, 12f, null, null, null), t(p, null, 3f, 5f, null),
						t(p, null, 3f, 5.5f, null), t(p, null, 1f, 7f, null), t(p, null, 5f, null, null), t(p, null, null, 5f, null)));
		List<PropertyRange> used = m.getBuckets();
		// 0..2 and 8..10 are missing because no trait fell into them. The open lower bucket sorts
		// first and the open upper bucket sorts last.
		assertEquals(List.of("null..0.0", "2.0..4.0", "4.0..6.0", "6.0..8.0", "10.0..null"), used.stream().map(BucketMasterTest::s).toList());
		// Buckets carry the property's unit 'cm' even though every trait was created without a
		// unit.
		assertEquals("cm", used.get(1).getUpperUnit());
	}

	@Test
	void invalidDefaultRangesFallBackToGrowingBins() {
		// '[1, 2]' fails to parse, and so does the time bin text on the next line. BucketMaster
		// therefore falls back to bins created on demand.
		Property p = property(PropertyType.FLOAT, null, "[1, 2]");
		assertThrows(ParseException.class, () -> PropertyRangeUtils.createDefaultRanges(p));
		assertThrows(ParseException.class, () -> PropertyRangeUtils.createDefaultRanges(property(PropertyType.TIME, null, "bins[1 x, 2]")));
		BucketMaster<Float> m = new BucketMaster<>(p);
		// The bins here have width 10 and are aligned to multiples of 10, so 250 goes to 250..260
		// and 95 goes to 90..100. The range 105..135 has its midpoint 120 on a bin boundary and
		// lands in 110..120, just as midpoint 4 landed in 2..4 above. A negative value goes to the
		// open bucket below 0.
		assertEquals(List.of("250.0..260.0", "90.0..100.0", "110.0..120.0", "null..0.0"),
				buckets(m, t(p, 250f, null, null, null), t(p, 95f, null, null, null), t(p, null, 105f, 135f, null), t(p, -1f, null, null, null)));
		// Buckets are returned sorted by their bounds, not in the order they were created.
		assertEquals(List.of("null..0.0", "90.0..100.0", "110.0..120.0", "250.0..260.0"), m.getBuckets().stream().map(BucketMasterTest::s).toList());
	}

	@Test
	void timeBinsWithUnitsCompareInSeconds() throws ParseException {
		// The bin text mixes hours and days, which gives two ranges whose bounds each keep their
		// own unit.
		Property p = property(PropertyType.TIME, "d", "bins[6 h, 1 d, 48 h]");
		List<PropertyRange> d = PropertyRangeUtils.createDefaultRanges(p);
		assertEquals(List.of("6 hours - 1 days", "1 days - 48 hours"), d.stream().map(BucketMasterTest::s).toList());
		String upper = DefaultRangeUtils.composeQuantityString(p, d.get(1), BOUND.UPPER);
		// A bound in the property's default unit 'd' is rendered without a unit ('1'), while a
		// bound in another unit keeps it ('48 h').
		assertEquals("1|48 h", DefaultRangeUtils.composeQuantityString(p, d.get(1), BOUND.LOWER) + "|" + upper);
		// Parsing the composed upper bound recovers the value 48 and the unit 'h', so composing
		// and parsing round-trip.
		Triplet<Float, String, String> q = DefaultRangeUtils.parseQuantityString(p, upper);
		assertEquals(List.of(48f, "h"), List.of(q.getFirst(), q.getSecond()));
		BucketMaster<Float> m = new BucketMaster<>(p);
		// Values are compared in seconds. 1 d (the default unit) falls between 1 day and 48 hours,
		// 3 h is below 6 h, and 10 d is beyond 48 h. Both 8 h and the range 5 h..8 h fall between
		// 6 hours and 1 day.
		assertEquals(List.of("1 days - 48 hours", "< 6 hours", "≥ 48 hours", "6 hours - 1 days", "6 hours - 1 days"),
				buckets(m, t(p, 1f, null, null, null), t(p, 3f, null, null, "h"), t(p, 10f, null, null, null), t(p, 8f, null, null, "h"), t(p, null, 5f, 8f, "h")));
		assertEquals(List.of("< 6 hours", "6 hours - 1 days", "1 days - 48 hours", "≥ 48 hours"), m.getBuckets().stream().map(BucketMasterTest::s).toList());
		// bounds with the same unit but other suffixes keep both
		Property pre = property(PropertyType.TIME, "wk", "bins[4 wk (pre), 0 wk, 4 wk]");
		// A 30 wk trait with the suffix '(pre)' lands in the bin from '4 wk (pre)' to '0 wk'. The
		// short form shows the suffix only on the bound that carries it, and the long form renders
		// it as '(prenatal)'.
		PropertyRange preBucket = new BucketMaster<Float>(pre).getBucketFor(new TimeTrait(null, 1, 0, 30f, null, null, "wk", "(pre)", pre, null));
		assertEquals("4wk(pre)-0wk", TimeTraitUtils.format(preBucket, StringFormat.SHORT_FORM));
		assertEquals("4 weeks (prenatal) - 0 weeks", s(preBucket));

		List<PropertyNode> nodes = new ArrayList<>(List.of(new PropertyNode(null, new PropertyRange(p, 2f, 3f, 1, "d", "d", null, null, null)),
				new PropertyNode(null, new PropertyRange(p, 30f, null, 1, "h", "h", null, null, null)), new PropertyNode(null, (PropertyRange) null),
				new PropertyNode(null, new PropertyRange(p, 30f, 3f, 1, "h", "d", null, null, null))));
		// The node without a range comes first. The rest are ordered by lower bound in seconds, so
		// 30 h comes before 2 d. Of the two nodes starting at 30 h, the one bounded at 3 d comes
		// before the open-ended one.
		nodes.sort(new PropertyNodeComparator());
		assertEquals(List.of("-", "30h-3d", "≥30h", "2-3d"), nodes.stream().map(n -> n.getPropertyRange() == null ? "-" : TimeTraitUtils.format(n.getPropertyRange(), StringFormat.SHORT_FORM)).toList());
	}
}
