/*
 * Returns a new array of each element times factor; the input stays unchanged.
 */
package util;

public class ArrayUtils {

	public static float[] scale(float[] array, float factor) {
		float[] result = new float[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i] * factor;
		}
		return result;
	}
}
