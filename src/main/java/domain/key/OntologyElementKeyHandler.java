/*
 * Base for strategies that parse, build and display the key identifying an ontology element,
 * either by natural key or by hierarchy number. Subclasses supply parsing and key formatting. The
 * shared helpers render one element, or a comma-separated list of elements, as category strings.
 * The optional configuration is fixed at construction and is null when no validation is wanted.
 */
package domain.key;

import domain.Trait;
import domain.category.OntologyElement;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import util.ConversionUtils;
import util.validation.ValidationConfiguration;

public abstract class OntologyElementKeyHandler {
	
	protected final ValidationConfiguration validationConfiguration;
	
	public OntologyElementKeyHandler() {
		//no validation
		this.validationConfiguration = null;
	}
	
	public OntologyElementKeyHandler(ValidationConfiguration validationConfiguration) {
		this.validationConfiguration = validationConfiguration;
	}

	public abstract boolean supportsKey(String captionKey);

	public abstract boolean isNaturalKey();
	
	public abstract String getKey(OntologyElement<?> element);
	
	public abstract String getMessageKey(OntologyElement<?> element);

	public abstract void parseInto(String captionKey, OntologyElement<?> element) throws ParseException;
	
	public abstract String getCategoryString(OntologyElement<?> element);
	
	public <T extends OntologyElement<T>> String getCategoryString(Collection<T> elements) {
		List<String> strings = new ArrayList<>();
		for(T element : elements) {
			strings.add(getCategoryString(element));
		}
		return String.join(", ", strings);
	}
	
	/**
	 * A null element renders as "---"; otherwise the caption and the key chosen by the subclass
	 * are combined by ConversionUtils.join.
	 */
	protected static String getCategoryString(OntologyElement<?> element, Function<OntologyElement<?>, String> keyExtractor) {
		String csvString = null;
		
		if(element == null) {
			csvString = "---";
		} else {
			String key = keyExtractor.apply(element);
			csvString = ConversionUtils.join(element.getCaption(), key);
		}
		return csvString;
	}
	
	public abstract boolean hasDescendantOfCellAnnotationVersion(List<Trait> traits);

	public String getCellAnnotationVersionCategoryString() {
		// Returns null when there is no configuration or when it defines no annotation version.
		if(validationConfiguration == null) {
			return null;
		}
		OntologyElement<?> categoryAnnotationVersion = validationConfiguration.getCategoryAnnotationVersion();
		if(categoryAnnotationVersion == null) {
			return null;
		}
		return getCategoryString(categoryAnnotationVersion);
	}
}
