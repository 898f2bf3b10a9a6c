// Stand-in for Fabric (io.fabric.sdk.android): written from the app's calls. Sends nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Only records that it was set up, and with which kits. The first call wins, later ones return it.
 */
public class Fabric {

    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
