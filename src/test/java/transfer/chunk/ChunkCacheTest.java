/*
 * Drives ChunkCache through a subclass that serves a 3 × 5 matrix of known values from memory and
 * records each fetch, then checks which chunks a request loads, what stays cached, and that chunk
 * serialization keeps float bits exact. get works out the chunks needed for the requested measures
 * and chips, loads the missing ones through one getChunks call, and reads the values from them.
 */
package transfer.chunk;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;
import util.cache.Cache;
import util.cache.CacheException;

class ChunkCacheTest {

	/**
	 * The LinkedHashMap is in access order, and removeEldestEntry evicts the least recently used
	 * entry once the size exceeds max.
	 */
	static class LruCache<K, V> implements Cache<K, V> {
		final int max;
		final LinkedHashMap<K, V> map;

		LruCache(int max) {
			this.max = max;
			map = new LinkedHashMap<>(16, 0.75f, true) {
				protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
					return size() > max;
				}
			};
		}

		public V get(K key) {
			return map.get(key);
		}

		public void put(K key, V value) {
			map.put(key, value);
		}

		public void clear() {
			map.clear();
		}

		public int getNumEntries() {
			return map.size();
		}

		public int getMaxEntries() {
			return max;
		}
	}

	// 3 measures x 5 chips, chunks of 2 chips: value = 10 * measure + chip
	static class MatrixChunkCache extends ChunkCache {
		final List<int[]> fetched = new ArrayList<>();

		MatrixChunkCache() throws Exception {
			super(3, 5, 2, "m");
		}

		protected Cache<Integer, Chunk> createCache(int numChunks, String cacheId) {
			// Capacity four, below the nine chunks, so eviction takes place.
			return new LruCache<>(4);
		}

		protected Chunk[] getChunks(int[] chunkNumbers) {
			fetched.add(chunkNumbers);
			Chunk[] chunks = new Chunk[chunkNumbers.length];
			for (int i = 0; i < chunks.length; i++) {
				// getIndices yields the measure and the chunk's first chip; positions past chip 4
				// (the second slot of a measure's third chunk) are padded with NaN.
				int[] start = indexHelper.getIndices(chunkNumbers[i]);
				float[] data = new float[2];
				for (int x = 0; x < 2; x++)
					data[x] = start[1] + x < 5 ? 10 * start[0] + start[1] + x : Float.NaN;
				chunks[i] = new Chunk(data);
			}
			return chunks;
		}
	}

	@Test
	void getsChunkedSignalData() throws Exception {
		MatrixChunkCache cache = new MatrixChunkCache();
		// Five chips in chunks of two give three chunks per measure, nine in all.
		assertEquals(9, cache.getNumChunks());
		// Chunk 7 is measure 2's second chunk, starting at chip 2, so offset 1 is chip 3.
		assertEquals(3, cache.indexHelper.getGlobalChipIndex(7, 1));
		float[][] data = cache.get(new int[] {2, 0}, new int[] {3, 1, 2});
		assertArrayEquals(new float[] {23, 21, 22}, data[0]);
		assertArrayEquals(new float[] {3, 1, 2}, data[1]);
		// Chips 3, 1 and 2 fall in a measure's chunks 1 and 0, so measures 0 and 2 need chunks 0,
		// 1, 6 and 7, fetched in one call.
		assertArrayEquals(new int[] {0, 1, 6, 7}, cache.fetched.get(0));

		data = cache.get(new int[] {0}, new int[] {4, 0});
		assertArrayEquals(new float[] {4, 0}, data[0]);
		// Chunk 0 is already cached, so only chunk 2 is fetched, and the cache stays at its limit
		// of four.
		assertArrayEquals(new int[] {2}, cache.fetched.get(1));
		assertEquals(4, cache.getNumChunksCached());

		// This request spans six chunks, more than the cache holds, and the test expects a
		// CacheException.
		assertThrows(CacheException.class, () -> cache.get(new int[] {0, 1}, new int[] {0, 2, 4}));
	}

	@Test
	void serializesFloatsBitForBit() throws Exception {
		// Includes negative zero and NaNs with different payloads, which only a raw bit comparison
		// tells apart.
		float[] a = {1f, -0f, Float.NaN, Float.intBitsToFloat(0x7fc00abc)};
		float[] b = {Float.MIN_VALUE, Float.NEGATIVE_INFINITY, -123.456f, Float.MAX_VALUE};
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new ArrayOfChunk(new Chunk[] {new Chunk(a), new Chunk(b)}));
			ChunkSerializer.writeByteOrderOptimized(new Chunk(b), out);
			byte[] grouped = ChunkSerializer.writeArrayByteOrderOptimized(new Chunk[] {new Chunk(new float[] {1f, 2f})}, out);
			assertArrayEquals(new byte[] {0x3f, 0x40, (byte) 0x80, 0, 0, 0, 0, 0}, grouped);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			Chunk[] chunks = ((ArrayOfChunk) in.readObject()).getChunks();
			assertEquals(2, chunks.length);
			assertBits(a, chunks[0].getData());
			assertBits(b, chunks[1].getData());
			assertBits(b, ChunkSerializer.readByteOrderOptimized(in).getData());
			assertBits(new float[] {1f, 2f}, ChunkSerializer.readArrayByteOrderOptimized(in)[0].getData());
		}
	}

	private static void assertBits(float[] expected, float[] actual) {
		assertArrayEquals(bits(expected), bits(actual));
	}

	/**
	 * floatToRawIntBits keeps NaN payloads, unlike floatToIntBits, which maps every NaN to one
	 * value.
	 */
	private static int[] bits(float[] values) {
		return IntStream.range(0, values.length).map(i -> Float.floatToRawIntBits(values[i])).toArray();
	}
}
