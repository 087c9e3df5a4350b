/*
 * Serves a measures-by-chips float matrix out of fixed-size chunks and loads only the chunks that
 * are not yet cached. get maps each requested cell to a chunk number through ChunkIndexHelper and
 * asks the subclass's getChunks for the missing numbers. It stores those chunks in the cache the
 * subclass built in createCache, then reads every cell back from that cache. The constructor sets
 * the cache and the index helper once, and all calls share them.
 */
package transfer.chunk;

import exception.InitializationException;

import gnu.trove.set.TIntSet;
import gnu.trove.set.hash.TIntHashSet;

import java.util.Arrays;

import util.cache.Cache;
import util.cache.CacheException;

public abstract class ChunkCache {
	
	protected final ChunkIndexHelper indexHelper;
	protected final Cache<Integer, Chunk> chunksByNumber;
	
	public ChunkCache(int numMeasures, int numChips, int chunkSize, String cacheId) throws InitializationException {
		assert 0 < numMeasures && 0 < numChips;
		assert 0 < chunkSize;
		
		this.indexHelper = new ChunkIndexHelper(numMeasures, numChips, chunkSize);
		
		// createCache runs inside this constructor, so a subclass override runs before the
		// subclass's own field initializers. It receives the total chunk count, for example 6 for
		// 2 measures of 450 chips at chunk size 200.
		this.chunksByNumber = createCache(getNumChunks(), cacheId);
	}
	
	protected abstract Cache<Integer, Chunk> createCache(int numChunks, String cacheId) throws InitializationException;
	
	/**
	 * Must return one chunk per number in the same order, because putInCache pairs them by
	 * position. The numbers arrive sorted ascending with no duplicates.
	 */
	protected abstract Chunk[] getChunks(int[] chunkNumbers);
	
	public int getNumChunks() {
		return indexHelper.getNumChunks();
	}
	
	public int getNumChunksCached() {
		return chunksByNumber.getNumEntries();
	}
	
	/**
	 * The result has one row per entry of measureIndices and one column per entry of chipIndices,
	 * in request order, and repeated indices give repeated cells. For example, with 3 chunks per
	 * measure, measures {0,1} and chips {5,210} touch chunks 0, 1, 3 and 4.
	 */
	public final float[][] get(int[] measureIndices, int[] chipIndices) {
		TIntSet requestedSet = new TIntHashSet();
		TIntSet missingSet = new TIntHashSet();
		for (int measureIndex : measureIndices) {
			assert 0 <= measureIndex && measureIndex < indexHelper.getNumMeasures();
			for (int chipIndex : chipIndices) {
				assert 0 <= chipIndex && chipIndex < indexHelper.getNumChips();
				int chunkNumber = indexHelper.getChunkNumber(measureIndex, chipIndex);
				requestedSet.add(chunkNumber);
				if (chunksByNumber.get(chunkNumber) == null) {
					missingSet.add(chunkNumber);
				}
			}
		}
		// The check counts distinct chunks and runs before any fetch. A request too large to hold
		// at once fails with CacheException and never calls getChunks.
		if (requestedSet.size() > chunksByNumber.getMaxEntries()) {
			throw new CacheException("Insufficient cache capacity for request, numRequested="+requestedSet.size()+", capacity="+chunksByNumber.getMaxEntries());
		}
		if (!missingSet.isEmpty()) {
			int[] missingNumbers = missingSet.toArray();
			Arrays.sort(missingNumbers);
			Chunk[] missingChunks = getChunks(missingNumbers);
			putInCache(missingNumbers, missingChunks);
		}
		return getFromCache(measureIndices, chipIndices);
	}
	
	public final void clear() {
		chunksByNumber.clear();
	}
	
	private final void putInCache(int[] missingChunkNumbers, Chunk[] missingChunks) {
		for (int i = 0; i < missingChunkNumbers.length; i++) {
			chunksByNumber.put(missingChunkNumbers[i], missingChunks[i]);
		}
	}
	
	private final float[][] getFromCache(int[] measureIndices, int[] chipIndices) {
		int numMeasures = measureIndices.length;
		int numChips = chipIndices.length;
		float[][] data = new float[numMeasures][numChips];
		for (int iMeasure = 0; iMeasure < numMeasures; iMeasure++) {
			int measureIndex = measureIndices[iMeasure];
			assert 0 <= measureIndex && measureIndex < indexHelper.getNumMeasures();
			for (int iChip = 0; iChip < numChips; iChip++) {
				int chipIndex = chipIndices[iChip];
				assert 0 <= chipIndex && chipIndex < indexHelper.getNumChips();
				int chunkNumber = indexHelper.getChunkNumber(measureIndex, chipIndex);
				Chunk chunk = chunksByNumber.get(chunkNumber);
				assert chunk != null;
				// Gives the chip's offset inside its chunk; for example, chip 210 at size 200
				// reads element 10.
				int localChipIndex = indexHelper.getLocalChipIndex(chipIndex);
				data[iMeasure][iChip] = chunk.getData()[localChipIndex];
			}
		}
		return data;
	}
}
