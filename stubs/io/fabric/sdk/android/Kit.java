// Stand-in for Fabric (io.fabric.sdk.android): written from the app's calls.
package io.fabric.sdk.android;

/**
 * A service that Fabric.with sets up.
 */
public abstract class Kit {
}
