/*
 * Keeps the elements that pass a filter in a LinkedHashMap from element to row index, whose
 * insertion order gives the display order. Sorting rebuilds the map from a sorted copy and
 * renumbers rows from 0; getRowByElement hands out that live map while getElements returns a fresh
 * copy.
 */
package domain.category.list;

import domain.category.CategoryView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ListView<T> implements CategoryView<T> {

    private Map<T, Integer> rowByElement = new LinkedHashMap<>();

    public ListView(Predicate<T> predicate, List<T> elements) {
        int row = 0;
        for (T element : elements) {
            if (predicate.test(element)) {
                // A repeated element keeps its first position but takes the later row: for a, b,
                // a, element a gets row 2 and b gets row 1.
                rowByElement.put(element, row);
                row++;
            }
        }
    }

    @Override
    public void sort(Comparator<T> comparator) {
        ArrayList<T> list = new ArrayList<>(rowByElement.keySet());
        list.sort(comparator);
        rowByElement.clear();
        int row = 0;
        for (T element : list) {
            rowByElement.put(element, row);
            row++;
        }
    }

    @Override
    public int size() {
        return rowByElement.size();
    }

    @Override
    public List<T> getElements() {
        return new ArrayList<>(rowByElement.keySet());
    }

    @Override
    public Map<T, Integer> getRowByElement() {
        return rowByElement;
    }
}
