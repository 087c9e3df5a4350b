/*
 * Wraps an array of chunks so that Java serialization writes them in ChunkSerializer's
 * byte-grouped layout instead of the default per-object form. readObject rebuilds the array from
 * that layout.
 */
package transfer.chunk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ArrayOfChunk implements Serializable {
	private static final long serialVersionUID = 1L;

	private Chunk[] chunks;

	public ArrayOfChunk(Chunk[] chunks) {
		this.chunks = chunks;
	}

	public Chunk[] getChunks() {
		return chunks;
	}

	/**
	 * Every chunk must have the same length as the first one, because the serializer writes a
	 * single shared width.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		ChunkSerializer.writeArrayByteOrderOptimized(chunks, out);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		chunks = ChunkSerializer.readArrayByteOrderOptimized(in);
	}
}
