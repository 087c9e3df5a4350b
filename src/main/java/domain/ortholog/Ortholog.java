/*
 * Holds just an integer id in a serializable bean; equals and hashCode keep Object's identity
 * semantics.
 */
package domain.ortholog;

import java.io.Serializable;

public class Ortholog implements Serializable {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Ortholog() {
    }

    public Ortholog(Integer id) {
        this.id = id;
    }
}
