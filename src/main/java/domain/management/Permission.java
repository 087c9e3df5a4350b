/*
 * Mutable, serializable Concession with an id, a caption and a description. Equality and hash code
 * use only the id, so permissions that differ in caption or description are equal when their ids
 * match, and all permissions with null ids equal each other.
 */
package domain.management;

import java.io.Serializable;

public class Permission implements Concession, Serializable {
    private Integer id;

    private String caption;

    private String description;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption == null ? null : caption.trim();
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? null : description.trim();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }
        // getClass matched above, so this cast always succeeds.
        Permission other = (Permission) that;
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
    }

    @Override
    public int hashCode() {
        // Zero for a null id keeps hashCode consistent with equals.
        return (getId() == null) ? 0 : getId().hashCode();
    }

    public Permission() {
    }

    /**
     * Stores caption and description untrimmed; only the setters trim.
     */
    public Permission(Integer id, String caption, String description) {
        this.id = id;
        this.caption = caption;
        this.description = description;
    }
}
