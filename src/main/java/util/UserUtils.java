/*
 * Derives a user's access from contracts that are active and currently valid. Products, roles,
 * permissions and subscriptions all build on getContracts, and permissions and subscriptions come
 * in turn from the roles of those contracts. Results are gathered in hash sets to drop duplicates,
 * so only getProducts returns a defined order. Every call reads the clock again, so repeated calls
 * near a contract boundary can disagree.
 */
package util;

import constant.ConcessionClass;
import constant.Product;

import domain.management.Contract;
import domain.management.Permission;
import domain.management.Role;
import domain.management.Subscription;
import domain.management.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class UserUtils {

	/**
	 * The (roughly) duration before expiration. In mSecs.
	 */
	public static final long CONTRACT_EXPIRY_WARNING_PERIOD = TimeUnit.DAYS.toMillis(14); //millis

	public static boolean hasAnyValidContract(User user) {
		return !getContracts(user).isEmpty();
	}

	public static List<Contract> getContracts(User user) {
		List<Contract> result = new ArrayList<Contract>();

		long currentTime = new Date().getTime();

		List<Contract> contracts = user.getContracts();

		for (Contract contract : contracts) {
			long
				validFrom = contract.getValidFrom().getTime(),
				validUntil = contract.getValidUntil().getTime();
			// A contract counts only if its active flag is exactly "Y" and the current time lies
			// within validFrom..validUntil, both ends inclusive.
			if (contract.getActive().equals("Y") && validFrom <= currentTime && validUntil >= currentTime) {
				result.add(contract);
			}
		}

		return result;
	}

	public static List<Product> getProducts(User user) {
		Set<Product> productSet = new HashSet<>();

		List<Contract> contracts = getContracts(user);
		for (Contract contract : contracts) {
			productSet.add(contract.getProduct());
		}

		// The set removes products shared by several contracts, and the copy is then sorted in the
		// products' natural order.
		ArrayList<Product> productList = new ArrayList<>(productSet);
		Collections.sort(productList);

		return productList;
	}

	public static List<Role> getRoles(User user) {
		Set<Role> roles = new HashSet<>();

		List<Contract> contracts = getContracts(user);
		for (Contract contract : contracts) {
			if (contract.getRoles() != null)
				roles.addAll(contract.getRoles());
		}

		// Roles are merged from all valid contracts, skipping contracts with null roles; the list
		// order is unspecified.
		return new ArrayList<>(roles);
	}

	public static boolean hasRole(User user, String roleName) {
		List<Role> roles = getRoles(user);

		for (Role role : roles) {
			// The caption must match exactly, including case.
			if (roleName.equals(role.getCaption()))
				return true;
		}

		return false;
	}

	public static boolean isBestContractBeforeExpiry(User user) {
		long currentTime = new Date().getTime();
		// Contracts ending at or before this moment, 14 days ahead, count as about to expire.
		long warningTime = currentTime + CONTRACT_EXPIRY_WARNING_PERIOD;

		List<Contract> contracts = getContracts(user);

		// check advanced contract exists
		for (Contract contract : contracts) {
			// The first advanced contract found decides. Only the academic one can report expiry:
			// ending in 10 days gives true, and ending in 20 days gives false. Any other advanced
			// contract returns false without looking at classic ones.
			if (contract.getProduct() == Product.ADVANCED) {
				if (contract.getCaption().equalsIgnoreCase("LIC_ACAD_ADV")) {
					if (contract.getValidUntil().getTime() > warningTime) {
						return false;
					} else {
						return true;
					}
				} else {
					return false;
				}
			}
		}

		// if there is a classic contract but no advanced contract...
		for (Contract contract : contracts) {
			// Reached only when no valid advanced contract exists; the same rule then applies to
			// the first classic contract.
			if (contract.getProduct() == Product.CLASSIC) {
				if (contract.getCaption().equalsIgnoreCase("LIC_ACAD_CLASSIC")) {
					if (contract.getValidUntil().getTime() > warningTime) {
						return false;
					} else {
						return true;
					}
				} else {
					return false;
				}
			}
		}

		// consider this a 'full access'/'will not expire'.
		return false;
	}

	public static List<Permission> getPermissions(User user) {
		return getPermissions(user, ConcessionClass.ALL);
	}

	/**
	 * Keeps only permissions whose caption starts with the class prefix. Roles with null
	 * permissions are skipped, and duplicates across roles collapse.
	 */
	public static List<Permission> getPermissions(User user, ConcessionClass clazz) {
		Set<Permission> permissions = new HashSet<>();

		for (Role role : getRoles(user)) {
			if (role.getPermissions() != null)
				for (Permission p : role.getPermissions())
					if (p.getCaption().startsWith(clazz.getPrefix()))
						permissions.add(p);
		}

		return new ArrayList<>(permissions);
	}

	public static boolean hasPermission(User user, String caption) {
		List<Permission> permissions = getPermissions(user);
		// Uses the ALL-class overload and compares by exact caption.
		List<String> captions = DataUtils.extractField(permissions, permission -> permission.getCaption());
		return captions.contains(caption);
	}

	public static List<Subscription> getSubscriptions(User user) {
		Set<Subscription> subscriptions = new HashSet<>();

		for (Role role : getRoles(user)) {
			if (role.getSubscriptions() != null)
				subscriptions.addAll(role.getSubscriptions());
		}

		return new ArrayList<>(subscriptions);
	}

}
