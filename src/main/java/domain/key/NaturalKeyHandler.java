/*
 * Key handler for ontology elements identified by natural key, whose caption keys look like
 * "caption /// PREFIX:categoryId". Parsing writes the caption and category id into an element.
 * When the parsed prefix differs from the element's current ontology, it swaps in the single
 * ontology that the configuration maps to that prefix. The descendant check walks each trait's
 * property up its parent chain, looking for the configured annotation version's category id.
 * Lookups that need the configuration throw IllegalStateException when it is absent.
 */
package domain.key;

import domain.NaturalKeyIdentifiable;
import domain.Trait;
import domain.category.OntologyElement;
import domain.factor.Ontology;
import domain.property.Property;

import java.text.ParseException;
import java.util.List;

import util.lang.Triplet;
import util.validation.ValidationConfiguration;

public class NaturalKeyHandler extends OntologyElementKeyHandler {
	
	public NaturalKeyHandler() {
		//no validation
		super();
	}
	
	public NaturalKeyHandler(ValidationConfiguration validationConfiguration) {
		super(validationConfiguration);
	}


	@Override
	public boolean supportsKey(String captionKey) {
		String[] splits = captionKey.split("///");
        if(splits.length != 2) {
        	return false;
        }
        String key = splits[1].trim();
        if(key == null || key.isEmpty()) {
        	return false;
        }

        char first = key.charAt(0);
        // Only ASCII letters count, so "Heart /// abc:3" is supported, while a key starting with a
        // digit belongs to the hierarchy-number handler.
        return (first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z');
	}

	@Override
	public boolean isNaturalKey() {
		return true;
	}

	@Override
	public String getKey(OntologyElement<?> element) {
		return element.getNaturalKey();
	}
	
	@Override
	public String getMessageKey(OntologyElement<?> element) {
		return element.getNaturalKey();
	}

	@Override
	public void parseInto(String captionKey, OntologyElement<?> element) throws ParseException {
		Triplet<String, String, Integer> triplet = parseCaptionPrefixCategoryId(captionKey);
		String caption = triplet.getFirst();
		String prefix = triplet.getSecond();
		Integer categoryId = triplet.getThird();

		element.setCaption(caption);
		element.setCategoryId(categoryId);
		// The element must already carry an ontology; the configuration is consulted only when the
		// parsed prefix differs from it, so a handler without configuration can still parse keys
		// that match the current ontology.
		if(!element.getOntology().getPrefix().equals(prefix)) {
			Ontology ontology = getOntology(captionKey, prefix);
			element.setOntology(ontology);
		}
	}
	
	private Ontology getOntology(String captionKey, String prefix) throws ParseException {
		
		checkConfiguration();
		
		List<Ontology> ontologies = validationConfiguration.getOntologiesByPrefix().get(prefix);
		
		// A prefix must map to exactly one ontology; none and several are both configuration
		// errors, reported as ParseException.
		if(ontologies == null || ontologies.size() == 0) {
			throw new ParseException(String.format("Invalid category %s : no ontology found for prefix %s. Check configuration.",
					captionKey, prefix), 0);
		} else if(ontologies.size() == 1) {
			return ontologies.get(0);
		} else {
			throw new ParseException(String.format("Invalid category %s : multiple ontologies found for prefix %s. Check configuration.",
					captionKey, prefix), 0);
		}
	}
	
	@Override
	public String getCategoryString(OntologyElement<?> element) {
		return getCategoryString(element, NaturalKeyIdentifiable::getNaturalKey);
	}
	
	public static Triplet<String, String, Integer> parseCaptionPrefixCategoryId(String captionPrefixCategoryId) throws ParseException {
		String[] splits = captionPrefixCategoryId.split("///");
		if(splits.length != 2) {
			throw new ParseException("Caption and/or prefix:category_id not found (wrong format): " + captionPrefixCategoryId, 0);
		}
		String caption = splits[0].trim();
		String prefixCategoryId = splits[1].trim();
		
		if(caption.isEmpty()) {
			throw new ParseException("Invalid category (empty caption)", 0);
		}
		
		if(prefixCategoryId.isEmpty()) {
			throw new ParseException("Invalid category (empty prefix and category id)", 0);
		}
		
		String prefix = null;
		Integer categoryId = null;
		
		// Splits at the first colon: "Heart /// ABC:42" yields caption "Heart", prefix "ABC" and
		// id 42, while "ABC:4x" fails as not a number.
		int prefixSeparatorIndex = prefixCategoryId.indexOf(":");
		if(prefixSeparatorIndex != -1) {
			prefix = prefixCategoryId.substring(0, prefixSeparatorIndex);
			try {
				categoryId = Integer.valueOf(prefixCategoryId.substring(prefixSeparatorIndex + 1));
			} catch (NumberFormatException e) {
				throw new ParseException("Invalid category id (not a number): " + captionPrefixCategoryId, 0);
			}
		} else {
			throw new ParseException("Separator for prefix:category_id not found (wrong format): " + captionPrefixCategoryId, 0);
		}
		
		return new Triplet<>(caption, prefix, categoryId);
	}
	
	@Override
	public boolean hasDescendantOfCellAnnotationVersion(List<Trait> traits) {
		
		checkConfiguration();
		
		Integer categoryId = validationConfiguration.getCategoryAnnotationVersion().getCategoryId();
		
		if(traits != null && traits.size() > 0) {
			for(Trait trait : traits) {
				// Checks the property itself and then each ancestor, so a trait matches when the
				// annotation version lies anywhere above it.
				for(Property p = trait.getProperty(); p != null; p = p.getParent()) {
					if(p.getCategoryId().equals(categoryId)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private void checkConfiguration() {
		if(this.validationConfiguration == null) {
			throw new IllegalStateException("Missing configuration object in " + getClass());
		}
	}
}
