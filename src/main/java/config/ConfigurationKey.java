/*
 * Immutable descriptor of a configuration key: a type string, whether it holds one value or many,
 * and how values are combined (replace or ordered merge). Instances come only from the two static
 * factories, since the constructor is private.
 */
package config;

public class ConfigurationKey {

	public enum Multiplicity {
		ONE, MANY
	}

	public enum MergePolicy {
		REPLACE, ORDERED_MERGE
	}

	private final String type;
	private final Multiplicity multiplicity;
	private final MergePolicy mergePolicy;
	private final boolean flag;

	private ConfigurationKey(String type, Multiplicity multiplicity, MergePolicy mergePolicy, boolean flag) {
		this.type = type;
		this.multiplicity = multiplicity;
		this.mergePolicy = mergePolicy;
		this.flag = flag;
	}

	public static ConfigurationKey multiplicityOne(String type, MergePolicy mergePolicy, boolean flag) {
		return new ConfigurationKey(type, Multiplicity.ONE, mergePolicy, flag);
	}

	/**
	 * Keys holding many values always get flag false; only single-value keys can carry a flag.
	 */
	public static ConfigurationKey multiplicityMany(String type, MergePolicy mergePolicy) {
		return new ConfigurationKey(type, Multiplicity.MANY, mergePolicy, false);
	}

	public String getType() {
		return type;
	}

	public Multiplicity getMultiplicity() {
		return multiplicity;
	}

	public MergePolicy getMergePolicy() {
		return mergePolicy;
	}

	public boolean isFlag() {
		return flag;
	}
}
