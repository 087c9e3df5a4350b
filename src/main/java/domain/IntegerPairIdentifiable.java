/*
 * Identifiable whose id is narrowed to a pair of Integer values.
 */
package domain;

import util.lang.Pair;

public interface IntegerPairIdentifiable extends Identifiable
{

    @Override
    Pair<Integer, Integer> getId();

}
