/*
 * Pairs one experiment id with a map from each matched field name to the list of matching context
 * strings for that field.
 */
package transfer;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExperimentSearchResultItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int experimentId;
	private Map<String, List<String>> matchingContextByField;

	public ExperimentSearchResultItem(int experimentId,
			Map<String, List<String>> matchingContextByField) {
		this.experimentId = experimentId;
		this.matchingContextByField = matchingContextByField;
	}

	public int getExperimentId() {
		return experimentId;
	}

	public Map<String, List<String>> getMatchingContextByField() {
		return matchingContextByField;
	}

}
