/*
 * The two ordering directions, ascending and descending.
 */
package util.rules;

public enum SortOrder
{
	ASCENDING, DESCENDING;
}
