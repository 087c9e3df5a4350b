/*
 * Named, describable set of Genel entries that belongs to a GenelSetCollection and acts directly
 * as a Set by passing every collection operation to its backing genels set. Equality and hashing
 * rest on the id alone. The natural key combines the owning collection's natural key with the
 * set's name. Setters trim text, but the all-argument constructor stores values as given.
 */
package domain.genelset;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NamedSet;
import domain.NaturalKeyIdentifiable;
import domain.mapping.Genel;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import mybatis.objectwrapper.MyBatisMapping;
import mybatis.objectwrapper.MyBatisWrapper;

@MyBatisMapping(MyBatisWrapper.BEAN)
public class GenelSet implements NaturalKeyIdentifiable, IntegerIdentifiable, NamedSet<Genel>, Serializable {
    private Integer id;

    private String name;

    private String description;

    /**
     * Backing store for every Set operation; the no-argument constructor replaces this HashSet
     * with a LinkedHashSet, so such sets iterate in insertion order.
     */
    private Set<Genel> genels = new HashSet<>(0);

    private GenelSetCollection collection;

    @Override
    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims surrounding whitespace, so "  core " is stored as "core" and natural keys built
        // from it stay stable; null stays null.
        this.name = name == null ? null : name.trim();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? null : description.trim();
    }

    public GenelSetCollection getCollection() {
        return collection;
    }

    public void setCollection(GenelSetCollection collection) {
        this.collection = collection;
    }

    /**
     * Two sets are equal only when they are the same class and have equal ids, so two unsaved sets
     * with null ids compare equal whatever their names or contents.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        } else {
            if (getClass() != that.getClass()) {
                return false;
            }
            Identifiable other = (Identifiable) that;
            return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()));
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares ids only; a null id hashes to 0.
        return this.getId() == null ? 0 : this.getId().hashCode();
    }

    public GenelSet() {
        this(null, null, null, new LinkedHashSet<>(), null);
    }

    /**
     * Name and description are not trimmed here, and the given genels set becomes the backing set
     * itself.
     */
    public GenelSet(Integer id, String name, String description,
            Set<Genel> genels, GenelSetCollection collection) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.genels = genels;
        this.collection = collection;
    }

    @Override
    public String getNaturalKey() {
        // Requires collection to be set; a collection key "K" and name "core" give "K;core".
        return collection.getNaturalKey() + ";" + name;
    }

    @Override
    public int size() {
        return genels.size();
    }

    @Override
    public boolean isEmpty() {
        return genels.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return genels.contains(o);
    }

    @Override
    public Iterator<Genel> iterator() {
        return genels.iterator();
    }

    @Override
    public Object[] toArray() {
        return genels.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return genels.toArray(a);
    }

    @Override
    public boolean add(Genel e) {
        return genels.add(e);
    }

    @Override
    public boolean remove(Object o) {
        return genels.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return genels.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends Genel> c) {
        return genels.addAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return genels.retainAll(c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return genels.removeAll(c);
    }

    @Override
    public void clear() {
        genels.clear();
    }
}
