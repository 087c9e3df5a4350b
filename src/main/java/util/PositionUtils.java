/*
 * Normalises a list of sibling positions in place so that entries become non-null and strictly
 * increasing. compute first clears every value that does not exceed the last kept one, then fills
 * each run of nulls. Between two kept values the gap is split evenly; if the gap is too narrow,
 * later kept values are absorbed into the run until one leaves room. Runs with no usable upper
 * bound continue in steps of INCREMENT. If an assigned value wraps past Integer.MAX_VALUE, the
 * whole list is renumbered from scratch.
 */
package util;

import java.util.List;

public class PositionUtils {
	
	private static final int INCREMENT = 100;
	
	public static void compute(List<Integer> positions) {
		
		// Erase misordered positions
		int lastPosition = 0;
		// Values not above the last kept one are cleared, including a zero or negative first
		// value, since lastPosition starts at 0: [100, 50, 200] becomes [100, null, 200].
		for (int i = 0; i < positions.size(); i++) {
			Integer position = positions.get(i);
			if (position != null) {
				if (position <= lastPosition) {
					positions.set(i, null);
				}
				else {
					lastPosition = position;
				}
			}				
		}
		
		int nullIndex = 0;
		int positionIndex = 0;
		boolean overflow = false;
		// Each search starts after the previous run, so runs are handled left to right.
		while (!overflow && nullIndex != -1 && positionIndex != -1) {
			nullIndex = find(positionIndex, positions, true);
			if (nullIndex != -1) {
				// The entry before a run always holds a value here; a run at the start uses 0 as
				// its lower bound.
				int previousPosition = nullIndex != 0 ? positions.get(nullIndex - 1) : 0;
				positionIndex = find(nullIndex, positions, false);
				if (positionIndex != -1) {
					int nextPosition = positions.get(positionIndex);
					int numRequiredGaps = positionIndex - nullIndex;
					// A run of n nulls needs n values strictly between its bounds, i.e. a
					// difference above n. If there is not enough room, the next kept value joins
					// the run to be renumbered, and the nulls after it are counted too.
					while (positionIndex != -1 && numRequiredGaps >= (nextPosition - previousPosition)) {
						int nextPositionIndex = find(positionIndex+1, positions, false);
						if (nextPositionIndex != -1) {
							nextPosition = positions.get(nextPositionIndex);
							numRequiredGaps += (nextPositionIndex - positionIndex);
						}
						positionIndex = nextPositionIndex;
					}
					
					if (positionIndex != -1) {
						// Example: bounds 100 and 200 around one null give increment 100 / 2 = 50,
						// so the null becomes 150; the end index is exclusive, so 200 stays.
						int increment = (nextPosition - previousPosition) / (numRequiredGaps + 1);
						int position = previousPosition + increment;
						overflow = updatePositions(positions, nullIndex, positionIndex, position, increment);
					}
					else {
						// With no upper bound left after absorbing, numbering continues from the
						// next multiple of INCREMENT above the previous value. Example: in [100,
						// null, 101] there is no room, so 101 is absorbed and the list becomes
						// [100, 200, 300].
						int position = (previousPosition / INCREMENT + 1) * INCREMENT;
						overflow = updatePositions(positions, nullIndex, positions.size(), position, INCREMENT);
					}
				}
				else {
					// A trailing run of nulls with no kept value after it is numbered the same
					// way.
					int position = (previousPosition / INCREMENT + 1) * INCREMENT;
					overflow = updatePositions(positions, nullIndex, positions.size(), position, INCREMENT);
				}
			}			
		}
	    
		if (overflow) {
			// Renumbering starts at increment and steps by it; capping it at Integer.MAX_VALUE /
			// size keeps the last value positive.
			int increment = Math.min(Integer.MAX_VALUE / positions.size(), INCREMENT);
			updatePositions(positions, 0, positions.size(), increment, increment);
		}
		
	}
	
	/**
	 * Returns the first index from startIndex that holds null (nextIsNull) or a value (otherwise),
	 * or -1 when there is none.
	 */
	private static int find(int startIndex, List<Integer> positions, boolean nextIsNull) {
		int i = startIndex;
		while (i < positions.size() && ((nextIsNull && positions.get(i) != null) || (!nextIsNull && positions.get(i) == null))) {
			i++;
		}
		return i < positions.size() ? i : -1;
	}

	/**
	 * Fills the range [startIndex, endIndex) with startPosition plus multiples of increment, and
	 * returns true as soon as the running value has wrapped negative.
	 */
	private static boolean updatePositions(List<Integer> positions, int startIndex, int endIndex, int startPosition, int increment) {
		boolean overflow = false;
		int position = startPosition;
		for (int i = startIndex; i < endIndex; i++) {
			if (position < 0) {
				// overflow
				overflow = true;
				break;
			}
			else {
				positions.set(i, position);
				position+=increment;
			}
		}
		return overflow;
	}
	
}
