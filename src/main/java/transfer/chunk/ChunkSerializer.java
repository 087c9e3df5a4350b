/*
 * Writes and reads chunks as raw float bits, with the bytes regrouped by position, in both array
 * and single-chunk forms. Each write has a matching read that must consume the same header ints
 * and byte count in the same order. Both sides locate bytes with the same numFloats offsets.
 */
package transfer.chunk;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ChunkSerializer {
	private ChunkSerializer() {
	}

	// Bytes are grouped by position: first the most significant byte of every float, then the next byte of every float, and so on.
	public static byte[] writeArrayByteOrderOptimized(Chunk[] chunks, ObjectOutputStream out) throws IOException {
		int numChunks = chunks.length;
		// The width is taken from the first chunk, so the array must be non-empty and every chunk
		// must share that width.
		int sizeX = chunks[0].getData().length;
		
		int numFloats = numChunks * sizeX;
		// For 2 chunks of 3 floats, numFloats is 6 and the array holds 24 bytes. Float k's top
		// byte sits at k, its second at 6+k, its third at 12+k and its lowest at 18+k.
		byte[] bytes = new byte[4 * numFloats];
		int i = 0;
		for (int iChunk = 0; iChunk < numChunks; iChunk++) {
			float[] data = chunks[iChunk].getData();
			assert data.length == sizeX;
			for (int iX = 0; iX < sizeX; iX++) {
				// Raw bits keep each NaN's exact pattern, so reading back restores identical bits.
				int bits = Float.floatToRawIntBits(data[iX]);
				bytes[i] = (byte) (bits >>> 24);
				bytes[1 * numFloats + i] = (byte) (bits >>> 16);
				bytes[2 * numFloats + i] = (byte) (bits >>> 8);
				bytes[3 * numFloats + i] = (byte) bits;
				i++;
			}
		}
		// The header is numChunks followed by the width, and the grouped bytes follow it. The
		// returned array is exactly the payload written after the header.
		out.writeInt(numChunks);
		out.writeInt(sizeX);
		out.write(bytes);
		return bytes;
	}

	public static Chunk[] readArrayByteOrderOptimized(ObjectInputStream in) throws IOException, ClassNotFoundException {
		int numChunks = in.readInt();
		int sizeX = in.readInt();
		
		int numFloats = numChunks * sizeX;
		byte[] bytes = new byte[4 * numFloats];
		// readFully either fills the whole buffer or throws at end of stream, so a short stream
		// never yields partly filled chunks.
		in.readFully(bytes);
		Chunk[] chunks = new Chunk[numChunks];
		int i = 0;
		for (int iChunk = 0; iChunk < numChunks; iChunk++) {
			float[] data = new float[sizeX];
			for (int iX = 0; iX < sizeX; iX++) {
				// Masking with 0xFF removes the sign extension Java applies to bytes. Without it,
				// a byte such as 0x80 would set all the upper bits of the int.
				int bits = (bytes[i] & 0x000000FF) << 24;
				bits |= (bytes[1 * numFloats + i] & 0x000000FF) << 16;
				bits |= (bytes[2 * numFloats + i] & 0x000000FF) << 8;
				bits |= bytes[3 * numFloats + i] & 0x000000FF;
				data[iX] = Float.intBitsToFloat(bits);
				i++;
			}
			chunks[iChunk] = new Chunk(data);
		}
		return chunks;
	}

	public static byte[] writeByteOrderOptimized(Chunk chunk, ObjectOutputStream out) throws IOException {
		float[] data = chunk.getData();
		int sizeX = data.length;
		
		int numFloats = sizeX;
		byte[] bytes = new byte[4 * numFloats];
		int i = 0;
		for (int iX = 0; iX < sizeX; iX++) {
			int bits = Float.floatToRawIntBits(data[iX]);
			bytes[i] = (byte) (bits >>> 24);
			bytes[1 * numFloats + i] = (byte) (bits >>> 16);
			bytes[2 * numFloats + i] = (byte) (bits >>> 8);
			bytes[3 * numFloats + i] = (byte) bits;
			i++;
		}
		// The single-chunk form writes only the width as its header, so its output cannot be read
		// with readArrayByteOrderOptimized.
		out.writeInt(sizeX);
		out.write(bytes);
		return bytes;
	}

	public static Chunk readByteOrderOptimized(ObjectInputStream in) throws IOException, ClassNotFoundException {
		int sizeX = in.readInt();
		
		int numFloats = sizeX;
		byte[] bytes = new byte[4 * numFloats];
		in.readFully(bytes);
		float[] data = new float[sizeX];
		int i = 0;
		for (int iX = 0; iX < sizeX; iX++) {
				int bits = (bytes[i] & 0x000000FF) << 24;
				bits |= (bytes[1 * numFloats + i] & 0x000000FF) << 16;
				bits |= (bytes[2 * numFloats + i] & 0x000000FF) << 8;
				bits |= bytes[3 * numFloats + i] & 0x000000FF;
				data[iX] = Float.intBitsToFloat(bits);
				i++;
		}
		return new Chunk(data);
	}
}
