/*
 * Sets the organism object on every genel set collection and on each genel inside its sets, using
 * each one's organism id and the shared ReferenceResolver. It then repeats this through every
 * level of subcollections.
 */
package domain.key.resolver;

import domain.genelset.GenelSet;
import domain.genelset.GenelSetCollection;
import domain.mapping.Genel;
import domain.organism.Organism;

import java.util.Collection;

public class GenelSetCollectionResolver {

    private ReferenceResolver referenceResolver;

    public GenelSetCollectionResolver(ReferenceResolver referenceResolver) {
        this.referenceResolver = referenceResolver;
    }

    public void resolve(Collection<GenelSetCollection> collections) {
        // The collections are resolved first as one batch; the loop below then handles each
        // collection's genels and children.
        referenceResolver.resolve(collections, GenelSetCollection::getOrganismId, Organism.class, GenelSetCollection::setOrganism);

        for (GenelSetCollection collection : collections) {
            for (GenelSet genelSet : collection) {
                referenceResolver.resolve(genelSet, Genel::getOrganismId, Organism.class, Genel::setOrganism);
            }
            // The recursion stops where a subcollection list is empty.
            resolve(collection.getSubcollections());
        }
    }
}
