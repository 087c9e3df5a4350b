/*
 * Lists the replica values that can be selected as strings. The only value is the replica number,
 * sorted naturally.
 */
package util.rules;

import domain.experiment.Replica;

import java.util.function.Function;

public enum ReplicaAttribute implements Attribute<Replica> {

    /**
     * A replica with a null number throws when this extractor runs.
     */
    NBR(SortMethod.NATURAL, r -> r.getNbr().toString());

    private final SortMethod defaultSortMethod;
    private final Function<Replica, String> extractor;

    private ReplicaAttribute(SortMethod defaultSortMethod, Function<Replica, String> extractor) {
        this.defaultSortMethod = defaultSortMethod;
        this.extractor = extractor;
    }

    @Override
    public SortMethod getDefaultSortMethod() {
        return this.defaultSortMethod;
    }

    @Override
    public Function<Replica, String> getExtractor() {
        return this.extractor;
    }
}
