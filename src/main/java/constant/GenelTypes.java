/*
 * Four fixed GenelType constants with ids 0 to 3, plus a separate ordering list.
 */
package constant;

import domain.mapping.GenelType;

import java.util.Arrays;
import java.util.List;

public class GenelTypes {
	
	private GenelTypes() { /* Disallow instantiation */}
	
	public static final GenelType PROBESET = new GenelType(0, "Probeset");
	public static final GenelType GENE = new GenelType(1, "Gene");
	public static final GenelType TRANSCRIPT = new GenelType(2, "Transcript");
	public static final GenelType PROTEIN = new GenelType(3, "Protein");
	
	/**
	 * Puts PROBESET last despite its id 0; Arrays.asList gives a fixed-size list, so add or remove
	 * throws.
	 */
	public static final List<GenelType> GENELTYPE_ORDER 
		= Arrays.asList(GENE, TRANSCRIPT, PROTEIN, PROBESET);

}
