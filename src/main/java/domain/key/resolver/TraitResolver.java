/*
 * Links traits to their Property objects through the ReferenceResolver, for every list in a map of
 * trait lists. The map keys are ignored. Reference traits also get their defining property. Tuple
 * traits are walked recursively so nested elements are resolved, and those elements then take the
 * tuple as parent.
 */
package domain.key.resolver;

import domain.Trait;
import domain.property.Property;
import domain.property.ReferenceTrait;
import domain.property.TupleTrait;

import java.util.List;
import java.util.Map;

public class TraitResolver {

    private ReferenceResolver referenceResolver;

    public TraitResolver(ReferenceResolver referenceResolver) {
        this.referenceResolver = referenceResolver;
    }

    public <T> void resolve(Map<T, List<Trait>> traitsByT) {
        for (T t : traitsByT.keySet()) {
            List<Trait> traits = traitsByT.get(t);
            resolveTraitsPropertyRecursively(traits);
        }

    }

    private void resolveTraitsPropertyRecursively(List<Trait> traits) {
        for (Trait trait : traits) {
            referenceResolver.resolve(trait, Trait::getPropertyId, Property.class, Trait::setProperty);
            // A reference trait gets two lookups: its own property above and its defining property
            // here.
            if (trait instanceof ReferenceTrait referenceTrait) {
                referenceResolver.resolve(referenceTrait, ReferenceTrait::getDefiningPropertyId, Property.class, ReferenceTrait::setDefiningProperty);
            }
            if (trait instanceof TupleTrait) {
                resolveTraitsPropertyRecursively(((TupleTrait) trait).getElements());
                // This runs after the recursive call, so elements are resolved before they get a
                // parent.
                childrenPseudoSetParent((TupleTrait) trait);
            }
        }
    }

    private void childrenPseudoSetParent(TupleTrait trait) {
        for (Trait element : trait.getElements()) {
            // An element that already has a parent keeps it, so this never overwrites one.
            if (element.getParent() == null) {
                element.setParent(trait);
            }
        }
    }
}
