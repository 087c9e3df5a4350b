/*
 * Lists data types, each fixed to a minimum and maximum float read through two getters; unbounded
 * sides use the float infinities.
 */
package constant;

import util.math.MathUtils;

public enum DataType {
    
    RMA(0, Float.POSITIVE_INFINITY),
    RMA_LOG(Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY),
    TPM(0, 1_000_000),
    /**
     * The upper bound is whatever MathUtils.regLog2 returns for TPM's maximum of 1,000,000.
     */
    TPM_LOG(0, MathUtils.regLog2(1_000_000f)),
    EXPECTED_COUNT(0, Float.POSITIVE_INFINITY),
    EXPECTED_COUNT_SUMSQ(0, Float.POSITIVE_INFINITY),
    ;
    
    private final float minValue;
    private final float maxValue;
    
    DataType(final float minValue, final float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    public float getMinValue() {
        return minValue;
    }
    
    public float getMaxValue() {
        return maxValue;
    }

}
