/*
 * Outcome of an experiment search: either a syntax-error result, or a hit count with a limit flag
 * and the matching items.
 */
package transfer;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ExperimentSearchResult implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private boolean syntaxError;
	private long numFound;
	private boolean limitExceeded;
	private List<ExperimentSearchResultItem> items;

	/**
	 * The no-argument constructor stands for a syntax error: flag true, nothing found and an empty
	 * item list.
	 */
	public ExperimentSearchResult() {
		this(true, 0, false, Collections.emptyList());
	}

	/**
	 * Results built here always have syntaxError false; numFound is stored as given and is not
	 * checked against the size of items.
	 */
	public ExperimentSearchResult(long numFound, boolean limitExceeded,
			List<ExperimentSearchResultItem> items) {
		this(false, numFound, limitExceeded, items);
	}

	private ExperimentSearchResult(boolean syntaxError, long numFound,
			boolean limitExceeded, List<ExperimentSearchResultItem> items) {
		this.syntaxError = syntaxError;
		this.numFound = numFound;
		this.limitExceeded = limitExceeded;
		this.items = items;
	}

	public boolean isSyntaxError() {
		return syntaxError;
	}

	public long getNumFound() {
		return numFound;
	}

	public boolean isLimitExceeded() {
		return limitExceeded;
	}

	public List<ExperimentSearchResultItem> getItems() {
		return items;
	}

}
