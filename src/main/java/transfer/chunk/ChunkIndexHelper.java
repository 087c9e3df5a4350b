/*
 * Converts between (measure, chip) positions and chunk numbers. Each measure's chips are cut into
 * runs of chunkSize, and chunks are numbered measure by measure.
 */
package transfer.chunk;

public final class ChunkIndexHelper {
	private final int numMeasures;
	private final int numChips;
	private final int chunkSize;	
	protected final int numChunksPerMeasure;
	
	
	public ChunkIndexHelper(int numMeasures, int numChips, int chunkSize) {
		assert 0 < numMeasures && 0 < numChips;
		assert 0 < chunkSize;
		
		this.numMeasures = numMeasures;
		this.numChips = numChips;
		this.chunkSize = chunkSize;
		
		// Rounds up so that a partial last run still gets its own chunk: 450 chips at size 200
		// give 3 chunks per measure.
		this.numChunksPerMeasure = (int) Math.ceil(1.0 * numChips / chunkSize);
	}
	
	public int getNumMeasures() {
		return numMeasures;
	}
	
	public int getNumChips() {
		return numChips;
	}
	
	public int getChunkSize() {
		return chunkSize;
	}
	
	public int getNumChunks() {
		return numMeasures * numChunksPerMeasure;
	}
	
	public int getNumChunksPerMeasure() {
		return numChunksPerMeasure;
	}
	
	/**
	 * With 3 chunks per measure, measure 2 chip 410 gives chunk 2*3 + 410/200 = 8. getIndices(8)
	 * then returns measure 2 and first chip 400.
	 */
	public int getChunkNumber(int measureIndex, int chipIndex) {
		assert 0 <= measureIndex && measureIndex < numMeasures;
		assert 0 <= chipIndex && chipIndex < numChips;
		int chunkX = chipIndex / chunkSize;
		return measureIndex * numChunksPerMeasure + chunkX;
	}
	
	public int[] getIndices(int chunkNumber) {
		int measureIndex = chunkNumber / numChunksPerMeasure;
		int chipIndex0 = (chunkNumber % numChunksPerMeasure) * chunkSize;
		return new int[] {measureIndex, chipIndex0};
	}
	
	public int getLocalChipIndex(int chipIndex) {
		return chipIndex % chunkSize;
	}
	
	/**
	 * Inverse of getLocalChipIndex: chunk 8 with local index 10 gives 400 + 10 = 410.
	 */
	public int getGlobalChipIndex(int chunkNumber, int localChipIndex) {
		int chipIndex0 = (chunkNumber % numChunksPerMeasure) * chunkSize;
		return chipIndex0 + localChipIndex;
	}
}
