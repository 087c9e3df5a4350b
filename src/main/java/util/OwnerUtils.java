/*
 * Returns the owned objects whose owner equals the given owner, keeping their order.
 */
package util;

import domain.OwnedObject;

import java.util.ArrayList;
import java.util.List;

public class OwnerUtils {
	
	public static <T extends OwnedObject> List<T> filterByOwner(List<T> ownedObjects, String owner) {
		List<T> filtered = new ArrayList<>();
		for (T ownedObject : ownedObjects) {
			// owner must not be null, since equals is called on it; objects with a null owner are
			// skipped.
			if (owner.equals(ownedObject.getOwner())) {
				filtered.add(ownedObject);
			}
		}
		return filtered;
	}

}
