/*
 * Sorts baselink traits alphabetically by value, ignoring case, so "abc" and "ABC" compare equal.
 */
package domain.category.comparator;

import domain.property.BaselinkTrait;

import java.util.Comparator;

public class BaselinkTraitComparator implements Comparator<BaselinkTrait> {

    @Override
    public int compare(BaselinkTrait t1, BaselinkTrait t2) {
        return t1.getValue().compareToIgnoreCase(t2.getValue());
    }
}
