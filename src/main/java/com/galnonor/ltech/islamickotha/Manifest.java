/*
 * Holds the app's permission name strings as constants inside a nested permission class.
 */
package com.galnonor.ltech.islamickotha;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galnonor.ltech.islamickotha.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.javapapers.currentlocationinmap.permission.MAPS_RECEIVE";
    }
}
