/*
 * create returns a mutable ArrayList holding size references to the same value.
 */
package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListUtils {

	public static <T> List<T> create(int size, T value) {
		return new ArrayList<>(Collections.nCopies(size, value));
	}
}
