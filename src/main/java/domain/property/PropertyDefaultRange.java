/*
 * Describes a range as two endpoints, each a Float bound with its own unit and suffix, so the
 * lower and upper ends may carry different units. Every string setter trims its input and keeps
 * null as null; the bound setters and the six-argument constructor store values as given, so
 * strings passed to the constructor keep any surrounding spaces.
 */
package domain.property;

import java.io.Serializable;

public class PropertyDefaultRange implements Serializable {
    private Float lowerBound;

    private String lowerUnit;

    private String lowerSuffix;

    /**
     * The class does not compare upperBound with lowerBound, and either may be null.
     */
    private Float upperBound;

    private String upperUnit;

    private String upperSuffix;

    public Float getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(Float lowerBound) {
        this.lowerBound = lowerBound;
    }

    public String getLowerUnit() {
        return lowerUnit;
    }

    public void setLowerUnit(String lowerUnit) {
        this.lowerUnit = lowerUnit == null ? null : lowerUnit.trim();
    }

    public String getLowerSuffix() {
        return lowerSuffix;
    }

    public void setLowerSuffix(String lowerSuffix) {
        // E.g. " kDa " is stored as "kDa".
        this.lowerSuffix = lowerSuffix == null ? null : lowerSuffix.trim();
    }

    public Float getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(Float upperBound) {
        this.upperBound = upperBound;
    }

    public String getUpperUnit() {
        return upperUnit;
    }

    public void setUpperUnit(String upperUnit) {
        this.upperUnit = upperUnit == null ? null : upperUnit.trim();
    }

    public String getUpperSuffix() {
        return upperSuffix;
    }

    public void setUpperSuffix(String upperSuffix) {
        this.upperSuffix = upperSuffix == null ? null : upperSuffix.trim();
    }

    public PropertyDefaultRange() {
    }

    public PropertyDefaultRange(Float lowerBound, String lowerUnit, String lowerSuffix, Float upperBound, String upperUnit, String upperSuffix) {
        this.lowerBound = lowerBound;
        this.lowerUnit = lowerUnit;
        this.lowerSuffix = lowerSuffix;
        this.upperBound = upperBound;
        this.upperUnit = upperUnit;
        this.upperSuffix = upperSuffix;
    }
}
