/*
 * Serializable carrier for cache state: ready and static flags, an update period and whether the
 * updater runs. It is filled either at once by the four-argument constructor or field by field
 * through setters after the empty constructor. The class only stores what it is given and does not
 * check the values against each other.
 */
package transfer;

import java.io.Serializable;

public class CacheStatus implements Serializable {

	private boolean cacheReady;
	private boolean cacheStatic;
	/**
	 * Stored as the long passed in; this class fixes no unit for it.
	 */
	private long updatePeriod;
	private boolean updaterActive;
	
	public CacheStatus() {
		
	}
	
	public CacheStatus(boolean cacheReady, boolean cacheStatic, long updatePeriod, boolean updaterActive) {
		this.cacheReady = cacheReady;
		this.cacheStatic = cacheStatic;
		this.updatePeriod = updatePeriod;
		this.updaterActive = updaterActive;
	}

	public void setCacheReady(boolean cacheReady) {
		this.cacheReady = cacheReady;
	}

	public void setCacheStatic(boolean cacheStatic) {
		this.cacheStatic = cacheStatic;
	}

	public void setUpdatePeriod(long updatePeriod) {
		this.updatePeriod = updatePeriod;
	}
	
	public void setUpdaterActive(boolean updaterActive) {
		this.updaterActive = updaterActive;
	}

	public boolean isCacheReady() {
		return cacheReady;
	}

	public boolean isCacheStatic() {
		return cacheStatic;
	}

	public long getUpdatePeriod() {
		return updatePeriod;
	}
	
	public boolean isUpdaterActive() {
		return updaterActive;
	}

}
