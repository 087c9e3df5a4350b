/*
 * Checks that UserAuthResult reports the first failed check in the order credentials (a null id),
 * active flag, then valid contract, and is authorized when all pass.
 */
package transfer;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import transfer.UserAuthResult.Status;

class UserAuthResultTest {

	@Test
	void statusReportsFirstFailedCheck() {
		assertEquals(Status.ERR_INVALID_CREDENTIALS, new UserAuthResult(null, false, false).getStatus());
		assertEquals(Status.ERR_NOT_ACTIVE, new UserAuthResult(3, false, false).getStatus());
		assertEquals(Status.ERR_NO_VALID_CONTRACT, new UserAuthResult(3, true, false).getStatus());
		UserAuthResult ok = new UserAuthResult(3, true, true);
		assertEquals(Status.OK, ok.getStatus());
		assertTrue(ok.isAuthorized());
	}
}
