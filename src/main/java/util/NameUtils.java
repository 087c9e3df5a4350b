/*
 * Builds display strings for a comparison of two factor groups, or for either group alone. In
 * getComparisonName the rs2 primary factor is written first, then " / ", then the rs1 primary
 * factor. When secondary factors are requested, each ontology class found on either side appends
 * one bracketed item, in the order set by the shared class comparator. getTreatmentName and
 * getControlName name one side only, using captions and no category ids. Every label is a factor
 * caption, optionally followed by its natural key in parentheses.
 */
package util;

import constant.OntologyClass;

import domain.category.comparator.FactorOntologyClassComparator;
import domain.factor.Comparison;
import domain.factor.Factor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NameUtils {

	/**
	 * Held once and reused by every call; it fixes the order of the bracketed secondary-factor
	 * items.
	 */
	private static final Comparator<OntologyClass> ONTOLOGYCLASS_COMPARATOR = new FactorOntologyClassComparator();
	
	public static String getComparisonName(Comparison comparison) {
		return getComparisonName(comparison, false, false);
	}
	
	public static String getComparisonName(Comparison comparison, boolean includeSecondaryFactors) {
		return getComparisonName(comparison, includeSecondaryFactors, false);
	}	
	
	/**
	 * Example without category ids: primaries "High" (rs2) and "Low" (rs1), plus one secondary
	 * class present only on rs2 with caption "Male", give "High / Low [Male / ---]".
	 */
	public static String getComparisonName(Comparison comparison, boolean includeSecondaryFactors, boolean includeCategoryId) {
		
		String name = getFactorLabel(comparison.getRs2PrimaryFactor(), includeCategoryId) + " / " + getFactorLabel(comparison.getRs1PrimaryFactor(), includeCategoryId);
		
		if (includeSecondaryFactors) {
			
			// Secondary factors of each side are keyed by the class of their ontology, so factors
			// are matched across sides by class, not by their position in the lists.
			Map<OntologyClass, Factor> treatmentFactorByOntologyClass = MapUtils.createMap(comparison.getRs2SecondaryFactors(), f -> f.getOntology().getClass_());
			Map<OntologyClass, Factor> controlFactorByOntologyClass = MapUtils.createMap(comparison.getRs1SecondaryFactors(), f -> f.getOntology().getClass_());
			
			// The union of both key sets is sorted, so a class present on only one side still gets
			// an item.
			Set<OntologyClass> ontologyClasses = new HashSet<>(treatmentFactorByOntologyClass.keySet());
			ontologyClasses.addAll(controlFactorByOntologyClass.keySet());
			List<OntologyClass> orderedOntologyClasses = new ArrayList<>(ontologyClasses);
			orderedOntologyClasses.sort(ONTOLOGYCLASS_COMPARATOR);
			
			List<String> secondaryNames = new ArrayList<>();
			for (OntologyClass ontologyClass : orderedOntologyClasses) {
				Factor treatmentFactor = treatmentFactorByOntologyClass.get(ontologyClass);
				Factor controlFactor = controlFactorByOntologyClass.get(ontologyClass);
				// A class missing on one side shows "---" in that side's place.
				if (treatmentFactor == null) {
					secondaryNames.add("[" + "--- / " + getFactorLabel(controlFactor, includeCategoryId) + "]");
				} else if (controlFactor == null) {
					secondaryNames.add("[" + getFactorLabel(treatmentFactor, includeCategoryId) + " / ---]");
				} else {
					// Reference equality: only when the very same Factor object sits on both sides
					// is it printed once, as "[Male]"; distinct objects print as "[X / Y]" even
					// when their captions match.
					if (treatmentFactor == controlFactor) {
						secondaryNames.add("[" + getFactorLabel(treatmentFactor, includeCategoryId) + "]");
					} else {
						secondaryNames.add("[" + getFactorLabel(treatmentFactor, includeCategoryId) + " / " + getFactorLabel(controlFactor, includeCategoryId) + "]");
					}
				}
			}
			
			// Nothing is appended when there are no secondary factors, so the name gets no
			// trailing space.
			if (secondaryNames.size() > 0) {
				name += " " + String.join(" ", secondaryNames);
			}
		}
		
		return name;
	}

	/**
	 * Names the rs2 side alone; getControlName does the same for the rs1 side.
	 */
	public static String getTreatmentName(Comparison comparison, boolean includeSecondaryFactors) {
		return getGroupName(comparison.getRs2PrimaryFactor(), comparison.getRs2SecondaryFactors(), includeSecondaryFactors);
	}

	public static String getControlName(Comparison comparison, boolean includeSecondaryFactors) {
		return getGroupName(comparison.getRs1PrimaryFactor(), comparison.getRs1SecondaryFactors(), includeSecondaryFactors);
	}

	/**
	 * Uses the same class-keyed ordering as getComparisonName, but for one side; the set copy only
	 * feeds the sort. Labels are plain captions, never natural keys.
	 */
	private static String getGroupName(Factor primaryFactor, List<Factor> secondaryFactors, boolean includeSecondaryFactors) {
		
		String name = primaryFactor.getCaption();

		if (includeSecondaryFactors) {

			List<String> secondaryNames = new ArrayList<>();
			
			Map<OntologyClass, Factor> treatmentFactorByOntologyClass = MapUtils.createMap(secondaryFactors, f -> f.getOntology().getClass_());
			
			Set<OntologyClass> ontologyClasses = new HashSet<>(treatmentFactorByOntologyClass.keySet());
			List<OntologyClass> orderedOntologyClasses = new ArrayList<>(ontologyClasses);
			orderedOntologyClasses.sort(ONTOLOGYCLASS_COMPARATOR);
			
			for (OntologyClass ontologyClass : orderedOntologyClasses) {
				Factor treatmentFactor = treatmentFactorByOntologyClass.get(ontologyClass);
				if (treatmentFactor != null) {
					secondaryNames.add("[" + treatmentFactor.getCaption() + "]");
				}
			}
			
			if (secondaryNames.size() > 0) {
				name += " " + String.join(" ", secondaryNames);
			}
		}
		
		return name;
	}

	/**
	 * With includeCategoryId, "Low" becomes "Low (" + natural key + ")".
	 */
	private static String getFactorLabel(Factor factor, boolean includeCategoryId) {
		String factorLabel = factor.getCaption();
		if (includeCategoryId) {
			factorLabel += " (" + factor.getNaturalKey() + ")";
		}
		return factorLabel;
	}

}
