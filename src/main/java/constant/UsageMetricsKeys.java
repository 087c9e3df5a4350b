package constant;

/**
 * This class holds multiple {@link UsageDataKey} instances which define identifiers for metric updates.
 */
public class UsageMetricsKeys {

	// Usage of sample dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_SAMPLES = new UsageDataKey("Runtime", "MetaProfile", "Samples");
	
	// Usage of anatomy dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_ANATOMY = new UsageDataKey("Runtime", "MetaProfile", "Anatomy");

	// Usage of cell type dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_CELL_TYPES = new UsageDataKey("Runtime", "MetaProfile", "CellTypes");

	// Usage of neoplasms dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_NEOPLASMS = new UsageDataKey("Runtime", "MetaProfile", "Neoplasms");

	// Usage of perturbations dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_PERTURBATIONS = new UsageDataKey("Runtime", "MetaProfile", "Perturbations");

	// Usage of cell lines dimension during metaprofile creation and the time needed for creation.
	public static final UsageDataKey RUNTIME_METAPROFILE_CELL_LINES = new UsageDataKey("Runtime", "MetaProfile", "CellLines");


    
	// SINGLE EXPERIMENT - START


	/**
	 * Identifier for usage of the dimension reduction and the time needed for calculation.
	 */
	public static final UsageDataKey RUNTIME_DIMENSION_REDUCTION = new UsageDataKey("Runtime", "SingleExperiment", "DimensionReduction");
    
	/**
	 * Identifier for usage of the proportion functionality and the time needed for calculation.
	 */
	public static final UsageDataKey RUNTIME_PROPORTION = new UsageDataKey("Runtime", "SingleExperiment", "SampleComposition");
    
	// SINGLE EXPERIMENT - END
	// BIOMARKER - START
    
    
	/**
	 * Identifier for usage of the differential expression functionality and runtimes involved.
	 */
	public static final UsageDataKey RUNTIME_DIFFERENTIAL_EXPRESSION = new UsageDataKey("Runtime", "Biomarker", "DifferentialExpression");
	
	/**
	 * Identifier for usage of the reference genes dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_REFGENES = new UsageDataKey("Runtime", "Biomarker", "RefGenes");
	
	/**
	 * Identifier for usage of the anatomy dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_ANATOMY = new UsageDataKey("Runtime", "Biomarker", "Anatomy");

	/**
	 * Identifier for usage of the cell types dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_CELL_TYPES = new UsageDataKey("Runtime", "Biomarker", "CellTypes");

	/**
	 * Identifier for usage of the neoplasms dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_NEOPLASMS = new UsageDataKey("Runtime", "Biomarker", "Neoplasms");

	/**
	 * Identifier for usage of the perturbations dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_PERTURBATIONS = new UsageDataKey("Runtime", "Biomarker", "Perturbations");

	/**
	 * Identifier for usage of the cell lines dimension and the time needed for biomarker calculation.
	 */
	public static final UsageDataKey RUNTIME_BIOMARKER_CELL_LINES = new UsageDataKey("Runtime", "Biomarker", "CellLines");
	
	// BIOMARKER - END
    
	// HIERARCHICALCLUSTERING - START

	/**
	 * Identifier for usage of the sample dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_SAMPLES = new UsageDataKey("Runtime", "Hierarchicalclustering", "Samples");
	
    /**
     * Identifier for usage of the anatomy dimension and the time needed for clustering.
     */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_ANATOMY = new UsageDataKey("Runtime", "Hierarchicalclustering", "Anatomy");

    /**
     * Identifier for usage of the cell types dimension and the time needed for clustering.
     */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_CELL_TYPES = new UsageDataKey("Runtime", "Hierarchicalclustering", "CellTypes");

    /**
     * Identifier for usage of the neoplasms dimension and the time needed for clustering.
     */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_NEOPLASMS = new UsageDataKey("Runtime", "Hierarchicalclustering", "Neoplasms");

    /**
     * Identifier for usage of the perturbations dimension and the time needed for clustering.
     */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_PERTURBATIONS = new UsageDataKey("Runtime", "Hierarchicalclustering", "Perturbations");

    /**
     * Identifier for usage of the cell lines dimension and the time needed for clustering.
     */
	public static final UsageDataKey RUNTIME_HIERARCHICALCLUSTERING_CELL_LINES = new UsageDataKey("Runtime", "Hierarchicalclustering", "CellLines");
	
	// HIERARCHICALCLUSTERING - END

    // BICLUSTERING - START

	/**
	 * Identifier for usage of the sample dimension and the time needed for clustering.
	 */
    public static final UsageDataKey RUNTIME_BICLUSTERING_SAMPLES = new UsageDataKey("Runtime", "Biclustering", "Samples");
	
	/**
	 * Identifier for usage of the anatomy dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_BICLUSTERING_ANATOMY = new UsageDataKey("Runtime", "Biclustering", "Anatomy");
    
	/**
	 * Identifier for usage of the cell types dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_BICLUSTERING_CELL_TYPES = new UsageDataKey("Runtime", "Biclustering", "CellTypes");
    
	/**
	 * Identifier for usage of the neoplasms dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_BICLUSTERING_NEOPLASMS = new UsageDataKey("Runtime", "Biclustering", "Neoplasms");
    
	/**
	 * Identifier for usage of the perturbations dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_BICLUSTERING_PERTURBATIONS = new UsageDataKey("Runtime", "Biclustering", "Perturbations");
    
	/**
	 * Identifier for usage of the cell lines dimension and the time needed for clustering.
	 */
	public static final UsageDataKey RUNTIME_BICLUSTERING_CELL_LINES = new UsageDataKey("Runtime", "Biclustering", "CellLines");
	
    // BICLUSTERING - END

    // CORRELATION - START


	/**
	 * Identifier for usage of the sample dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_SAMPLES = new UsageDataKey("Runtime", "Correlation", "Samples");
    
	/**
	 * Identifier for usage of the anatomy dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_ANATOMY = new UsageDataKey("Runtime", "Correlation", "Anatomy");
    
	/**
	 * Identifier for usage of the cell types dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_CELL_TYPES = new UsageDataKey("Runtime", "Correlation", "CellTypes");
    
	/**
	 * Identifier for usage of the neoplasms dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_NEOPLASMS = new UsageDataKey("Runtime", "Correlation", "Neoplasms");
    
	/**
	 * Identifier for usage of the perturbations dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_PERTURBATIONS = new UsageDataKey("Runtime", "Correlation", "Perturbations");
    
	/**
	 * Identifier for usage of the cell lines dimension and the time needed for correlation calculation.
	 */
	public static final UsageDataKey RUNTIME_CORRELATION_CELL_LINES = new UsageDataKey("Runtime", "Correlation", "CellLines");

    // CORRELATION - END
    
    // SIGNATURE - START


	/**
	 * Identifier for usage of the sample dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_SAMPLES = new UsageDataKey("Runtime", "Signature", "Samples");
    
	/**
	 * Identifier for usage of the anatomy dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_ANATOMY = new UsageDataKey("Runtime", "Signature", "Anatomy");
    
	/**
	 * Identifier for usage of the cell types dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_CELL_TYPES = new UsageDataKey("Runtime", "Signature", "CellTypes");
    
	/**
	 * Identifier for usage of the neoplasms dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_NEOPLASMS = new UsageDataKey("Runtime", "Signature", "Neoplasms");
    
	/**
	 * Identifier for usage of the perturbations dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_PERTURBATIONS = new UsageDataKey("Runtime", "Signature", "Perturbations");
    
	/**
	 * Identifier for usage of the cell lines dimension and the time needed for signature creation.
	 */
	public static final UsageDataKey RUNTIME_SIGNATURE_CELL_LINES = new UsageDataKey("Runtime", "Signature", "CellLines");

    // SIGNATURE - END
	
	// ORTHOLOG - START
	
	/**
	 * Identifier for usage of the ortholog evaluation window
	 */
	public static final UsageDataKey RUNTIME_ORTHOLOG_EVALUATION = new UsageDataKey("Runtime", "Ortholog", "Evaluation");

	/**
	 * Identifier for usage of the ortholog search window
	 */
	public static final UsageDataKey RUNTIME_ORTHOLOG_SEARCH = new UsageDataKey("Runtime", "Ortholog", "Search");
	
	// ORTHOLOG - END

    // GENE SET ENRICHMENT - START
	/**
	 * Identifier for usage of the gene set enrichment functionality and the time needed for the enrichment.
	 */
	public static final UsageDataKey RUNTIME_GENE_SET_ENRICHMENT = new UsageDataKey("Runtime", "GeneSetEnrichment");
	
	// GENE SET ENRICHMENT - END
    
	// SELECTIONS
	/**
	 * Identifier for the number of chip selections.
	 */
	public static final UsageDataKey NUM_CHIPSELECTIONS = new UsageDataKey("Number", "ChipSelections");
	
	/**
	 * Identifier for the usage of chip lists and the number of chips selected each time.
	 */
	public static final UsageDataKey SIZE_CHIPSELECTIONS = new UsageDataKey("Size", "ChipSelection");

	
	/**
	 * Identifier for the number of genel selections.
	 */
	public static final UsageDataKey NUM_GENEL_SELECTIONS = new UsageDataKey("Number", "GenelSelections");
	
	/**
	 * Identifier for the usage of genel lists and the number of measures selected each time.
	 */
	public static final UsageDataKey SIZE_GENEL_SELECTIONS = new UsageDataKey("Size", "GenelSelection");
	
	/**
	 * Identifier for the session duration
	 */
	public static final UsageDataKey SESSION_DURATION = new UsageDataKey("Session", "Duration");
	
	/**
	 * Identifier for the time needed by the startup dialog
	 */
	public static final UsageDataKey RUNTIME_GV_STARTUP_DIALOG = new UsageDataKey("Runtime", "GV", "StartupDialog");
}
