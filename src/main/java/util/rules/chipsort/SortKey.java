/*
 * Holds the settings for one chip sort criterion: a selector that extracts a string from each
 * chip, the sort direction, the comparison method and a factor-based option. It only stores these
 * values and reports them, and it contains no ordering logic of its own.
 */
package util.rules.chipsort;

import domain.experiment.Chip;

import util.rules.Selector;
import util.rules.SortMethod;
import util.rules.SortOrder;

public class SortKey {

    private final Selector<Chip> selector;
    private final SortOrder order;
    private final SortMethod method;
    private final SortOption option;


    public SortKey(Selector<Chip> selector, SortOrder order, SortMethod method, SortOption option) {
        this.selector = selector;
        this.order = order;
        this.method = method;
        this.option = option;
    }


    public Selector<Chip> getSelector() {
        return selector;
    }

    public SortOrder getOrder() {
        return order;
    }

    public SortMethod getMethod() {
        return method;
    }

    public SortOption getOption() {
        return option;
    }

    @Override
    public String toString() {
        return "SortKey [selector=" + selector + ", order=" + order + ", method=" + method + ", option=" + option + "]";
    }
}
