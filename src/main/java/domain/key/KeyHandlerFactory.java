/*
 * Picks between natural-key and hierarchy-number key handlers, either from an explicit flag or by
 * inspecting a caption key, and returns a new handler on each call.
 */
package domain.key;

import util.validation.ValidationConfiguration;

public class KeyHandlerFactory {
	
	private static final OntologyElementKeyHandler NATURAL_KEY_HANDLER = new NaturalKeyHandler();
	
	public static OntologyElementKeyHandler get(boolean isNaturalKeyIdentifiable) {
		return isNaturalKeyIdentifiable ? new NaturalKeyHandler() : new HierarchyNbrKeyHandler();
	}
	
	public static OntologyElementKeyHandler get(boolean isNaturalKeyIdentifiable, ValidationConfiguration validationConfiguration) {
		return isNaturalKeyIdentifiable ? new NaturalKeyHandler(validationConfiguration) : new HierarchyNbrKeyHandler(validationConfiguration);
	}
	
	public static OntologyElementKeyHandler get(String captionKey) {
		// The shared handler only tests the key; any key not starting with a letter, malformed
		// ones included, goes to the hierarchy-number handler.
		return (NATURAL_KEY_HANDLER.supportsKey(captionKey)) ? new NaturalKeyHandler() : new HierarchyNbrKeyHandler();
	}
	
	public static OntologyElementKeyHandler get(String captionKey, ValidationConfiguration validationConfiguration) {
		return (NATURAL_KEY_HANDLER.supportsKey(captionKey)) ? new NaturalKeyHandler(validationConfiguration) : new HierarchyNbrKeyHandler(validationConfiguration);
	}
}
