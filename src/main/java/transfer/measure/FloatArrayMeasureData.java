/*
 * Pairs an integer id with a float array for serialization. The int id is boxed on construction,
 * so getId never returns null, and toString prints every array element.
 */
package transfer.measure;

import java.io.Serializable;
import java.util.Arrays;

public class FloatArrayMeasureData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final Integer id;
	private final float[] data;

	public FloatArrayMeasureData(int id, float[] data) {
		this.id = id;
		this.data = data;
	}

	public Integer getId() {
		return id;
	}

	public float[] getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "FloatPairMeasureData [id=" + id + ", data=" + Arrays.toString(data) + "]";
	}
}
