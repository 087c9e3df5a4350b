/*
 * Result of a user authentication check, built from a user id and two flags; a null id means the
 * credentials were not valid. isAuthorized needs all three checks to pass. getStatus reports the
 * first check that fails, in the order credentials, active, contract, or OK when none fails.
 */
package transfer;

import java.io.Serializable;

public class UserAuthResult implements Serializable {

	public enum Status {
		OK,
		ERR_INVALID_CREDENTIALS,
		ERR_NOT_ACTIVE,
		ERR_NO_VALID_CONTRACT
	}

	private Integer id;
	private boolean active;
	private boolean validContract;
	
	public UserAuthResult() {
		
	}
	
	public UserAuthResult(Integer id, boolean active, boolean validContract) {
		this.id = id;
		this.active = active;
		this.validContract = validContract;
	}

	public boolean isAuthorized() {
		return isValidCredentials() && isActive() && isValidContract();
	}
	
	public Integer getId() {
		return id;
	}
	
	public boolean isValidCredentials() {
		return id != null;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public boolean isValidContract() {
		return validContract;
	}
	
	/**
	 * Example: a null id with active false gives ERR_INVALID_CREDENTIALS, because the id check
	 * comes first; id 5, active, with no valid contract gives ERR_NO_VALID_CONTRACT.
	 */
	public Status getStatus() {
		if (id == null) {
			return Status.ERR_INVALID_CREDENTIALS;
		}
		if (!isActive()) {
			return Status.ERR_NOT_ACTIVE;
		}
		if (!isValidContract()) {
			return Status.ERR_NO_VALID_CONTRACT;
		}
		return Status.OK;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (active ? 1231 : 1237);
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + (validContract ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserAuthResult other = (UserAuthResult) obj;
		if (active != other.active)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (validContract != other.validContract)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "UserAuthResult [id=" + id + ", active=" + active
				+ ", validContract=" + validContract + "]";
	}

}
