package domain.category;

/**
 * Common interface for elements of a category.
 * See {@link Profile}
 */
public interface ProfileElement
{
}
