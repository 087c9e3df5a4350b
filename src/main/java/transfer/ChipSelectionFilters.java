/*
 * Ready-made sets of ChipSelectionFilter: TISSUES holds the four values whose isTissue flag is
 * true, ALL holds every value and NONE is empty. Each is an EnumSet shared through a public field.
 */
package transfer;

import java.util.EnumSet;

public class ChipSelectionFilters {

	public static final EnumSet<ChipSelectionFilter> TISSUES = EnumSet.of(
			ChipSelectionFilter.ANATOMY, 
			ChipSelectionFilter.CELL_LINE, 
			ChipSelectionFilter.NEOPLASM,
			ChipSelectionFilter.UNSPECIFIED);

	public static final EnumSet<ChipSelectionFilter> ALL = EnumSet
			.allOf(ChipSelectionFilter.class);
	
	public static final EnumSet<ChipSelectionFilter> NONE = EnumSet
			.noneOf(ChipSelectionFilter.class);
	
}
