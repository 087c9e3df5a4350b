package domain.management;

/**
 * Read-only view of a concession: numeric id, caption and description.
 */
public interface Concession {
    Integer getId();
    String getCaption();
    String getDescription();
}
