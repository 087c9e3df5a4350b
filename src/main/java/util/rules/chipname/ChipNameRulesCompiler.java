/*
 * Compiles chip-name rules written as <rule condition>format</rule>. The base class compiles the
 * condition, and the format is split into literal texts and <selector> placeholders. The elements
 * chip, replica and property get their own selectors, and any other element is read as an ontology
 * class name.
 */
package util.rules.chipname;

import constant.OntologyClass;

import domain.experiment.Chip;
import domain.factor.Factor;
import domain.organism.Organism;
import domain.property.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.lang.Pair;
import util.rules.Condition;
import util.rules.RulesCompiler;
import util.rules.Selector;

public class ChipNameRulesCompiler extends RulesCompiler<Chip, ChipNameRules, ChipNameRule>
{
	/**
	 * Group 1 is the condition up to the first '>', and group 2 is the format up to the nearest
	 * </rule>. The format cannot contain a line break, because . is used without DOTALL.
	 */
	private static final String RULE_PATTERN_STRING = "<rule ([^>]*?)>(.*?)</rule>";
	private static final Pattern SELECTOR_PATTERN = Pattern.compile("<([^>]*)>");

	public ChipNameRulesCompiler(Organism organism, Map<OntologyClass, List<Factor>> factorsByOntologyClass,
			List<Property> properties)
	{
		super(RULE_PATTERN_STRING, organism, factorsByOntologyClass, properties);
	}

	@Override
	protected ChipNameRules createRules(Organism organism, List<ChipNameRule> rules)
	{
		return new ChipNameRules(organism, rules);
	}

	@Override
	protected ChipNameRule createRule(Condition<Chip> condition, List<String> groups)
	{
		Pair<List<Selector<Chip>>, List<String>> result = compileFormats(groups.get(0));
		return new ChipNameRule(condition, result.getFirst(), result.getSecond());
	}

	@Override
	protected Selector<Chip> createSelector(String element, String attribute, String category)
	{
		switch (element)
		{
			case CHIP_STRING:
				return createChipSelector(attribute);
			case REPLICA_STRING:
				return createReplicaSelector(attribute);
			case PROPERTY_STRING:
				return createPropertySelector(attribute, category);
			default:
				return createOntologySelector(element, attribute, category);
		}
	}

	/**
	 * Placeholders and texts alternate, so texts is always one longer than selectors. "A<x>B<y>C"
	 * gives texts ["A", "B", "C"], and a format with no placeholders gives just its whole text.
	 */
	private Pair<List<Selector<Chip>>, List<String>> compileFormats(String formats)
	{
		List<Selector<Chip>> selectors = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		int lastEnd = 0;
		Matcher matcher = SELECTOR_PATTERN.matcher(formats);
		while (matcher.find())
		{
			String selectorString = matcher.group(1);
			Selector<Chip> selector = compileSelector(selectorString);
			selectors.add(selector);
			String text = formats.substring(lastEnd, matcher.start());
			texts.add(text);
			lastEnd = matcher.end();
		}
		texts.add(formats.substring(lastEnd));
		return new Pair<>(selectors, texts);
	}
}
