/*
 * Checks which contracts of a user count as valid and that products, roles, permissions and
 * subscriptions come only from valid contracts. A valid contract has active flag "Y" and a date
 * window that contains the current time. Also checks that the expiry warning depends on the best
 * valid contract.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import constant.ConcessionClass;
import constant.Product;
import domain.management.Concessions;
import domain.management.Contract;
import domain.management.Permission;
import domain.management.Role;
import domain.management.User;
import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;

class UserUtilsTest {

	/**
	 * Current time shifted by d whole days (86400000 ms each); a negative d lies in the past.
	 */
	private static Date days(long d) {
		return new Date(System.currentTimeMillis() + d * 86400000L);
	}

	/**
	 * The from and until dates are given in days relative to now.
	 */
	private static Contract contract(String caption, long from, long until, String active, Product product, Role... roles) {
		Contract c = new Contract(null, caption, days(from), days(until), active, product);
		c.setRoles(List.of(roles));
		return c;
	}

	private static User user(Contract... contracts) {
		User u = new User(1);
		u.setContracts(List.of(contracts));
		return u;
	}

	@Test
	void validContractsGiveProductsRolesPermissionsAndSubscriptions() {
		Role analyst = new Role(1, "analyst");
		Permission tool = new Permission(7, "T_HEATMAP", "Heatmap");
		analyst.setPermissions(List.of(Concessions.PUBLIC_PERMISSION, tool));
		analyst.setSubscriptions(List.of(Concessions.PUBLIC_SUBSCRIPTION));
		Role curator = new Role(2, "curator");
		curator.setPermissions(List.of(Concessions.CURATION_PERMISSION));
		Contract valid = contract("LIC_ADV", -10, 100, "Y", Product.ADVANCED, analyst);
		// Only "LIC_ADV" is valid: OLD has ended, OFF is inactive, and SOON starts in two days.
		User u = user(valid, contract("OLD", -100, -1, "Y", Product.CLASSIC, curator),
				contract("OFF", -10, 100, "N", Product.OPEN, curator), contract("SOON", 2, 100, "Y", Product.OPEN, curator));

		assertEquals(List.of(valid), UserUtils.getContracts(u));
		assertTrue(UserUtils.hasAnyValidContract(u));
		assertEquals(List.of(Product.ADVANCED), UserUtils.getProducts(u));
		assertEquals(List.of(analyst), UserUtils.getRoles(u));
		assertTrue(UserUtils.hasRole(u, "analyst"));
		assertFalse(UserUtils.hasRole(u, "curator"));
		// Both permissions come from the analyst role, the only role on a valid contract.
		assertEquals(2, UserUtils.getPermissions(u).size());
		// The permissions are split by concession class: the public one is DATA and the heatmap
		// one is TOOL.
		assertEquals(List.of(Concessions.PUBLIC_PERMISSION), UserUtils.getPermissions(u, ConcessionClass.DATA));
		assertEquals(List.of(tool), UserUtils.getPermissions(u, ConcessionClass.TOOL));
		assertTrue(UserUtils.hasPermission(u, Concessions.PUBLISHED_CAPTION));
		// Curation sits only on the curator role, whose contracts are all invalid.
		assertFalse(UserUtils.hasPermission(u, Concessions.CURATION_CAPTION));
		assertEquals(List.of(Concessions.PUBLIC_SUBSCRIPTION), UserUtils.getSubscriptions(u));
		// A user whose only contract has expired has no valid contract.
		assertFalse(UserUtils.hasAnyValidContract(user(contract("OLD", -100, -1, "Y", Product.CLASSIC))));
	}

	@Test
	void expiryWarningOnlyForAcademicBestContract() {
		// An academic contract ending in 5 days warns, and the caption is matched regardless of
		// case.
		assertTrue(UserUtils.isBestContractBeforeExpiry(user(contract("lic_acad_adv", -1, 5, "Y", Product.ADVANCED))));
		// The same contract with 30 days left gives no warning.
		assertFalse(UserUtils.isBestContractBeforeExpiry(user(contract("LIC_ACAD_ADV", -1, 30, "Y", Product.ADVANCED))));
		assertFalse(UserUtils.isBestContractBeforeExpiry(user(contract("LIC_COMP_ADV", -1, 5, "Y", Product.ADVANCED))));
		assertTrue(UserUtils.isBestContractBeforeExpiry(user(contract("LIC_ACAD_CLASSIC", -1, 5, "Y", Product.CLASSIC))));
		// the advanced contract wins over an expiring classic one
		assertFalse(UserUtils.isBestContractBeforeExpiry(user(contract("LIC_ACAD_CLASSIC", -1, 5, "Y", Product.CLASSIC),
				contract("LIC_ACAD_ADV", -1, 30, "Y", Product.ADVANCED))));
		// An open-product contract never gets the warning, even close to its end.
		assertFalse(UserUtils.isBestContractBeforeExpiry(user(contract("LIC_OPEN", -1, 5, "Y", Product.OPEN))));
	}
}
