/*
 * Compares integer lists element by element, then by length, so [1, 2] precedes [1, 2, 3] and [1,
 * 3] follows both.
 */
package domain.category.comparator;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class NaturalNumberListComparator implements Comparator<List<Integer>> {

    @Override
    public int compare(List<Integer> numberList1, List<Integer> numberList2) {
        Integer left, right;
        for (int i = 0; i < Math.min(numberList1.size(), numberList2.size()); i++) {
            left = numberList1.get(i);
            right = numberList2.get(i);
            // Objects.equals lets equal values and two nulls pass without unboxing.
            if (!Objects.equals(left, right)) {
                // A null element sorts before any number, so [1, null] precedes [1, 0].
                if (left == null) {
                    return -1;
                } else if (right == null) {
                    return 1;
                } else {
                    return left - right;
                }
            }
        }
        return numberList1.size() - numberList2.size();
    }
}
