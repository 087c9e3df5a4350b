package util.rules.chipsort;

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
import util.rules.OntologySelector;
import util.rules.RulesCompiler;
import util.rules.Selector;
import util.rules.SortMethod;
import util.rules.SortOrder;

/**
 * Compiles sort rule expressions defined on the species ontologies
 * {@link RulesCompiler}
 */
public class ChipSortRulesCompiler extends RulesCompiler<Chip, ChipSortRules, ChipSortRule> {

    private static final SortOrder DEFAULT_SORT_ORDER = SortOrder.ASCENDING;

    /**
     * Reluctant quantifiers keep several sort elements in one text from merging into one match.
     * The element body holds the sort keys.
     */
    private static final String RULE_PATTERN_STRING = "<sort ([^>]*?)>(.*?)</sort>";
    /**
     * Each angle-bracketed part of the key text is one key. Keys are compiled in order of
     * appearance, which is also their tie-break order.
     */
    private static final Pattern SORTKEY_PATTERN = Pattern.compile("<([^>]+)>");


    public ChipSortRulesCompiler(Organism organism, Map<OntologyClass, List<Factor>> factorsByOntologyClass, List<Property> properties) {
        super(RULE_PATTERN_STRING, organism, factorsByOntologyClass, properties);
    }


    @Override
    protected ChipSortRules createRules(Organism organism, List<ChipSortRule> rules) {
        return new ChipSortRules(organism, rules);
    }

    @Override
    protected ChipSortRule createRule(Condition<Chip> condition, List<String> groups) {
        // The first group is compiled as the list of sort keys.
        List<SortKey> sortKeys = compileSortKeys(groups.get(0));

        return new ChipSortRule(condition, sortKeys);
    }

    @Override
    protected Selector<Chip> createSelector(String element, String attribute, String category) {
        // check the element of the key:
        //    replica - specific handler
        // property - specific handler
        // group of units (e.g., the species ontology for the unit selector)
        Selector<Chip> selector;
        switch (element) {
            case "replica":
                selector = createReplicaSelector(attribute);
                break;

            case "property":
                selector = createPropertySelector(attribute, category);
                break;

            default: // generic behaviour: assumed as ontologyClass
                selector = createOntologySelector(element, attribute, category);
        }

        return selector;
    }

    private List<SortKey> compileSortKeys(String sortKeysString) {
        List<SortKey> sortKeys = new ArrayList<>();
        Matcher matcher = SORTKEY_PATTERN.matcher(sortKeysString);

        // Key layout is selector, order, method and option, split at single spaces. For example,
        // "a.b ASCENDING NATURAL FIRST c" gives order ASCENDING, method NATURAL and option "FIRST
        // c". Absent parts come back as null.
        while (matcher.find()) {
            String sortKeyString = matcher.group(1);

            // the key consists of several parts separated by a space character
            // get the selector-part, separated by a space char
            Pair<String, String> pair = getSelectorString(sortKeyString);
            String selectorString = pair.getFirst();
            // get the order-part
            pair = getNextToken(pair.getSecond(), " ");
            String orderString = pair.getFirst();
            // get the method part
            pair = getNextToken(pair.getSecond(), " ");
            String methodString = pair.getFirst();
            // get the option part
            String optionString = pair.getSecond();

            // test flow of control:
            //    case 1. no additional sort option for an ontology sort key -> null
            //    case 2. option for an ontology sort key -> SortOption
            //    case 3. otherwise (additional options for a non-ontology sortkey or ontology sort key) -> exception

            // compile the key: get selector
            Selector<Chip> selector = compileSelector(selectorString);
            // Fallback method for a key that names no sort method.
            SortMethod defaultSorting = selector.getAttribute().getDefaultSortMethod();

            // get sort order
            SortOrder order = validateEnum(SortOrder.class, orderString, "Unsupported order value: ", DEFAULT_SORT_ORDER);

            // cover the null sorting case:
            // 1. null is specified in the sort rule -> use the default method of the attribute
            // 2. otherwise -> use the specified sorting method
            SortMethod sorting = validateEnum(SortMethod.class, methodString, "Unsupported sorting value: ", defaultSorting);

            // check optional sort option
            SortOption option = validateSortOption(selector, optionString, sortKeyString);

            // ensuring valid option before object creation allows short code
            SortKey sortKey = new SortKey(selector, order, sorting, option);
            sortKeys.add(sortKey);
        }

        return sortKeys;
    }

    /**
     * Only ontology selectors may carry an option. For any other selector a non-empty option
     * throws, while a null or empty option means none.
     */
    private SortOption validateSortOption(Selector<Chip> selector, String optionString, String sortKeyString) {
        SortOption option = null;
        if (selector instanceof OntologySelector ontologySelector) {
            option = compileOption(ontologySelector.getOntologyClass(), optionString);
        } else {
            // allow empty option string -> meaning no option in sort key expression
            if (optionString != null && optionString.length() > 0) {
                throw new IllegalArgumentException("Options can only be specified with ontology sort key " + sortKeyString);
            }
        }

        return option;
    }

    private SortOption compileOption(OntologyClass ontologyClazz, String optionString) {
        SortOption option = null;
        if (optionString != null && !optionString.isEmpty()) {
            // first element is the priority (First, Last), next element is the category
            int firstSpace = optionString.indexOf(" ");
            String priorityString = optionString.substring(0, firstSpace);
            String categoryString = optionString.substring(firstSpace + 1);

            SortPriority priority = validateEnum(SortPriority.class, priorityString, "Unsupported priority value: ");
            Factor factor = validateFactor(ontologyClazz, categoryString);

            option = new SortOption(factor, priority);
        }

        return option;
    }

    /**
     * Method to get the selector string in a sort key definition. This method takes care of the special cases
     * where the sort expression contains a selector string with spaces (e.g. selectors on another category):
     * <code>
     * + skeleton.Shape.(gene.Regulator).ValueType.///
     * </code>
     *
     * @param sortKeyString the sort key string to extract the selector part
     * @return a pair with the selector part as first item and the remainder as second item
     */
    protected Pair<String, String> getSelectorString(String sortKeyString) {
        // Examples: "a.b.c///d ASCENDING" gives ("a.b.c///d", "ASCENDING"), "a.b ASCENDING" gives
        // ("a.b", "ASCENDING"), and "a ASCENDING" gives ("a", "ASCENDING").
        String selectorString = null;
        String remains = null;

        // separate the header-class part from the rest of the key string by finding out which comes first
        // - next dot
        // - or next space
        int indexOf = sortKeyString.indexOf(".");
        int nextSpaceIndex = sortKeyString.indexOf(" ");

        // True when a dot exists and either no space exists or the dot comes before the first
        // space.
        if (indexOf != -1 && (nextSpaceIndex == -1 || ((nextSpaceIndex != -1) && indexOf < nextSpaceIndex))) {
            // there was no space before the first dot(in the remainder of the key string)
            selectorString = sortKeyString.substring(0, indexOf);
            remains = sortKeyString.substring(indexOf + 1);

            // get the owner-class part, again by finding out which comes first:
            // - next dot
            // - or next space
            indexOf = remains.indexOf(".");
            nextSpaceIndex = remains.indexOf(" ");

            if (indexOf != -1 && (nextSpaceIndex == -1 || ((nextSpaceIndex != -1) && indexOf < nextSpaceIndex))) {
                // there was no space before the next dot
                selectorString = selectorString + "." + remains.substring(0, indexOf);
                remains = remains.substring(indexOf + 1);

                // get the attribute-class part
                indexOf = remains.indexOf("///");
                selectorString = selectorString + "." + remains.substring(0, indexOf);
                // trim drops any spaces between "///" and the attribute.
                remains = remains.substring(indexOf + 3).trim();

                // get the attribute part which is followed by a space
                indexOf = remains.indexOf(" ");
                if (indexOf != -1) {
                    selectorString = selectorString + "///" + remains.substring(0, indexOf);
                    remains = remains.substring(indexOf + 1);

                } else {
                    // attribute was last part before space -> remains is the attribute
                    selectorString = selectorString + "///" + remains;
                    remains = "";
                }

            } else {
                // no further dot before the next space -> only extract the part up to the next space
                Pair<String, String> token = getNextToken(remains, " ");
                selectorString = selectorString + "." + token.getFirst();
                remains = token.getSecond();
            }

        } else {
            // the first space comes before the first dot (has to be a default ontologyClass)
            Pair<String, String> token = getNextToken(sortKeyString, " ");
            selectorString = token.getFirst();
            remains = token.getSecond();
        }

        return new Pair<>(selectorString, remains);
    }

    /**
     * Splits at the first delimiter only. Null or empty input gives (null, null), and input
     * without the delimiter gives (string, null). Consecutive spaces yield an empty token, e.g. "A
     * B" gives ("A", " B").
     */
    private Pair<String, String> getNextToken(String string, String delimiter) {
        String first = null;
        String remains = null;

        if (string != null && string.length() > 0) {
            int indexOf = string.indexOf(delimiter);
            if (indexOf == -1) {
                first = string;
                remains = null;
            } else {
                first = string.substring(0, indexOf);
                remains = string.substring(indexOf + 1);
            }
        }

        return new Pair<>(first, remains);
    }
}
