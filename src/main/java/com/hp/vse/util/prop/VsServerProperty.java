package com.hp.vse.util.prop;

import java.util.Map;

/**
 * Class representing the configuration properties of the VmmgrWeb
 * components.
 */
public class VsServerProperty extends VsPropertyFile {

    /** mySingleton is used to hold the one and only instance of VsServerProperty */
    private static VsServerProperty mySingleton = null;

    /**
     * Create the singleton instance if it doesn't exist already, or return the
     * instance if it does.
     * @return the singleton VsServerProperty instance
     */
    public static synchronized VsServerProperty getInstance() {
        // Synchronized so that two first callers cannot each build an instance; callers rely on
        // only one existing.
        if (null == mySingleton) {
            mySingleton = new VsServerProperty();
        }
        return mySingleton;
    }

    /**
     * Provides a way to restrict instantiation of this class to a single
     * instance.
     */
    private VsServerProperty() {
        // Only getInstance can call this, which keeps every server property backed by the same
        // file object.
        super();
    }

    /**
     * Set the defaults to use for this instance. The current defaults will be
     * overwritten by these values.
     *
     * @param newDefaults a <code>Map</code> containing the new default values.
     */
     protected void setDefaults(Map newDefaults) {
         // Overridden only to widen access within this package; behavior is the superclass's.
         super.setDefaults(newDefaults);
     }

    /**
     * Retrieve the current defaults for this instance.
     *
     * @return a <code>Map</code> containing the default values.
     */
     protected Map getDefaults() {
         return super.getDefaults();
     }

}
