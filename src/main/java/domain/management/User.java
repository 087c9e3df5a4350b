/*
 * Mutable, serializable user with an id and a list of Contracts, compared by identity. The list
 * starts empty and is shared by reference through its getter and setter.
 */
package domain.management;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {
    private Integer id;

    private List<Contract> contracts = new ArrayList<>(0);

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Contract> getContracts() {
        return contracts;
    }

    public void setContracts(List<Contract> contracts) {
        this.contracts = contracts;
    }

    public User() {
    }

    public User(Integer id) {
        this.id = id;
    }
}
