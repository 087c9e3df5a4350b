/*
 * Checks that the resolvers replace id references with objects stored in an IdentityMap:
 * TraitResolver sets properties on traits and, recursing through tuples, on their elements, while
 * GenelSetCollectionResolver sets organisms on collections, subcollections and the genels in their
 * sets. Objects are registered in the map first, as the resolvers receive that map.
 */
package domain.key.resolver;

import static org.junit.jupiter.api.Assertions.*;

import domain.Identifiable;
import domain.Trait;
import domain.genelset.GenelSet;
import domain.genelset.GenelSetCollection;
import domain.key.IdentityMap;
import domain.mapping.Genel;
import domain.organism.Organism;
import domain.property.ConstantTrait;
import domain.property.Property;
import domain.property.ReferenceTrait;
import domain.property.TupleTrait;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class TraitResolverTest {

	private final IdentityMap<Object, Identifiable> map = new IdentityMap<>();

	/**
	 * Registers each property it creates in the test's map, so the resolver can find it by id.
	 */
	private Property property(int id) {
		Property p = new Property();
		p.setId(id);
		map.add(p);
		return p;
	}

	@Test
	void resolvesTraitProperties() {
		Property p5 = property(5), p6 = property(6), p7 = property(7);
		ReferenceTrait ref = new ReferenceTrait(1, 5, 0, null, null, 6, null);
		ConstantTrait element = new ConstantTrait(2, 5, 0, null, null);
		// "owned" is created with ref as its parent; after resolution that parent is still ref,
		// although the trait sits in the tuple's element list.
		ConstantTrait owned = new ConstantTrait(3, 6, 1, null, ref);
		// A tuple nested inside the outer tuple, so its own element is reached only by recursion.
		TupleTrait inner = new TupleTrait(4, 6, 2, null, null);
		inner.setElements(List.of(new ConstantTrait(5, 5, 0, null, null)));
		TupleTrait tuple = new TupleTrait(6, 7, 0, null, null);
		tuple.setElements(List.of(element, owned, inner));

		new TraitResolver(new ReferenceResolver(map)).resolve(Map.of("chip", List.<Trait>of(ref, tuple)));
		assertSame(p5, ref.getProperty());
		assertSame(p6, ref.getDefiningProperty());
		assertSame(p7, tuple.getProperty());
		assertSame(p5, element.getProperty());
		assertSame(p6, inner.getProperty());
		assertSame(p5, inner.getElements().get(0).getProperty());
		assertSame(tuple, element.getParent());
		assertSame(ref, owned.getParent());
		assertSame(inner, inner.getElements().get(0).getParent());
	}

	@Test
	void resolvesGenelSetCollectionOrganisms() {
		Organism o1 = new Organism(1, "Human", "Hs", "HS"), o2 = new Organism(2, "Mouse", "Mm", "MM");
		map.add(o1);
		map.add(o2);
		// The genel refers to organism 2 by id, as the subcollection does.
		Genel genel = new Genel(9, 2, null);
		GenelSetCollection sub = new GenelSetCollection(4, "sub", "S", 2, null,
				Set.of(new GenelSet(8, "set", null, new LinkedHashSet<>(List.of(genel)), null)));
		GenelSetCollection top = new GenelSetCollection(3, "top", "T", 1, null, Set.of());
		top.setSubcollections(List.of(sub));

		new GenelSetCollectionResolver(new ReferenceResolver(map)).resolve(List.of(top));
		assertSame(o1, top.getOrganism());
		assertSame(o2, sub.getOrganism());
		assertSame(o2, genel.getOrganism());
	}
}
