/*
 * Lists chip selection filters, each with a caption that toString also returns and a flag saying
 * whether it selects by tissue; only WILDTYPE has that flag false.
 */
package transfer;

public enum ChipSelectionFilter {

	ANATOMY("Anatomy", true),
	CELL_LINE("Cell lines", true),
	NEOPLASM("Neoplasms", true),
	UNSPECIFIED("unspecified organ, tissue, cells", true),
	WILDTYPE("only wild-type genetic background", false);

	private final String caption;
	private final boolean isTissue;

	ChipSelectionFilter(String caption, boolean isTissue) {
		this.caption = caption;
		this.isTissue = isTissue;
	}

	public String getCaption() {
		return caption;
	}
	
	public boolean isTissue() {
		return isTissue;
	}

	@Override
	public String toString() {
		return caption;
	}
	
}
