/*
 * Loads ontology elements for each organism on demand through a provider function given by the
 * caller, and keeps them grouped by the class of each element's ontology. The first lookup for an
 * organism calls the provider once, groups the list, and stores the result. Later lookups for that
 * organism reuse the stored map until clear() empties the whole cache.
 */
package util.map;

import constant.OntologyClass;

import domain.category.OntologyElement;
import domain.organism.Organism;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import util.MapUtils;

public class OntologyElementCache<T extends OntologyElement<T>> {

    /**
     * Organism to (ontology class to elements). Whether a key is present, not the value it holds,
     * decides whether the provider is called again.
     */
    private final Map<Organism, Map<OntologyClass, List<T>>> elementsByOntologyClassByOrganism = new HashMap<Organism, Map<OntologyClass, List<T>>>();
    private final Function<Organism, List<T>> elementProvider;

    public OntologyElementCache(Function<Organism, List<T>> elementProvider) {
        this.elementProvider = elementProvider;
    }

    public Map<OntologyClass, List<T>> getElementsByOntologyClass(Organism organism) {
        // Only a missing organism goes to the provider, so a provider that returns an empty list
        // is still called just once for that organism.
        if (!this.elementsByOntologyClassByOrganism.containsKey(organism)) {
            List<T> elements = this.elementProvider.apply(organism);
            put(organism, elements);
        }
        return this.elementsByOntologyClassByOrganism.get(organism);
    }

    public List<T> get(Organism organism, OntologyClass ontologyClass) {
        Map<OntologyClass, List<T>> elementsByOntologyClass = getElementsByOntologyClass(organism);
        // Loading is per organism, so asking for one class groups and stores the elements of every
        // class.
        return elementsByOntologyClass.get(ontologyClass);
    }

    public void clear() {
        this.elementsByOntologyClassByOrganism.clear();
    }

    /**
     * Returns the first element in list order whose category id equals the argument, or null if
     * none matches.
     */
    public OntologyElement<T> findByCategoryId(Organism organism, OntologyClass ontologyClass, Integer categoryId) {
        List<T> elements = get(organism, ontologyClass);
        for (T element : elements) {
            // The argument is the receiver of equals, so a null categoryId throws here, while
            // elements with a null category id simply never match.
            if (categoryId.equals(element.getCategoryId())) {
                return element;
            }
        }
        return null;
    }

    /**
     * Builds a new grouping map for each organism, keyed by the class taken from each element's
     * ontology.
     */
    private void put(Organism organism, List<T> elements) {
        Map<OntologyClass, List<T>> elementsByOntologyClass = new HashMap<OntologyClass, List<T>>();
        for (T element : elements) {
            OntologyClass class_ = element.getOntology().getClass_();
            MapUtils.addMultiMapValue(elementsByOntologyClass, class_, element);
        }
        // make sure every ontology class has an entry, even if empty
        MapUtils.completeMultiMap(elementsByOntologyClass, Arrays.asList(OntologyClass.values()));
        this.elementsByOntologyClassByOrganism.put(organism, elementsByOntologyClass);
    }
}
