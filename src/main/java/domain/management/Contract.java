/*
 * Mutable, serializable contract with an id, a caption, validity dates, an active marker kept as a
 * trimmed string, a Product and a list of Roles. The two dates are stored as passed with no order
 * enforced between them, and equality is by identity.
 */
package domain.management;

import constant.Product;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Contract implements Serializable {
    private Integer id;

    private String caption;

    /**
     * Date is mutable and kept by reference, so changing the passed Date later also changes this
     * contract's value.
     */
    private Date validFrom;

    private Date validUntil;

    private String active;

    private Product product;

    /**
     * Starts empty and neither constructor sets it; setRoles puts the caller's own list in place.
     */
    private List<Role> roles = new ArrayList<>(0);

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

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active == null ? null : active.trim();
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public Contract() {
    }

    public Contract(Integer id, String caption, Date validFrom, Date validUntil, String active, Product product) {
        this.id = id;
        this.caption = caption;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.active = active;
        this.product = product;
    }
}
