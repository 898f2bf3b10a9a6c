// Stand-in for Realm (io.realm, 0.8x API): an in-memory object store written from the app's calls.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One in-memory store per configuration name, shared by every thread. Objects are kept by
 * reference, one list per model class in insertion order. Every access is synchronized on the
 * Realm; a write transaction belongs to the thread that began it, and other threads wait for it.
 * As Realm counts the instances a thread gets and closes, the store counts them per thread: once
 * a thread has closed all it got, it can use the Realm and its results again only after it gets
 * the Realm anew.
 */
public final class Realm {

    private static final Map<String, Realm> REALMS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private Thread writer;
    private final Map<Thread, Integer> opened = new HashMap<>();
    // Bumped on every change so RealmResults know to run their query again
    long version;

    private Realm() {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        Realm realm = REALMS.get(defaultConfiguration.name);
        if (realm == null) {
            realm = new Realm();
            REALMS.put(defaultConfiguration.name, realm);
        }
        synchronized (realm) {
            realm.opened.merge(Thread.currentThread(), 1, Integer::sum);
        }
        return realm;
    }

    /**
     * Closes one instance this thread got. Closing more often than it got the Realm does nothing.
     */
    public synchronized void close() {
        Integer count = opened.get(Thread.currentThread());
        if (count != null && count > 0) {
            opened.put(Thread.currentThread(), count - 1);
        }
    }

    // A thread that got the Realm and closed every instance may not use it; one that never got it
    // (a worker handed the Realm) may.
    synchronized void checkIfValid() {
        Integer count = opened.get(Thread.currentThread());
        if (count != null && count == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public synchronized void beginTransaction() {
        checkIfValid();
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the write transaction of another thread", e);
            }
        }
        writer = Thread.currentThread();
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        writer = null;
        notifyAll();
    }

    // Changes are visible to every thread at once, so there is nothing to reload.
    public void refresh() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * Stores the object itself. When its class has a @PrimaryKey field and an object with the same
     * key is stored, that object takes over the given one's field values and is returned instead;
     * otherwise the object is added. A class without a @PrimaryKey is refused, as Realm refuses it.
     */
    @SuppressWarnings("unchecked")
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        checkInTransaction();
        if (object.realm == this) {
            return object;
        }
        List<RealmObject> table = table(object.getClass());
        Object value = read(key, object);
        for (RealmObject stored : table) {
            if (Objects.equals(read(key, stored), value)) {
                copyFields(object, stored);
                version++;
                return (E) stored;
            }
        }
        object.realm = this;
        table.add(object);
        version++;
        return object;
    }

    public synchronized void clear(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        remove(new ArrayList<>(table(clazz)));
    }

    synchronized void remove(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            List<RealmObject> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    object.realm = null;
                    break;
                }
            }
        }
        version++;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> find(RealmQuery<E> query) {
        checkIfValid();
        List<E> rows = new ArrayList<>();
        for (RealmObject object : table(query.clazz)) {
            if (query.matches(object)) {
                rows.add((E) object);
            }
        }
        return rows;
    }

    private void checkInTransaction() {
        checkIfValid();
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Class<?> c = from.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
