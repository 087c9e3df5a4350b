/*
 * Holds one block of float values. The array is stored and returned exactly as given, so callers
 * share it.
 */
package transfer.chunk;

import java.io.Serializable;

public final class Chunk implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int CHUNK_SIZE = 200;
	
	private final float[] data;
	
	public Chunk(float[] data) {
		this.data = data;
	}

	public float[] getData() {
		return data;
	}
}
