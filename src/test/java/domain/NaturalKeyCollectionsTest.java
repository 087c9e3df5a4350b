/*
 * Tests that GenelSet, NaturalKeySet and NaturalKeyMap identify elements by natural key rather
 * than by id. It also checks that they keep insertion order and survive Java serialization.
 * roundTrip writes an object to an in-memory byte stream and reads a deserialized copy back.
 */
package domain;

import static org.junit.jupiter.api.Assertions.*;

import domain.experiment.Experiment;
import domain.genelset.GenelSet;
import domain.genelset.GenelSetCollection;
import domain.mapping.Genel;
import java.io.*;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class NaturalKeyCollectionsTest {

	@SuppressWarnings("unchecked")
	private static <T> T roundTrip(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	private static GenelSet genelSet(int id, GenelSetCollection collection, String name) {
		return new GenelSet(id, name, null, new LinkedHashSet<>(), collection);
	}

	@Test
	void setAndMapByNaturalKey() throws Exception {
		GenelSetCollection msig = new GenelSetCollection(1, "MSig", "msig", 1, null, new LinkedHashSet<>());
		GenelSetCollection go = new GenelSetCollection(2, "GO", "go", 1, null, new LinkedHashSet<>());
		GenelSet hallmark = genelSet(1, msig, "hallmark"), goHallmark = genelSet(2, go, "hallmark");
		// The natural key joins the collection's key and the set's name with a semicolon.
		assertEquals("msig;hallmark", hallmark.getNaturalKey());
		assertTrue(hallmark.add(new Genel(5, 1, null)));
		// A Genel with the same first two arguments is rejected as a duplicate. A Genel whose
		// second argument is null is still found by contains.
		assertFalse(hallmark.add(new Genel(5, 1, null)));
		assertTrue(hallmark.contains(new Genel(5, null, null)));
		NaturalKeySet<GenelSet> sets = new NaturalKeySet<>(List.of(goHallmark, hallmark));
		// A set with a new id but an existing natural key is rejected, and contains finds a set by
		// key whatever its id.
		assertFalse(sets.add(genelSet(3, msig, "hallmark")));
		assertTrue(sets.contains(genelSet(4, go, "hallmark")));
		sets = roundTrip(sets);
		// After deserialization the sets are still in insertion order, go before msig, and the
		// msig set still holds its one genel.
		assertEquals(List.of("go;hallmark", "msig;hallmark"), sets.stream().map(GenelSet::getNaturalKey).toList());
		assertEquals(1, sets.stream().skip(1).findFirst().get().size());
		assertTrue(sets.remove(genelSet(5, go, "hallmark")));
		assertTrue(sets.add(genelSet(6, msig, "other")));
		// Removing by key drops the go set with id 2, and 'other' is appended, so the ids are 1
		// and 6.
		assertEquals(List.of(1, 6), sets.stream().map(GenelSet::getId).toList());

		NaturalKeyMap<Experiment, Integer> map = new NaturalKeyMap<>();
		Experiment e2 = new Experiment(1, "E2");
		map.put(e2, 1);
		map.put(new Experiment(2, "E1"), 2);
		// Putting a new Experiment with an existing name returns the old value 1 and replaces that
		// value.
		assertEquals(1, map.put(new Experiment(3, "E2"), 3));
		map = roundTrip(map);
		assertEquals(3, map.get(new Experiment(null, "E2")));
		assertTrue(map.containsKey(new Experiment(null, "E1")));
		// The key kept is the first Experiment inserted (id 1), even though the value now belongs
		// to the id 3 put.
		assertEquals(List.of(1, 2), map.keySet().stream().map(Experiment::getId).toList());
		assertEquals(List.of(3, 2), List.copyOf(map.values()));
		assertEquals(2, map.remove(new Experiment(9, "E1")));
		// The map compares equal to a plain Map with the same entries.
		assertEquals(Map.of(e2, 3), map);
	}
}
