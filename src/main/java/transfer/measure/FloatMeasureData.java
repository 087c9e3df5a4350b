/*
 * Immutable, serializable pair of an id and a float value. The constructor takes a primitive int,
 * boxed into the Integer field, so getId never returns null.
 */
package transfer.measure;

import java.io.Serializable;

public class FloatMeasureData implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final Integer id;
	private final float data;

	public FloatMeasureData(int id, float data) {
		this.id = id;
		this.data = data;
	}

	public Integer getId() {
		return id;
	}

	public float getData() {
		return data;
	}
	
	@Override
	public String toString() {
		return "FloatMeasureData [id=" + id + ", data=" + data + "]";
	}
}
