/*
 * Mutable, serializable role with an id, a caption, and lists of Permissions and Subscriptions.
 * Equality and hash code use only the id, and the lists play no part.
 */
package domain.management;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Role implements Serializable {
    private Integer id;

    private String caption;

    /**
     * Both lists start empty and neither constructor sets them; the getters return the live lists,
     * so adding to them changes this role.
     */
    private List<Permission> permissions = new ArrayList<>(0);

    private List<Subscription> subscriptions = new ArrayList<>(0);

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption == null ? null : caption.trim();
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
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
        // getClass matched above, so this cast always succeeds; a null id equals only another null
        // id.
        Role other = (Role) that;
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
    }

    @Override
    public int hashCode() {
        return (getId() == null) ? 0 : getId().hashCode();
    }

    public Role() {
    }

    /**
     * The caption is stored as given; setCaption would trim it.
     */
    public Role(Integer id, String caption) {
        this.id = id;
        this.caption = caption;
    }
}
