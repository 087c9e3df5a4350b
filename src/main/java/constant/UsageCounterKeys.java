package constant;

/**
 * This class holds multiple {@link UsageDataKey} instances which define identifiers for event counts.
 */
public class UsageCounterKeys {

	// METAPROFILE
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey METAPROFILE_SAMPLES = new UsageDataKey("MetaProfile", "Samples");

	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey METAPROFILE_ANATOMY = new UsageDataKey("MetaProfile", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey METAPROFILE_CELL_TYPES = new UsageDataKey("MetaProfile", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey METAPROFILE_NEOPLASMS = new UsageDataKey("MetaProfile", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey METAPROFILE_PERTURBATIONS = new UsageDataKey("MetaProfile", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey METAPROFILE_CELL_LINES = new UsageDataKey("MetaProfile", "CellLines");
	// \METAPROFILE

	// OVERVIEW
	/**
	 * Identifier needed to track the info counter.
	 */
	public static final UsageDataKey OVERVIEW_INFO = new UsageDataKey("Overview", "Info");
    
	/**
	 * Identifier needed to track the upgrade related counter.
	 */
	public static final UsageDataKey OVERVIEW_UPGRADE = new UsageDataKey("Overview", "Upgrade");

	// Features
	/**
	 * Identifier needed to track number of image export activities.
	 */
	public static final UsageDataKey FEATURE_IMAGEEXPORT = new UsageDataKey("Feature", "ImageExport");

	/**
	 * Identifier needed to track number of data export activities.
	 */
	public static final UsageDataKey FEATURE_DATAEXPORT = new UsageDataKey("Feature", "DataExport");

        /**
         * Identifier needed to track number of workspace load activities.
         */
        public static final UsageDataKey FEATURE_WORKSPACE_LOAD = new UsageDataKey("Feature", "Workspace", "Load");
        
        /**
         * Identifier needed to track number of workspace save activities.
         */
        public static final UsageDataKey FEATURE_WORKSPACE_SAVE = new UsageDataKey("Feature", "Workspace", "Save");
	
	/**
	 * Identifier needed to track number of annotation updates.
	 */
	public static final UsageDataKey FEATURE_DATASETS_ANNOTATION = new UsageDataKey("Feature", "Datasets", "Annotation");
	
	/**
	 * Identifier needed to track number of signal updates.
	 */
	public static final UsageDataKey FEATURE_DATASETS_SIGNAL = new UsageDataKey("Feature", "Datasets", "Signal");
	
	/**
	 * Identifier needed to track number of gse updates.
	 */
	public static final UsageDataKey FEATURE_DATASETS_GSE = new UsageDataKey("Feature", "Datasets", "GSE");
	
	/**
	 * Identifier needed to track number of condition updates.
	 */
	public static final UsageDataKey FEATURE_DATASETS_CONDITION = new UsageDataKey("Feature", "Datasets", "Condition");

	/**
	 * Identifier needed to track number of quick search activities.
	 */
	public static final UsageDataKey FEATURE_QUICKSEARCH = new UsageDataKey("Feature", "QuickSearch");

	/**
	 * Identifier needed to track number of chip selection dialog activities.
	 */
	public static final UsageDataKey FEATURE_CHIPSELECTIONDIALOG = new UsageDataKey("Feature", "ChipSelectionDialog");
	
	/**
	 * Identifier needed to track number of individual experiments dialog activities.
	 */
	public static final UsageDataKey FEATURE_INDIVIDUALEXPERIMENTSDIALOG = new UsageDataKey("Feature", "IndividualExperimentsDialog");

	/**
	 * Identifier needed to track number of particular conditions dialog activities.
	 */
	public static final UsageDataKey FEATURE_PARTICULARCONDITIONSDIALOG = new UsageDataKey("Feature", "ParticularConditionsDialog");

	/**
	 * Identifier needed to track number of filter by parameters dialog activities.
	 */
	public static final UsageDataKey FEATURE_FILTERBYPARAMETERSDIALOG = new UsageDataKey("Feature", "FilterByParametersDialog");
    
	/**
	 * Identifier needed to track number of help button activities.
	 */
	public static final UsageDataKey FEATURE_HELPBUTTON = new UsageDataKey("Feature", "HelpButton");

	/**
	 * Identifier needed to track number of tutorial video button activities.
	 */
	public static final UsageDataKey FEATURE_TUTORIALVIDEOBUTTON = new UsageDataKey("Feature", "TutorialVideoButton");
    
	/**
	 * Identifier needed to track number of new gene list transfers.
	 */
	public static final UsageDataKey FEATURE_GENELTRANSFER_NEW = new UsageDataKey("Feature", "MeasureTransfer", "New");

	/**
	 * Identifier needed to track number of add gene list transfers.
	 */
	public static final UsageDataKey FEATURE_GENELTRANSFER_ADD = new UsageDataKey("Feature", "MeasureTransfer", "Add");

	/**
	 * Identifier needed to track number of new chip list transfers.
	 */
	public static final UsageDataKey FEATURE_CHIPTRANSFER_NEW = new UsageDataKey("Feature", "ChipTransfer", "New");

	/**
	 * Identifier needed to track number of add chip list transfers.
	 */
	public static final UsageDataKey FEATURE_CHIPTRANSFER_ADD = new UsageDataKey("Feature", "ChipTransfer", "Add");

	/**
	 * Identifier needed to track number of gene list exports.
	 */
	public static final UsageDataKey FEATURE_GENELTRANSFER_EXPORT = new UsageDataKey("Feature", "MeasureTransfer", "Export");
	
	/**
	 * Identifier needed to track direct links.
	 */
	public static final UsageDataKey FEATURE_DIRECTLINK = new UsageDataKey("Feature", "DirectLink");
	
	/**
	 * Identifier needed to track genel searches
	 */
	public static final UsageDataKey FEATURE_GENELSEARCH = new UsageDataKey("Feature", "GenelSearch");
	
	/**
	 * Identifier needed to track org naming scheme info
	 */
	public static final UsageDataKey FEATURE_ORGANISMNAMINGSCHEME = new UsageDataKey("Feature", "OrganismNamingScheme");
	
	// BIOMARKERREFINEMENT
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey BIOMARKERLIMIT_ANATOMY = new UsageDataKey("BiomarkerLimit", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey BIOMARKERLIMIT_CELL_TYPES = new UsageDataKey("BiomarkerLimit", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey BIOMARKERLIMIT_NEOPLASMS = new UsageDataKey("BiomarkerLimit", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey BIOMARKERLIMIT_PERTURBATIONS = new UsageDataKey("BiomarkerLimit", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey BIOMARKERLIMIT_CELL_LINES = new UsageDataKey("BiomarkerLimit", "CellLines");
	// \BIOMARKERREFINEMENT

    
	// SINGLEEXPERIMENT
	/**
	 * Identifier for usage of the dimension reduction functionality.
	 */
	public static final UsageDataKey DIMENSION_REDUCTION = new UsageDataKey("SingleExperiment", "DimensionReduction");

	/**
	 * Identifier for usage of the proportion functionality.
	 */
	public static final UsageDataKey PROPORTION = new UsageDataKey("SingleExperiment", "SampleComposition");
	// \SINGLEEXPERIMENT


	// BIOMARKER
	/**
	 * Identifier for usage of the differential expression functionality.
	 */
	public static final UsageDataKey DIFFERENTIAL_EXPRESSION = new UsageDataKey("Biomarker", "DifferentialExpression");
	
	/**
	 * Identifier usage of the reference genes dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_REFGENES = new UsageDataKey("Biomarker", "RefGenes");

	/**
	 * Identifier usage of the anatomy dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_ANATOMY = new UsageDataKey("Biomarker", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_CELL_TYPES = new UsageDataKey("Biomarker", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_NEOPLASMS = new UsageDataKey("Biomarker", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_PERTURBATIONS = new UsageDataKey("Biomarker", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension while exporting biomarker.
	 */
	public static final UsageDataKey BIOMARKER_CELL_LINES = new UsageDataKey("Biomarker", "CellLines");
	// \BIOMARKER
	

	// HIERARCHICALCLUSTERING
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_SAMPLES = new UsageDataKey("HierarchicalClustering", "Samples");
	
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_ANATOMY = new UsageDataKey("HierarchicalClustering", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_CELL_TYPES = new UsageDataKey("HierarchicalClustering", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_NEOPLASMS = new UsageDataKey("HierarchicalClustering", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_PERTURBATIONS = new UsageDataKey("HierarchicalClustering", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey HIERARCHICALCLUSTERING_CELL_LINES = new UsageDataKey("HierarchicalClustering", "CellLines");
	// \HIERARCHICALCLUSTERING


	// BICLUSTERING
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey BICLUSTERING_SAMPLES = new UsageDataKey("Biclustering", "Samples");
	
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey BICLUSTERING_ANATOMY = new UsageDataKey("Biclustering", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey BICLUSTERING_CELL_TYPES = new UsageDataKey("Biclustering", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey BICLUSTERING_NEOPLASMS = new UsageDataKey("Biclustering", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey BICLUSTERING_PERTURBATIONS = new UsageDataKey("Biclustering", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey BICLUSTERING_CELL_LINES = new UsageDataKey("Biclustering", "CellLines");

	/**
	 * Identifier usage of the stackoverflow error.
	 */
	public static final UsageDataKey BICLUSTERING_STACK_OVERFLOW = new UsageDataKey("Biclustering", "StackOverflowError");
	// \BICLUSTERING


	// CORRELATION
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey CORRELATION_SAMPLES = new UsageDataKey("Correlation", "Samples");
	
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey CORRELATION_ANATOMY = new UsageDataKey("Correlation", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey CORRELATION_CELL_TYPES = new UsageDataKey("Correlation", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey CORRELATION_NEOPLASMS = new UsageDataKey("Correlation", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey CORRELATION_PERTURBATIONS = new UsageDataKey("Correlation", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey CORRELATION_CELL_LINES = new UsageDataKey("Correlation", "CellLines");
	// \CORRELATION


	// SIGNATURE
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey SIGNATURE_SAMPLES = new UsageDataKey("Signature", "Samples");
	
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey SIGNATURE_ANATOMY = new UsageDataKey("Signature", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey SIGNATURE_CELL_TYPES = new UsageDataKey("Signature", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey SIGNATURE_NEOPLASMS = new UsageDataKey("Signature", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey SIGNATURE_PERTURBATIONS = new UsageDataKey("Signature", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey SIGNATURE_CELL_LINES = new UsageDataKey("Signature", "CellLines");

	/**
	 * Identifier usage of the signature transfer new dimension.
	 */
	public static final UsageDataKey FEATURE_SIGNATURETRANSFER_NEW = new UsageDataKey("Feature", "SignatureTransfer", "New");

	/**
	 * Identifier usage of the signature transfer add dimension.
	 */
	public static final UsageDataKey FEATURE_SIGNATURETRANSFER_ADD = new UsageDataKey("Feature", "SignatureTransfer", "Add");

	/**
	 * Identifier usage of the signature transfer export dimension.
	 */
	public static final UsageDataKey FEATURE_SIGNATURETRANSFER_EXPORT = new UsageDataKey("Feature", "SignatureTransfer", "Export");
	// \SIGNATURE
	
	// ORTHOLOG
	/**
	 * Identifier usage of the ortholog evaluation window
	 */
	public static final UsageDataKey ORTHOLOG_EVALUATION = new UsageDataKey("Ortholog", "Evaluation");
	
	/**
	 * Identifier usage of the ortholog search window
	 */
	public static final UsageDataKey ORTHOLOG_SEARCH = new UsageDataKey("Ortholog", "Search");
	// \ORTHOLOG

	// GENE SET ENRICHMENT
	/**
	 * Identifier for usage of the gene set enrichment functionality.
	 */
	public static final UsageDataKey GENE_SET_ENRICHMENT = new UsageDataKey("GeneSetEnrichment", "GeneSetEnrichment");
	// \GENE SET ENRICHMENT
	
	// TWO GENES
	/**
	 * Identifier usage of the sample dimension.
	 */
	public static final UsageDataKey TWO_GENES_SAMPLES = new UsageDataKey("TwoGenes", "Samples");
	
	/**
	 * Identifier usage of the anatomy dimension.
	 */
	public static final UsageDataKey TWO_GENES_ANATOMY = new UsageDataKey("TwoGenes", "Anatomy");

	/**
	 * Identifier usage of the cell type dimension.
	 */
	public static final UsageDataKey TWO_GENES_CELL_TYPES = new UsageDataKey("TwoGenes", "CellTypes");

	/**
	 * Identifier usage of the neoplasm dimension.
	 */
	public static final UsageDataKey TWO_GENES_NEOPLASMS = new UsageDataKey("TwoGenes", "Neoplasms");

	/**
	 * Identifier usage of the perturbation dimension.
	 */
	public static final UsageDataKey TWO_GENES_PERTURBATIONS = new UsageDataKey("TwoGenes", "Perturbations");

	/**
	 * Identifier usage of the cell line dimension.
	 */
	public static final UsageDataKey TWO_GENES_CELL_LINES = new UsageDataKey("TwoGenes", "CellLines");
	// \TWO GENES
}
