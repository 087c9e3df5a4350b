/*
 * Lists the trait values that can be selected as strings, each read through TraitUtils and paired
 * with its default sort method.
 */
package util.rules;

import domain.Trait;

import java.util.function.Function;

import util.traits.TraitUtils;

public enum PropertyAttribute implements Attribute<Trait> {

    CAPTION(SortMethod.ALPHABETICAL, TraitUtils::getCaption),
    SHORT_CAPTION(SortMethod.ALPHABETICAL, TraitUtils::getShortCaption),
    /**
     * The category id and position path use HIERARCHICAL sorting, the value uses NATURAL sorting,
     * and the captions use ALPHABETICAL sorting.
     */
    CATEGORY_ID(SortMethod.HIERARCHICAL, TraitUtils::getCategoryId),
    VALUE(SortMethod.NATURAL, TraitUtils::getValue),
    POSITION_PATH(SortMethod.HIERARCHICAL, TraitUtils::getPositionPath);

    private final SortMethod defaultSortMethod;
    private final Function<Trait, String> extractor;

    private PropertyAttribute(SortMethod defaultSortMethod, Function<Trait, String> extractor) {
        this.defaultSortMethod = defaultSortMethod;
        this.extractor = extractor;
    }

    @Override
    public SortMethod getDefaultSortMethod() {
        return this.defaultSortMethod;
    }

    @Override
    public Function<Trait, String> getExtractor() {
        return this.extractor;
    }
}
