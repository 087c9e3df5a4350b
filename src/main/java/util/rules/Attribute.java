/*
 * Pairs a way to read a string value from a T with the sort method used for that value by default.
 */
package util.rules;

import java.util.function.Function;

public interface Attribute<T> {

    SortMethod getDefaultSortMethod();

    Function<T, String> getExtractor();
}
