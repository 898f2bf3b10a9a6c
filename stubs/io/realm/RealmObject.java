// Stand-in for Realm (io.realm, 0.8x API): an in-memory object store written from the app's calls.
package io.realm;

/**
 * Base class of the app's models. An object is managed (valid) from the moment a Realm stores it
 * until it is removed; the store keeps the object itself, so changes made to it stay in the store.
 */
public abstract class RealmObject {

    // The Realm holding this object, or null when unmanaged. Transient so Gson skips it.
    transient Realm realm;

    public boolean isValid() {
        return realm != null;
    }

    public void removeFromRealm() {
        Realm owner = realm;
        if (owner == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        owner.remove(java.util.Collections.singletonList(this));
    }
}
