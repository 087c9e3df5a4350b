/*
 * Keeps one moving average per platform id and converts the whole map to and from a compact text
 * form made of "id:value:millis;" entries. parseString fills the map from that text, and toString
 * writes it back in the same form. get, put and getPlatformIds work directly on that same map.
 * MovingAverage.update blends a new value into the stored one, weighting the old value by how
 * recent its date is within a thirty-day window.
 */
package transfer;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AverageExportCount {

	private Map<Integer, MovingAverage> averageByPlatformId = new HashMap<>();
	
	private static final String FIELD_SEP = ":";
	private static final String OBJECT_SEP = ";"; 

	public AverageExportCount() {}
	
	public AverageExportCount(String exportCountString) {
		this();
		if (exportCountString != null) {
			parseString(exportCountString);
        }
	}
	
	public void parseString(String string) {
		// An empty string gives no tokens and so no entries; splitting it instead would give one
		// empty token, and Integer.valueOf would throw on it.
		String[] ctTokens = string.isEmpty() ? new String[0] : string.split(OBJECT_SEP);
		for (String ctToken : ctTokens) {
			String[] fieldTokens = ctToken.split(FIELD_SEP);
			Integer platformId = Integer.valueOf(fieldTokens[0]);
			double avgValue = Double.valueOf(fieldTokens[1]);
			long avgTimeMillis = Long.valueOf(fieldTokens[2]);
			// A repeated platform id throws, but entries parsed before it stay in the map.
			if (averageByPlatformId.containsKey(platformId)) {
				throw new IllegalArgumentException("Error parsing string: Platform id not unique");
			}
			averageByPlatformId.put(platformId, new MovingAverage(avgValue, new Date(avgTimeMillis)));
		}
	}

	/**
	 * Every entry ends with OBJECT_SEP, the last one included, so the output looks like
	 * "3:1.5:1000;" and parseString reads it back; entry order follows the HashMap.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Integer key : averageByPlatformId.keySet()) {
			MovingAverage avg = averageByPlatformId.get(key);
			sb.append(key + FIELD_SEP);
			sb.append(avg.getValue() + FIELD_SEP);
			sb.append(avg.getDate().getTime());
			sb.append(OBJECT_SEP);
		}
		return sb.toString();
	}
	
	public MovingAverage get(Integer platformId) {
		return averageByPlatformId.get(platformId);
	}
	
	public Set<Integer> getPlatformIds() {
		return averageByPlatformId.keySet();
	}

	public MovingAverage put(Integer platformId, MovingAverage value) {
		return averageByPlatformId.put(platformId, value);
	}
	
	public static class MovingAverage implements Serializable {
	
		private static final long serialVersionUID = 1L;
		/**
		 * Thirty days is 2,592,000,000 ms, which is more than an int holds; the L on the last
		 * factor makes that multiplication long.
		 */
		private static final long AVERAGE_PERIOD_MILLIS = 30 * 24 * 60 * 60 * 1000L; 
		private double value;
		private Date date;
		
		public MovingAverage() {
			this(0, null);
		}

		public MovingAverage(double value, Date date) {
			this.value = value;
			this.date = date;
		}

		public double getValue() {
			return value;
		}

		public void setValue(double value) {
			this.value = value;
		}

		public Date getDate() {
			return date;
		}

		public void setDate(Date date) {
			this.date = date;
		}

		/**
		 * Example: old value 10 dated 15 days before newDate, newValue 4: t is half the period, so
		 * lastWeight is 0.5 and the result is 10*0.5+4 = 9. A gap over thirty days replaces the
		 * value outright. Both dates must be non-null, so an object from the no-argument
		 * constructor needs setDate first.
		 */
		public void update(double newValue, Date newDate) {
			long t = newDate.getTime() - date.getTime();
			if (t > AVERAGE_PERIOD_MILLIS) {
				value = newValue;
				date = newDate;
			}
			else {
				double lastWeight = 1 - (double) t / AVERAGE_PERIOD_MILLIS;
				double newWeight = 1;
				value = value * lastWeight + newValue * newWeight;
				date = newDate;
			}
		}
		
	}
	
}
