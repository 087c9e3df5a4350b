/*
 * Key handler for ontology elements identified by hierarchy number rather than natural key. It
 * recognises and parses caption keys of the form "caption /// hierarchyNbr", and it builds lookup
 * and message keys from the element's hierarchy number. It tests traits against the configured
 * annotation version by hierarchy prefix. Built without a configuration, its descendant check
 * simply returns false.
 */
package domain.key;

import domain.Trait;
import domain.category.OntologyElement;
import domain.factor.Ontology;
import domain.organism.Organism;

import java.text.ParseException;
import java.util.List;

import util.validation.ValidationConfiguration;

public class HierarchyNbrKeyHandler extends OntologyElementKeyHandler {
	
	public HierarchyNbrKeyHandler() {
		//no validation
		super();
	}
	
	public HierarchyNbrKeyHandler(ValidationConfiguration validationConfiguration) {
		super(validationConfiguration);
	}


	@Override
	public boolean supportsKey(String captionKey) {
		// A key counts only when it splits into exactly two parts on "///" and the second part
		// starts with a digit: "Liver /// 1.2" is supported, "Liver /// UBERON:1" is not.
		String[] splits = captionKey.split("///");
        if(splits.length != 2) {
        	return false;
        }
        String key = splits[1].trim();
        if(key == null || key.isEmpty()) {
        	return false;
        }

        char first = key.charAt(0);
        return first >= '0' && first <= '9';
	}


	@Override
	public boolean isNaturalKey() {
		return false;
	}


	@Override
	public String getKey(OntologyElement<?> element) {
		
		Organism organism = element.getOrganism();
        Ontology ontology = element.getOntology();
		String hierarchyNbr = element.getHierarchyNbr();
		
		// An element without organism gets "---" in the first position, e.g. "---;MyOntology;1.2".
		return (organism != null ? organism.getShortCaption() : "---") + ";" + ontology.getCaption() + ";" + hierarchyNbr;
	}


	@Override
	public String getMessageKey(OntologyElement<?> element) {
		return element.getHierarchyNbr();
	}


	@Override
	public void parseInto(String captionKey, OntologyElement<?> element) throws ParseException {
		String[] splits = captionKey.split("///");
        if(splits.length != 2) {
            throw new ParseException("Caption and/or hierarchy_nbr not found (wrong format): " + captionKey, 0);
        }

        String caption = splits[0].trim();
        String hierarchyNbr = splits[1].trim();

        if(caption.isEmpty()) {
           throw new ParseException("Invalid category (empty caption)", 0);
        }
        if(hierarchyNbr.isEmpty()) {
        	throw new ParseException("Invalid category (empty hierarchyNbr)", 0);
        }

		element.setCaption(caption);
		element.setHierarchyNbr(hierarchyNbr);
	}
	
	@Override
	public String getCategoryString(OntologyElement<?> element) {
		return getCategoryString(element, OntologyElement::getHierarchyNbr);
	}
	
	@Override
	public boolean hasDescendantOfCellAnnotationVersion(List<Trait> traits) {
		if(validationConfiguration == null) {
			return false;
		}
		String parentHierarchyNbr = validationConfiguration.getCategoryAnnotationVersion().getHierarchyNbr();
		if(traits != null && traits.size() > 0) {
			for(Trait trait : traits) {
				String hierarchyNbr = trait.getProperty().getHierarchyNbr();
				// Matches the parent itself or any descendant: with parent "2.1", "2.1" and
				// "2.1.4" match but "2.10" does not, which is why the dot is appended.
				if(hierarchyNbr.equals(parentHierarchyNbr) || hierarchyNbr.startsWith(parentHierarchyNbr + ".")) {
					return true;
				}
			}
		}
		return false;
	}
}
