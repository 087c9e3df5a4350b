/*
 * Declares an ordered element list, each element's row number, and sorting by a supplied
 * comparator.
 */
package domain.category;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public interface CategoryView<T> {

	public int size();

	public List<T> getElements();

	public Map<T, Integer> getRowByElement();

	public void sort(Comparator<T> comparator);

}
