/*
 * Holds fixed constants: three Permission and three Subscription instances. Each is built from a
 * numeric id, a caption and a description.
 */
package domain.management;

public final class Concessions {

    /**
     * The private constructor blocks instantiation, so only the static members are used.
     */
    private Concessions() {    }

    /**
     * Each caption is also public on its own, so it can be compared as a string without the
     * Permission or Subscription object.
     */
    public final static String PUBLISHED_CAPTION = "D_PUBLIC";
    public final static Permission PUBLIC_PERMISSION = new Permission(10023, PUBLISHED_CAPTION, "Public data");

    public final static String ANNOTATION_CAPTION = "D_ANNOTATION";
    public final static Permission ANNOTATION_PERMISSION = new Permission(10024, ANNOTATION_CAPTION, "Retention of completed annotations");

    public final static String CURATION_CAPTION = "D_CURATION";
    public final static Permission CURATION_PERMISSION = new Permission(10025, CURATION_CAPTION, "Data visible to curation team only");

    public final static String BULK_CAPTION = "BULK";
    /**
     * Subscription ids are separate numbers from the permission ids above.
     */
    public final static Subscription PUBLIC_SUBSCRIPTION = new Subscription(10101, BULK_CAPTION, "Experiment on bulk-tissue");

    public final static String INTERNAL_CAPTION = "INTERNAL";
    public final static Subscription INTERNAL_SUBSCRIPTION = new Subscription(10008, INTERNAL_CAPTION, "Experiments for internal use only");

    public final static String UNDEFINED_CAPTION = "UNDEFINED";
    public final static Subscription UNDEFINED_SUBSCRIPTION = new Subscription(10009, UNDEFINED_CAPTION, "Experiments not yet classified");

}
