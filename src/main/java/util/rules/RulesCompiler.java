/*
 * Compiles a rules text into a rule set for one organism. compile finds each rule with the
 * unanchored pattern, then compileRule matches that piece again with the anchored copy: group 1
 * becomes the condition, and any later groups go to the subclass's createRule. A condition is
 * either the literal word "default" or a selector string split into element, attribute and
 * category, which the subclass turns into a Selector, usually through the chip, replica, property
 * or ontology helpers here. Category parts are looked up in factor and property maps keyed by
 * category id, built once in the constructor.
 */
package util.rules;

import constant.OntologyClass;

import domain.category.OntologyElement;
import domain.experiment.Chip;
import domain.factor.Factor;
import domain.organism.Organism;
import domain.property.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.MapUtils;

public abstract class RulesCompiler<T, R, S extends Rule<T>>
{
	public static final String	CHIP_STRING				= "chip";
	public static final String	REPLICA_STRING			= "replica";
	public static final String	PROPERTY_STRING			= "property";
	private static final String	DEFAULT_STRING			= "default";
	protected static final String CAPTION_CATEGORY_ID_DELIMITER = "///";

	/**
	 * Unanchored form, which compile uses to find every rule in a longer text.
	 */
	protected final Pattern					rulesPattern;
	/**
	 * The same pattern anchored with ^ and $, so matches() succeeds only on one whole rule and the
	 * groups belong to that rule.
	 */
	protected final Pattern					rulePattern;
	protected final Organism				organism;
	/**
	 * Factors grouped by ontology class, then keyed by category id.
	 * createFactorByCategoryIdForClass fills it.
	 */
	protected final Map<OntologyClass, Map<Integer, Factor>>	factorByCategoryIdForClass;
	protected final Map<Integer, Property>	propertyByCategoryId;

	public RulesCompiler(String rulePatternString, Organism organism, Map<OntologyClass, List<Factor>> factorsByOntologyClass,
			List<Property> properties)
	{
		rulesPattern = Pattern.compile(rulePatternString);
		rulePattern = Pattern.compile("^" + rulePatternString + "$");
		this.organism = organism;
		factorByCategoryIdForClass = createFactorByCategoryIdForClass(factorsByOntologyClass);
		propertyByCategoryId = MapUtils.createMap(properties, k -> k.getCategoryId());
	}

	public R compile(String rulesString)
	{
		// Rules keep their order in the text, which is the order in which ChipNameRules later
		// tries them.
		List<S> rules = new ArrayList<>();
		Matcher matcher = rulesPattern.matcher(rulesString);
		while (matcher.find())
		{
			String ruleString = matcher.group();
			S rule = compileRule(ruleString);
			rules.add(rule);
		}

		// Check if rules are set and the last one is the default rule
		if (rules.size() > 0)
		{
			// Compared by identity, because compileCondition returns the shared DefaultCondition
			// instance for the "default" keyword. Only the final rule is checked here.
			if (DefaultCondition.getInstance() == rules.get(rules.size() - 1).getCondition())
				return createRules(organism, rules);
			else
				throw new IllegalArgumentException("No default rule specified or default rule is not last rule: " + rulesString);
		}
		else
			throw new IllegalArgumentException("No rules found: " + rulesString);
	}

	protected abstract R createRules(Organism organism, List<S> rules);

	protected abstract S createRule(Condition<T> condition, List<String> groups);

	protected abstract Selector<T> createSelector(String element, String attribute, String category);

	protected Selector<Chip> createChipSelector(String attribute)
	{
		ChipAttribute chipAttribute = validateEnum(ChipAttribute.class, attribute, "Unsupported attribute on chip: ");
		return new ChipSelector(chipAttribute);
	}

	protected Selector<Chip> createReplicaSelector(String attribute)
	{
		ReplicaAttribute replicaAttribute = validateEnum(ReplicaAttribute.class, attribute,
				"Unsupported attribute on replica: ");
		return new ReplicaSelector(replicaAttribute);
	}

	protected Selector<Chip> createPropertySelector(String attribute, String category)
	{
		PropertyAttribute propertyAttribute = validateEnum(PropertyAttribute.class, attribute,
				"Unsupported attribute on property: ");
		// A property category is optional; without one the selector gets a null property.
		Property property = category != null ? validateProperty(category) : null;
		return new PropertySelector(propertyAttribute, property);
	}

	protected Selector<Chip> createOntologySelector(String element, String attribute, String category)
	{
		OntologyClass ontologyClass = validateEnum(OntologyClass.class, element, "Unsupported ontology: ");
		OntologyAttribute ontologyAttribute = attribute != null
				? validateEnum(OntologyAttribute.class, attribute, "Unsupported attribute on ontology: ")
				: null;
		// The optional category names a parent factor within that ontology class, found through
		// its category id.
		Factor parent = category != null ? validateFactor(ontologyClass, category) : null;
		return new OntologySelector(ontologyClass, ontologyAttribute, parent);
	}

	protected S compileRule(String ruleString)
	{
		Matcher matcher = rulePattern.matcher(ruleString);
		if (matcher.matches())
		{
			// Compile the condition
			String conditionString = matcher.group(1);
			Condition<T> condition = compileCondition(conditionString);

			// Use the other groups
			List<String> groups = new ArrayList<>();
			// The groups after the condition are passed on in order. With two capturing groups in
			// the pattern, the list holds just group 2.
			for (int i = 2; i <= matcher.groupCount(); i++)
				groups.add(matcher.group(i));

			return createRule(condition, groups);
		}
		else
			throw new IllegalArgumentException("No condition defined in rule: " + ruleString);
	}

	protected Condition<T> compileCondition(String conditionString)
	{
		// Only the exact lowercase word "default" gives the shared default condition. Anything
		// else, including "Default", is compiled as a selector.
		if (DEFAULT_STRING.equals(conditionString))
			return DefaultCondition.getInstance();
		else
		{
			Selector<T> selector = compileSelector(conditionString);
			return new SelectorCondition<>(selector);
		}
	}

	protected Selector<T> compileSelector(String selectorString)
	{
		// Null or empty selector text is rejected before any splitting.
		if (selectorString != null && !selectorString.isEmpty())
		{
			List<String> parts = splitSelectorString(selectorString);
			String element = parts.get(0);
			String attribute = parts.size() > 1 ? parts.get(1) : null;
			String category = parts.size() > 2 ? parts.get(2) : null;
			return createSelector(element, attribute, category);
		}
		else
			throw new IllegalArgumentException("No element specified for selector: " + selectorString);
	}

	/**
	 * Splits at the first two dots only, so the category keeps any further dots: "a.b.c.d" gives
	 * ["a", "b", "c.d"] and "chip" gives ["chip"]. An empty last part is dropped ("chip." gives
	 * ["chip"]), while empty middle parts are kept ("a..b" gives ["a", "", "b"]).
	 */
	protected List<String> splitSelectorString(String selectorString)
	{
		List<String> parts = new ArrayList<>();
		int i = 0;
		int indexOf = selectorString.indexOf(".");
		while ( i < 2 && indexOf >= 0)
		{
			// Add sub string
			parts.add(selectorString.substring(0, indexOf));

			// Set new string starting where the sub string end
			selectorString = selectorString.substring(indexOf + 1);

			indexOf = selectorString.indexOf(".");
			i++;
		}

		// Add last string
		if (selectorString.length() > 0)
			parts.add(selectorString);

		return parts;
	}

	protected <E extends Enum<E>> E validateEnum(Class<E> clazz, String value, String message)
	{
		try
		{
			// Upper-cases the rule text before looking up the enum constant, so "caption" finds
			// CAPTION. An unknown name is thrown again with the given message and the value that
			// failed.
			return Enum.valueOf(clazz, value.toUpperCase());
		}
		catch (IllegalArgumentException e)
		{
			throw new IllegalArgumentException(message + value);
		}
	}

	/**
	 * Returns the given default when the value is null, instead of looking it up.
	 */
	protected <E extends Enum<E>> E validateEnum(Class<E> clazz, String value, String message, E defaultEnumValue)
	{
		if (value != null)
			return validateEnum(clazz, value, message);
		else
			return defaultEnumValue;
	}

	protected Factor validateFactor(OntologyClass ontologyClass, String category)
	{
		return validateElement(category, ontologyClass, factorByCategoryIdForClass.get(ontologyClass));
	}

	protected Property validateProperty(String category)
	{
		return validateElement(category, OntologyClass.PROPERTY, propertyByCategoryId);
	}

	private <C extends OntologyElement<?>> C validateElement(String category, OntologyClass ontologyClass,
			Map<Integer, C> elementsByCategoryId)
	{
		// Expects "caption///prefix:id" with exactly one delimiter and text on both sides, e.g.
		// "Leaf /// X:25" gives caption "Leaf" and id 25. "Leaf///" is rejected, because split
		// drops trailing empty strings and leaves one part.
		String[] splits = category.split(CAPTION_CATEGORY_ID_DELIMITER);
		if (splits.length != 2)
			throw new IllegalArgumentException("No caption or category_id specified for category: " + category);

		String caption = splits[0].trim();
		String categoryString = splits[1].trim();
		int prefixDelimiter = categoryString.indexOf(":");
		// Parses everything after the first colon as the id; with no colon, indexOf returns -1 and
		// the whole string is parsed. A non-numeric id throws NumberFormatException, which is
		// itself an IllegalArgumentException.
		Integer categoryId = Integer.valueOf(categoryString.substring(prefixDelimiter + 1));
		C element = elementsByCategoryId.get(categoryId);
		if (element != null)
			return element;
		else
			throw new IllegalArgumentException("No categories found in ontology " + ontologyClass + " for: " + caption + " " + CAPTION_CATEGORY_ID_DELIMITER + " "
					+ categoryString);
	}

	/**
	 * Turns each class's factor list into a map keyed by category id and keeps the same class
	 * keys.
	 */
	private static Map<OntologyClass, Map<Integer, Factor>> createFactorByCategoryIdForClass(
			Map<OntologyClass, List<Factor>> factorsByOntologyClass)
	{
		Map<OntologyClass, Map<Integer, Factor>> factorsByCategoryIdForClass = new HashMap<>();
		for (OntologyClass ontologyClazz : factorsByOntologyClass.keySet())
		{
			List<Factor> factors = factorsByOntologyClass.get(ontologyClazz);
			Map<Integer, Factor> factorByCategoryId = MapUtils.createMap(factors, f -> f.getCategoryId());
			factorsByCategoryIdForClass.put(ontologyClazz, factorByCategoryId);
		}
		return factorsByCategoryIdForClass;
	}
}
