/*
 * Two fixed EnumSets, RMA_LOG with TPM_LOG and RMA with TPM; the count types are in neither.
 */
package constant;

import java.util.EnumSet;
import java.util.Set;

public class DataTypes {
    
    public static final Set<DataType> LOG_DATATYPES = EnumSet.of(DataType.RMA_LOG, DataType.TPM_LOG);
    public static final Set<DataType> LINEAR_DATATYPES = EnumSet.of(DataType.RMA, DataType.TPM);
    
}
