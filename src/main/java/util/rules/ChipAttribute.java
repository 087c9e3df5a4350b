/*
 * Lists the chip values that selectors can turn into strings, each with its default sort method.
 */
package util.rules;

import domain.experiment.Chip;

import java.util.function.Function;

public enum ChipAttribute implements Attribute<Chip> {

    CAPTION(SortMethod.ALPHABETICAL, Chip::getCaption),
    /**
     * Numbers become strings through toString, so a chip with a null repnbr or nbr throws when
     * this extractor runs.
     */
    REPNBR(SortMethod.NATURAL, c -> c.getRepnbr().toString()),
    NBR(SortMethod.NATURAL, c -> c.getNbr().toString());

    private final SortMethod defaultSortMethod;
    private final Function<Chip, String> extractor;

    private ChipAttribute(SortMethod defaultSortMethod, Function<Chip, String> extractor) {
        this.defaultSortMethod = defaultSortMethod;
        this.extractor = extractor;
    }

    @Override
    public SortMethod getDefaultSortMethod() {
        return this.defaultSortMethod;
    }

    @Override
    public Function<Chip, String> getExtractor() {
        return this.extractor;
    }
}
