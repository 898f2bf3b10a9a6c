// Stand-in for Realm (io.realm, 0.8x API): an in-memory object store written from the app's calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The objects matching a query. Like Realm's results it follows the store: after any change the
 * query is run again on the next read. Iterators walk a snapshot taken when they are created.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        synchronized (realm) {
            realm.checkIfValid();
            if (rows == null || version != realm.version) {
                rows = realm.find(query);
                version = realm.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /**
     * Removes every matched object from the Realm. Needs a write transaction.
     */
    @Override
    public void clear() {
        synchronized (realm) {
            realm.remove(new ArrayList<RealmObject>(rows()));
        }
    }
}
