/*
 * Lists the factor values that can be selected as strings, each with its default sort method.
 */
package util.rules;

import domain.factor.Factor;

import java.util.function.Function;

import util.OntologyElementUtils;

public enum OntologyAttribute implements Attribute<Factor> {

    CAPTION(SortMethod.ALPHABETICAL, Factor::getCaption),
    SHORT_CAPTION(SortMethod.ALPHABETICAL, Factor::getShortCaption),
    /**
     * Values that encode a place in a hierarchy are paired with HIERARCHICAL sorting, while the
     * captions are paired with ALPHABETICAL sorting.
     */
    HIERARCHY_NBR(SortMethod.HIERARCHICAL, Factor::getHierarchyNbr),
    /**
     * The position path comes from OntologyElementUtils, not from a getter on Factor.
     */
    POSITION_PATH(SortMethod.HIERARCHICAL, OntologyElementUtils::getPositionPath);

    private final SortMethod defaultSortMethod;
    private final Function<Factor, String> extractor;

    private OntologyAttribute(SortMethod defaultSortMethod, Function<Factor, String> extractor) {
        this.defaultSortMethod = defaultSortMethod;
        this.extractor = extractor;
    }

    @Override
    public SortMethod getDefaultSortMethod() {
        return this.defaultSortMethod;
    }

    @Override
    public Function<Factor, String> getExtractor() {
        return this.extractor;
    }
}
