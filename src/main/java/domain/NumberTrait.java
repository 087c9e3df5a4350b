/*
 * Numeric value trait with a unit and a suffix; min and max describe a range that BucketMaster
 * buckets when no single value is set.
 */
package domain;

public interface NumberTrait<T>
    extends ValueTrait<T>
{

    String getUnit();

    void setUnit(String unit);

    void setSuffix(String suffix);

    String getSuffix();

    Float getMin();

    void setMin(Float min);

    Float getMax();

    void setMax(Float max);

}
