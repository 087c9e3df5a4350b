/*
 * Describes each measurement technology by caption, a linear and a log DataType, an optional
 * linear unit and extra data types, and precomputes the union of all its data types. The
 * four-argument constructor delegates to the five-argument one with an empty extra set.
 * illegalTechnology never returns; it always throws IllegalArgumentException naming the given
 * technology.
 */
package constant;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public enum Technology {
    
    /**
     * MICROARRAY passes a null linear unit, so getLinearDataUnit returns null, and it uses the
     * four-argument constructor, so its extra set is empty.
     */
    MICROARRAY("MicroArray", DataType.RMA, DataType.RMA_LOG, null),
    NGS("NGS", DataType.TPM, DataType.TPM_LOG, "TPM", EnumSet.of(DataType.EXPECTED_COUNT)),
    NGS_AGGR("NGS aggregate", DataType.TPM, DataType.TPM_LOG, "TPM", EnumSet.of(DataType.EXPECTED_COUNT, DataType.EXPECTED_COUNT_SUMSQ)),
    ;
    
    private final String caption;
    private final DataType linearDataType;
    private final DataType logDataType;
    private final String linearDataUnit;
    private final Set<DataType> additionalDataTypes;
    private final Set<DataType> dataTypes;
    
    Technology(final String caption, final DataType linearDataType,
    		   final DataType logDataType, final String linearDataUnit) {
    	// Collections.emptySet is immutable, so getAdditionalDataTypes for MICROARRAY returns a
    	// set that rejects changes.
    	this(caption, linearDataType, logDataType, linearDataUnit , Collections.emptySet());
    }
    
    Technology(final String caption, final DataType linearDataType, final DataType logDataType, 
               final String linearDataUnit, final Set<DataType> additionalDataTypes) {
        this.caption = caption;
        this.linearDataType = linearDataType;
        this.logDataType = logDataType;
        this.linearDataUnit = linearDataUnit;
        this.additionalDataTypes = additionalDataTypes;
        
        // Filled once in the constructor; for NGS_AGGR it holds four types: TPM, TPM_LOG,
        // EXPECTED_COUNT and EXPECTED_COUNT_SUMSQ.
        dataTypes = new HashSet<>();
        dataTypes.add(linearDataType);
        dataTypes.add(logDataType);
        dataTypes.addAll(additionalDataTypes);
    }

    public String getCaption() {
        return caption;
    }

    public DataType getLinearDataType() {
        return linearDataType;
    }
    
    public DataType getLogDataType() {
        return logDataType;
    }

    public String getLinearDataUnit() {
        return linearDataUnit;
    }
    
    public Set<DataType> getAdditionalDataTypes() {
    	return additionalDataTypes;
    }
    
    public Set<DataType> getDataTypes() {
        return dataTypes;
    }
    
    
    /***************************** Convenience methods *****************************/
    
    public static void illegalTechnology(final Technology technology) 
    throws IllegalArgumentException {
        throw new IllegalArgumentException("Illegal technology: " + technology);
    }

}
