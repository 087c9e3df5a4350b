/*
 * Declares the configuration keys as static constants, each built by a ConfigurationKey factory
 * method with the field's own name as its key string. Keys made by multiplicityOne take a merge
 * policy and a boolean flag, while keys made by multiplicityMany take only a merge policy;
 * thirteen keys use each factory. Every key uses REPLACE except five that use ORDERED_MERGE:
 * ORGANISM_ORDER, PLATFORM_ORDER, ALIAS_EXAMPLES, ONTOLOGIES and CLUSTER_ONTOLOGIES. All keys are
 * created once, when the class is initialised, and are never reassigned.
 */
package config;

public class ConfigurationKeys {
	
	///////////////////////////////////////Policy one choice /////////////////////////////////////////////
	public static final ConfigurationKey RUN_AS_OWNER = ConfigurationKey.multiplicityOne(
			"RUN_AS_OWNER", ConfigurationKey.MergePolicy.REPLACE, false);
	/**
	 * Every LIMIT_ key in this block passes true as the boolean argument, while RUN_AS_OWNER above
	 * and EXCLUDE_PLATFORMS below pass false; all keys in the block use REPLACE.
	 */
	public static final ConfigurationKey LIMIT_ALIAS_SEARCH = ConfigurationKey.multiplicityOne(
			"LIMIT_ALIAS_SEARCH", ConfigurationKey.MergePolicy.REPLACE, true);
	public static final ConfigurationKey LIMIT_DX_SEARCH = ConfigurationKey.multiplicityOne(
			"LIMIT_DX_SEARCH", ConfigurationKey.MergePolicy.REPLACE, true);
	public static final ConfigurationKey LIMIT_EXPERIMENT_SEARCH = ConfigurationKey.multiplicityOne(
			"LIMIT_EXPERIMENT_SEARCH", ConfigurationKey.MergePolicy.REPLACE, true);
	public static final ConfigurationKey LIMIT_EXPERIMENT_SUGGEST = ConfigurationKey.multiplicityOne(
			"LIMIT_EXPERIMENT_SUGGEST", ConfigurationKey.MergePolicy.REPLACE, true);
	public static final ConfigurationKey LIMIT_GENE_SELECTION = ConfigurationKey.multiplicityOne(
			"LIMIT_GENE_SELECTION", ConfigurationKey.MergePolicy.REPLACE, true);	
	public static final ConfigurationKey EXCLUDE_PLATFORMS = ConfigurationKey.multiplicityOne(
			"EXCLUDE_PLATFORMS", ConfigurationKey.MergePolicy.REPLACE, false);	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final ConfigurationKey ORGANISM_ORDER = ConfigurationKey.multiplicityOne(
			"ORGANISM_ORDER", ConfigurationKey.MergePolicy.ORDERED_MERGE, true);
	/**
	 * ORGANISM_ORDER, just above, is the only key that pairs multiplicityOne with ORDERED_MERGE;
	 * this key keeps REPLACE and a true flag.
	 */
	public static final ConfigurationKey EXPERIMENT_ONTOLOGIES = ConfigurationKey.multiplicityOne(
			"EXPERIMENT_ONTOLOGIES", ConfigurationKey.MergePolicy.REPLACE, true);
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final ConfigurationKey PLATFORM_ORDER = ConfigurationKey.multiplicityMany(
			"PLATFORM_ORDER", ConfigurationKey.MergePolicy.ORDERED_MERGE);
	/**
	 * PLATFORM_ORDER above opens a run of multiplicityMany keys, which take no boolean; in this
	 * block only PLATFORM_ORDER, ALIAS_EXAMPLES, ONTOLOGIES and CLUSTER_ONTOLOGIES use
	 * ORDERED_MERGE.
	 */
	public static final ConfigurationKey DEFAULT_NAMINGSCHEME = ConfigurationKey.multiplicityMany(
			"DEFAULT_NAMINGSCHEME", ConfigurationKey.MergePolicy.REPLACE);
	public static final ConfigurationKey ALIAS_EXAMPLES = ConfigurationKey.multiplicityMany(
			"ALIAS_EXAMPLES", ConfigurationKey.MergePolicy.ORDERED_MERGE);
	public static final ConfigurationKey ONTOLOGIES = ConfigurationKey.multiplicityMany(
			"ONTOLOGIES", ConfigurationKey.MergePolicy.ORDERED_MERGE);		
	public static final ConfigurationKey CLUSTER_ONTOLOGIES = ConfigurationKey.multiplicityMany(
			"CLUSTER_ONTOLOGIES", ConfigurationKey.MergePolicy.ORDERED_MERGE);
	public static final ConfigurationKey WILDTYPE = ConfigurationKey.multiplicityMany(
			"WILDTYPE", ConfigurationKey.MergePolicy.REPLACE);
	/**
	 * Unlike its neighbours, this key is built with multiplicityOne, so it carries REPLACE plus a
	 * true flag.
	 */
	public static final ConfigurationKey DEFAULT_ORTHOLOG_MODEL = ConfigurationKey.multiplicityOne(
			"DEFAULT_ORTHOLOG_MODEL", ConfigurationKey.MergePolicy.REPLACE, true);
	public static final ConfigurationKey BASELINK = ConfigurationKey.multiplicityMany(
			"BASELINK", ConfigurationKey.MergePolicy.REPLACE);
	public static final ConfigurationKey CHIP_NAME_RULES = ConfigurationKey.multiplicityMany(
			"CHIP_NAME_RULES", ConfigurationKey.MergePolicy.REPLACE);
	public static final ConfigurationKey CHIP_SORT_RULES = ConfigurationKey.multiplicityMany(
			"CHIP_SORT_RULES", ConfigurationKey.MergePolicy.REPLACE);
	public static final ConfigurationKey CELL_STATE = ConfigurationKey.multiplicityMany(
			"CELL_STATE", ConfigurationKey.MergePolicy.REPLACE);
	public static final ConfigurationKey PRIMARY_CELL = ConfigurationKey.multiplicityMany(
			"PRIMARY_CELL", ConfigurationKey.MergePolicy.REPLACE);	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
		public static final ConfigurationKey CROSS_ONTOLOGY_ORGANISM = ConfigurationKey.multiplicityOne(
				"CROSS_ONTOLOGY_ORGANISM", ConfigurationKey.MergePolicy.REPLACE, false);
		/**
		 * The three multiplicityOne keys of this block, CROSS_ONTOLOGY_ORGANISM above, this one
		 * and IGNORE_KEYS_IN_VALIDATION, all pass false.
		 */
		public static final ConfigurationKey CROSS_ONTOLOGIES_APPLICABLE_FOR = ConfigurationKey.multiplicityOne(
				"CROSS_ONTOLOGIES_APPLICABLE_FOR", ConfigurationKey.MergePolicy.REPLACE, false);
		public static final ConfigurationKey IGNORE_KEYS_IN_VALIDATION = ConfigurationKey.multiplicityOne(
				"IGNORE_KEYS_IN_VALIDATION", ConfigurationKey.MergePolicy.REPLACE, false);
		/**
		 * The block ends with two multiplicityMany keys, both using REPLACE.
		 */
		public static final ConfigurationKey LIBRARY_TYPE = ConfigurationKey.multiplicityMany(
				"LIBRARY_TYPE", ConfigurationKey.MergePolicy.REPLACE);
		public static final ConfigurationKey CATEGORY_ANNOTATION_VERSION = ConfigurationKey.multiplicityMany(
				"CATEGORY_ANNOTATION_VERSION", ConfigurationKey.MergePolicy.REPLACE);
		
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	

}
