/*
 * regLog2 returns log2(1 + x), so x = 0 gives 0 and x = 1 gives 1.
 */
package util.math;

public final class MathUtils {

	public static float regLog2(float x) {
		return (float) (Math.log1p(x) / Math.log(2));
	}
}
