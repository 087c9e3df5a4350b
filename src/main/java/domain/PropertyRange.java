/*
 * One bucket range: lower and upper bounds, each with its own unit and suffix, plus a precision,
 * the owning property and a width that may be null. BucketMaster keeps these in a sorted list and
 * as HashMap counter keys, so equals and hashCode cover every field, and both dereference
 * property, which must be non-null.
 */
package domain;

import domain.property.Property;

import java.util.Objects;

public class PropertyRange {
  /**
   * A null bound leaves that side open: valueFitsInRange in BucketMaster treats a null lower bound
   * as no minimum and a null upper bound as no maximum.
   */
  private Float lowerBound;
  private Float upperBound;
  private Integer precision;
  private String lowerUnit;
  private String upperUnit;
  private String lowerSuffix;
  private String upperSuffix;
  private Property property;
  /**
   * When non-null, BucketMaster's init splits the range into consecutive sub-ranges of this width.
   * The ranges it builds itself carry null here, so they never equal a default range that has a
   * width.
   */
  private Float width;

  public PropertyRange(final Property property, final Float lowerBound, final Float upperBound, final Integer precision, final String lowerUnit, final String upperUnit, final String lowerSuffix, final String upperSuffix, final Float width) {
    this.property = property;
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.precision = precision;
    this.lowerUnit = lowerUnit;
    this.upperUnit = upperUnit;
    this.lowerSuffix = lowerSuffix;
    this.upperSuffix = upperSuffix;
    this.width = width;
  }

  public Property getProperty() {
    return property;
  }

  public Float getLowerBound() {
    return lowerBound;
  }

  /**
   * Every field set here feeds hashCode, so changing one on a range already stored as a HashMap
   * key leaves that entry unreachable.
   */
  public void setLowerBound(Float lowerBound) {
    this.lowerBound = lowerBound;
  }

  public Float getUpperBound() {
    return upperBound;
  }

  public void setUpperBound(Float upperBound) {
    this.upperBound = upperBound;
  }

  public Integer getPrecision() {
    return precision;
  }

  public void setPrecision(Integer precision) {
    this.precision = precision;
  }

  public String getLowerUnit() {
    return lowerUnit;
  }

  public void setLowerUnit(String lowerUnit) {
    this.lowerUnit = lowerUnit;
  }

  public String getUpperUnit() {
    return upperUnit;
  }

  public void setUpperUnit(String upperUnit) {
    this.upperUnit = upperUnit;
  }

  public String getLowerSuffix() {
    return lowerSuffix;
  }

  public void setLowerSuffix(String lowerSuffix) {
    this.lowerSuffix = lowerSuffix;
  }

  public String getUpperSuffix() {
    return upperSuffix;
  }

  public void setUpperSuffix(String upperSuffix) {
    this.upperSuffix = upperSuffix;
  }

  public Float getWidth() {
    return width;
  }

  public void setWidth(Float width) {
    this.width = width;
  }

  @Override
  public int hashCode() {
    // Equal floats round to equal ints, so equal ranges hash alike, and int overflow just wraps.
    // Example: precision 2, lower bound 0.5 and everything else null give 1454 + 681 + 4021 plus
    // 3719 times the property's hash.
    return (precision == null ? 827 : precision * 727)
        + (lowerBound == null ? 0 : Math.round(lowerBound * 1361))
        + (upperBound == null ? 0 : Math.round(upperBound * 2927))
        + (lowerUnit == null ? 0 : lowerUnit.hashCode())
        + (upperUnit == null ? 0 : upperUnit.hashCode())
        + (lowerSuffix == null ? 0 : lowerSuffix.hashCode())
        + (upperSuffix == null ? 0 : upperSuffix.hashCode())
        + 3719 * property.hashCode()
        + (width == null ? 4021 : 4517 * width.hashCode());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass is never equal to a plain PropertyRange.
    if (o == null || o.getClass() != getClass()) {
      return false;
    }

    PropertyRange pr = (PropertyRange) o;
    return property.equals(pr.getProperty()) &&
        Objects.equals(precision, pr.getPrecision()) &&
        Objects.equals(lowerBound, pr.getLowerBound()) &&
        Objects.equals(upperBound, pr.getUpperBound()) &&
        Objects.equals(lowerUnit, pr.getLowerUnit()) &&
        Objects.equals(upperUnit, pr.getUpperUnit()) &&
        Objects.equals(lowerSuffix, pr.getLowerSuffix()) &&
        Objects.equals(upperSuffix, pr.getUpperSuffix()) &&
        Objects.equals(width, pr.getWidth());
  }
}
