/*
 * Immutable three-part key of category, optional sub-category and name, with getters only.
 */
package constant;

public class UsageDataKey {

	private final String category;
	private final String subCategory;
	private final String name;

	/**
	 * The two-argument form leaves the sub-category null, so callers of getSubCategory must handle
	 * null.
	 */
	public UsageDataKey(String category, String name) {
		this(category, null, name);
	}

	public UsageDataKey(String category, String subCategory, String name) {
		this.category = category;
		this.subCategory = subCategory;
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public String getName() {
		return name;
	}
}
