/*
 * Named collection of GenelSets that is itself a Collection. Every Collection method delegates to
 * the backing genelSets set, and id, name, natural key, organism and a list of sub-collections sit
 * alongside it. Equality and hash code depend only on id, not on contents, so two collections with
 * the same id are equal even when their sets differ.
 */
package domain.genelset;

import domain.Identifiable;
import domain.IntegerIdentifiable;
import domain.NamedSet;
import domain.NaturalKeyIdentifiable;
import domain.organism.Organism;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mybatis.objectwrapper.MyBatisMapping;
import mybatis.objectwrapper.MyBatisWrapper;

@MyBatisMapping(MyBatisWrapper.BEAN)
public class GenelSetCollection implements NaturalKeyIdentifiable, IntegerIdentifiable, NamedSet<GenelSet>, Serializable {
    private Integer id;

    private String name;

    private String naturalKey;

    private Integer organismId;

    private Organism organism;

    /**
     * This initial HashSet is always replaced, since both constructors assign genelSets.
     */
    private Set<GenelSet> genelSets = new HashSet<>(0);

    /**
     * No constructor sets it, so it stays an empty list until setSubcollections; it is not part of
     * the delegated Collection view.
     */
    private List<GenelSetCollection> subcollections = new ArrayList<>(0);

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
        this.name = name == null ? null : name.trim();
    }

    @Override
    public String getNaturalKey() {
        return naturalKey;
    }

    public void setNaturalKey(String naturalKey) {
        this.naturalKey = naturalKey == null ? null : naturalKey.trim();
    }

    public Integer getOrganismId() {
        return organismId;
    }

    public void setOrganismId(Integer organismId) {
        this.organismId = organismId;
    }

    public Organism getOrganism() {
        return organism;
    }

    public void setOrganism(Organism organism) {
        this.organism = organism;
    }

    public Set<GenelSet> getGenelSets() {
        return genelSets;
    }

    /**
     * Replaces the backing set by reference, so every later size, iterator, add or remove acts on
     * the new set, and a null set makes those calls throw NullPointerException.
     */
    public void setGenelSets(Set<GenelSet> genelSets) {
        this.genelSets = genelSets;
    }

    public List<GenelSetCollection> getSubcollections() {
        return subcollections;
    }

    public void setSubcollections(List<GenelSetCollection> subcollections) {
        this.subcollections = subcollections;
    }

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

    /**
     * Returns zero for a null id, in line with equals; setting the id after the instance is in a
     * hash set leaves it under the wrong hash.
     */
    @Override
    public int hashCode() {
        return this.getId() == null ? 0 : this.getId().hashCode();
    }

    public GenelSetCollection() {
        // Passes a fresh LinkedHashSet, so a default-built collection starts empty and iterates in
        // insertion order.
        this(null, null, null, null, null, new LinkedHashSet<>());
    }

    /**
     * Stores strings without the trimming the setters apply; genelSets becomes the backing set and
     * stays shared with the caller.
     */
    public GenelSetCollection(Integer id, String name, String naturalKey, Integer organismId,
            Organism organism, Set<GenelSet> genelSets) {
        this.id = id;
        this.name = name;
        this.naturalKey = naturalKey;
        this.organismId = organismId;
        this.organism = organism;
        this.genelSets = genelSets;
    }

    /**
     * Delegating methods take the backing set's own behaviour, e.g. add returns false for an
     * element the set already contains.
     */
    @Override
    public int size() {
        return genelSets.size();
    }

    @Override
    public boolean isEmpty() {
        return genelSets.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return genelSets.contains(o);
    }

    @Override
    public Iterator<GenelSet> iterator() {
        return genelSets.iterator();
    }

    @Override
    public Object[] toArray() {
        return genelSets.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return genelSets.toArray(a);
    }

    @Override
    public boolean add(GenelSet e) {
        return genelSets.add(e);
    }

    @Override
    public boolean remove(Object o) {
        return genelSets.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return genelSets.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends GenelSet> c) {
        return genelSets.addAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return genelSets.retainAll(c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return genelSets.removeAll(c);
    }

    @Override
    public void clear() {
        genelSets.clear();
    }
}
