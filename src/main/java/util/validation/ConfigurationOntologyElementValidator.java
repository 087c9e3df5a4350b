/*
 * Checks a configuration value that names ontology categories for one organism: it parses the
 * value into category keys, enforces how many keys are allowed, then resolves each key in the
 * property or factor cache and compares captions. The constructors fix the configuration type used
 * in messages, the two caches, the single-element rule and an optional fallback organism along
 * with the set of organisms allowed to use it. validate stops at the first problem, appends
 * exactly one formatted message to the caller's list and returns false. It returns true, leaving
 * the list untouched, only when every key resolves and its caption matches.
 */
package util.validation;

import config.ConfigurationKey;

import constant.OntologyClass;

import domain.category.OntologyElement;
import domain.factor.Factor;
import domain.organism.Organism;
import domain.property.Property;

import java.text.ParseException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.PartialKeyUtils;
import util.map.OntologyElementCache;

/** Validates configuration entries that refer to ontology elements. **/
public class ConfigurationOntologyElementValidator {

	private final String type;
	private final boolean validateSingleElement;
	private final OntologyElementCache<Factor> factorCache;
	private final OntologyElementCache<Property> propertyCache;
	private final Organism crossOrganism;
	/**
	 * Organisms whose missing categories may be looked up under crossOrganism instead of their
	 * own.
	 */
	private final Set<Organism> crossOrganismApplicableFor;

	/**
	 * @param key configuration key whose type is used in the messages
	 * @param factorCache
	 * @param propertyCache
	 * @param validateSingleElement
	 */
	public ConfigurationOntologyElementValidator(ConfigurationKey key, OntologyElementCache<Factor> factorCache, 
			OntologyElementCache<Property> propertyCache, boolean validateSingleElement) {

		// With an empty set, contains never succeeds, so the null cross organism is never passed
		// to a cache.
		this(key, factorCache, propertyCache, validateSingleElement, null, new HashSet<Organism>());
	}

	/**
	 * @param key configuration key whose type is used in the messages
	 * @param factorCache
	 * @param propertyCache
	 * @param validateSingleElement
	 * @param crossOrganism
	 * @param crossOrganismApplicableFor
	 */
	public ConfigurationOntologyElementValidator(ConfigurationKey key, OntologyElementCache<Factor> factorCache, 
			OntologyElementCache<Property> propertyCache, boolean validateSingleElement, Organism crossOrganism,
			Set<Organism> crossOrganismApplicableFor) {

		this.type = key.getType();
		this.factorCache = factorCache;
		this.propertyCache = propertyCache;
		this.validateSingleElement = validateSingleElement;
		this.crossOrganism = crossOrganism;
		this.crossOrganismApplicableFor = crossOrganismApplicableFor;
	}

	/**
	 * @param organism
	 * @param value 
	 * @param messages
	 * @return true if valid
	 */
	public boolean validate(Organism organism, String value, List<String> messages) {

		List<PartialKeyUtils.OntologyElementKey> partialKeys = null;
		try {
			partialKeys = PartialKeyUtils.parseOntologyElementKeys(value, true);
		}
		catch (ParseException e) {
			// The parser's own error text is embedded in the message next to the organism's
			// natural key and the raw value.
			String message = String.format("Error in configuration %s: invalid entry (%s) for key %s: %s", type, e.getMessage(), 
				organism.getNaturalKey(), value);
			messages.add(message);
			
			return false;
		}
		
		// This is checked before the single-element rule, so an empty value gets the "no
		// categories" message even when exactly one category is required.
		if (partialKeys.size() == 0) {
            String message = String.format("Error in configuration %s: invalid entry (no categories found where at least " +
            		"one is expected) for key %s: %s", type, organism.getNaturalKey(), value);
            messages.add(message);
            return false;
		}
		else if (validateSingleElement && partialKeys.size() != 1) {
            String message = String.format("Error in configuration %s: invalid entry (more than one category found where exactly" +
            		" one is expected) for key %s: %s", type, organism.getNaturalKey(), value);
            messages.add(message);
            return false;
		}
		
		for (PartialKeyUtils.OntologyElementKey partialKey : partialKeys) {

			// Looks up the element for the given organism first, then for the cross organism if applicable
			OntologyElementCache<? extends OntologyElement<?>> cache = 
					(partialKey.getOntologyClass() == OntologyClass.PROPERTY ? propertyCache : factorCache);
			OntologyElement<?> ontologyElement = cache.findByCategoryId(organism, partialKey.getOntologyClass(), partialKey.getCategoryId());
			// The fallback is consulted only on a miss, so an element found for the organism
			// itself always takes precedence over the cross organism's.
			if (ontologyElement == null && crossOrganismApplicableFor.contains(organism)) {
				ontologyElement = cache.findByCategoryId(crossOrganism, partialKey.getOntologyClass(), partialKey.getCategoryId());
			}
			
			if (ontologyElement == null) {
	            // The failing key is reported as its caption and prefixed category id joined by "
	            // /// ", not as the whole raw value.
	            String message = String.format("Error in configuration %s: invalid entry (not found in ontology %s) for key %s: %s", type, 
	            	partialKey.getOntologyClass(), organism.getNaturalKey(), partialKey.getCaption() + " /// " + partialKey.getPrefixCategoryId());
	            messages.add(message);
	            return false;
			}
			else if (!partialKey.getCaption().equals(ontologyElement.getCaption())) {	            
				String message = String.format("Error in configuration %s: invalid entry (caption not matching with category_id) for key %s: %s", type, 
	            	organism.getNaturalKey(), partialKey.getCaption() + " /// " + partialKey.getPrefixCategoryId());
	            messages.add(message);
	            return false;
			}
		}
		
		return true;
	}
}
