/*
 * Immutable lower quartile, median and upper quartile for one platform, compared by value so it
 * can serve as a hash key. scale returns either the same object or a new one with each quartile
 * passed through MathUtils.regLog2, keeping the platform id.
 */
package transfer;

import domain.IntegerIdentifiable;

import java.io.Serializable;
import java.util.Objects;

import util.math.MathUtils;

public class PlatformStatistics implements IntegerIdentifiable, Serializable {
	
	private static final long serialVersionUID = 1L;

	public static final int SUB_SAMPLE_SIZE = 1_000;
	
	private final Integer platformId;
	private final float lowerQuartile;
	private final float median;
	private final float upperQuartile;
	
	/**
	 * Marked unused; it builds platform 0 with NaN for all three quartiles.
	 */
	@SuppressWarnings("unused")
	private PlatformStatistics() {
		this(0, Float.NaN, Float.NaN, Float.NaN);	
	}

	public PlatformStatistics(Integer platformId, float lowerQuartile,
			float median, float upperQuartile) {
		this.platformId = platformId;
		this.lowerQuartile = lowerQuartile;
		this.median = median;
		this.upperQuartile = upperQuartile;
	}

	@Override
	public Integer getId() {
		return platformId;
	}

	public float getLowerQuartile() {
		return lowerQuartile;
	}

	public float getMedian() {
		return median;
	}

	public float getUpperQuartile() {
		return upperQuartile;
	}

	/**
	 * Floats go through floatToIntBits, as in equals, so NaN quartiles hash alike. Adding
	 * platformId unboxes it, so a null id throws NullPointerException here.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + platformId;
		result = prime * result + Float.floatToIntBits(lowerQuartile);
		result = prime * result + Float.floatToIntBits(median);
		result = prime * result + Float.floatToIntBits(upperQuartile);
		return result;
	}

	/**
	 * Quartiles are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ, unlike
	 * with ==.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlatformStatistics other = (PlatformStatistics) obj;
		if (!Objects.equals(platformId, other.platformId))
			return false;
		if (Float.floatToIntBits(lowerQuartile) != Float
				.floatToIntBits(other.lowerQuartile))
			return false;
		if (Float.floatToIntBits(median) != Float.floatToIntBits(other.median))
			return false;
		if (Float.floatToIntBits(upperQuartile) != Float
				.floatToIntBits(other.upperQuartile))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PlatformStatistics [platformId=" + platformId
				+ ", lowerQuartile=" + lowerQuartile + ", median=" + median
				+ ", upperQuartile=" + upperQuartile + "]";
	}
	
	/**
	 * With logScale false the argument itself is returned, not a copy. getId is unboxed into an
	 * int, so a null platform id throws when scaling.
	 */
	public static PlatformStatistics scale(PlatformStatistics platformStatistics, boolean logScale) {
		PlatformStatistics quantiles = platformStatistics;
			if (logScale) {
				int platformId = platformStatistics.getId();
				float lowerQuartile = MathUtils.regLog2(platformStatistics.lowerQuartile);
				float median = MathUtils.regLog2(platformStatistics.median);
				float upperQuartile = MathUtils.regLog2(platformStatistics.upperQuartile);
				quantiles = new PlatformStatistics(platformId, lowerQuartile, median, upperQuartile);
			}
		return quantiles;
	}
}
