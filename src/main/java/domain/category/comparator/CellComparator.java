/*
 * Sorts cells by caption in case-sensitive String order, where uppercase letters precede
 * lowercase.
 */
package domain.category.comparator;

import domain.experiment.Cell;

import java.util.Comparator;

public class CellComparator implements Comparator<Cell> {

    @Override
    public int compare(Cell c1, Cell c2) {
        return c1.getCaption().compareTo(c2.getCaption());
    }
}
