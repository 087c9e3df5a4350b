/*
 * Caches factors per replica for each platform, for every ontology class, filled by a provider
 * function given by the caller. The first request for a platform calls the provider once for each
 * OntologyClass value and stores all the results together. getFactorsByReplica then narrows the
 * stored map for one class down to the requested replicas. clear() drops all platforms, so the
 * next request loads again.
 */
package util.map;

import constant.OntologyClass;

import domain.experiment.Replica;
import domain.factor.Factor;
import domain.organism.Platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import util.MapUtils;

public class ReplicaFactorCache {

    private final Map<Platform, Map<OntologyClass, Map<Replica, List<Factor>>>> factorsByReplicaMap;
    private final BiFunction<Platform, OntologyClass, Map<Replica, List<Factor>>> factorProvider;

    public ReplicaFactorCache(BiFunction<Platform, OntologyClass, Map<Replica, List<Factor>>> factorProvider) {
        this.factorsByReplicaMap = new HashMap<Platform, Map<OntologyClass, Map<Replica, List<Factor>>>>();
        this.factorProvider = factorProvider;
    }

    /**
     * Asking for one class loads all classes for the platform, so the provider runs
     * OntologyClass.values().length times on a first call.
     */
    public Map<Replica, List<Factor>> getFactorsByReplica(Platform platform, List<Replica> replicas, OntologyClass ontologyClass) {
        Map<OntologyClass, Map<Replica, List<Factor>>> factorsByReplicaByOntologyClass = getFactorsByReplicaOntologyClass(platform);
        Map<Replica, List<Factor>> factorsByReplica = factorsByReplicaByOntologyClass.get(ontologyClass);
        return MapUtils.getMultiMap(factorsByReplica, replicas);
    }

    public Map<OntologyClass, Map<Replica, List<Factor>>> getFactorsByReplicaOntologyClass(Platform platform) {
        Map<OntologyClass, Map<Replica, List<Factor>>> factorsByReplicaByOntologyClass = this.factorsByReplicaMap.get(platform);
        // A null check is enough here because the map stored for a platform is created in this
        // method and is never null.
        if (factorsByReplicaByOntologyClass == null) {
            factorsByReplicaByOntologyClass = new HashMap<OntologyClass, Map<Replica, List<Factor>>>();
            for (OntologyClass ontologyClass : OntologyClass.values()) {
                // The provider's map is stored as it is returned, including a null result, and is
                // handed to MapUtils.getMultiMap later.
                Map<Replica, List<Factor>> factorsByReplica = factorProvider.apply(platform, ontologyClass);
                factorsByReplicaByOntologyClass.put(ontologyClass, factorsByReplica);
            }
            this.factorsByReplicaMap.put(platform, factorsByReplicaByOntologyClass);
        }
        return factorsByReplicaByOntologyClass;
    }

    public void clear() {
        this.factorsByReplicaMap.clear();
    }
}
