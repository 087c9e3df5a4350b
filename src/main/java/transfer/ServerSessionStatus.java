/*
 * Serializable snapshot telling a client whether the server will shut down, and giving a change
 * date per platform id. The map is stored as passed, so later changes to it show through the
 * getter.
 */
package transfer;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ServerSessionStatus implements Serializable {

	private final boolean willShutdown;
	private final Map<Integer, Date> changeDateByPlatformId;
	
	public ServerSessionStatus(boolean willShutdown, Map<Integer, Date> changedDateByPlatformId) {
		this.willShutdown = willShutdown;
		this.changeDateByPlatformId = changedDateByPlatformId;
	}

	public boolean willShutdown() {
		return willShutdown;
	}
	
	public Map<Integer, Date> getChangeDateByPlatformId() {
		return changeDateByPlatformId;
	}
	
}
