/*
 * Stand-in for Realm (io.realm), the object database the app keeps its offline data in. Realm's
 * native core cannot load here, so this keeps each store in memory for the life of the process:
 * one table a model class, holding copies of the objects written to it in the order they came.
 * Writes need a write transaction, which one thread holds at a time; executeTransaction undoes its
 * writes when its body throws. A class with a @PrimaryKey field keeps one object a key: writing an
 * object whose key is stored updates the stored one in its place. Objects nested in a stored object
 * are kept inside it. Only fields of the types Realm stores are kept (primitives and their boxes,
 * String, Date, byte[], models and RealmList); static, transient and @Ignore fields are not.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration =
            new RealmConfiguration.Builder().build();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The stores are in memory, so there is no file to find through the context. */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        Store store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new Store();
            STORES.put(defaultConfiguration.name, store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancel();
            throw e;
        }
        store.commit();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                stored.add(store.put(object));
            }
        }
        return stored;
    }

    public void insertOrUpdate(RealmObject object) {
        store.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            store.put(object);
        }
    }

    /** Copies that are detached from the store: changing them changes nothing stored. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        return (E) copy(object, null);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.clear(clazz);
    }

    /** The store outlives its instances, so closing one keeps the data. */
    @Override
    public void close() {
    }

    /** One named store: its tables and its write lock. */
    static final class Store {
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        private final ReentrantLock writeLock = new ReentrantLock();
        private Map<Class<?>, List<RealmObject>> before;

        void begin() {
            writeLock.lock();
            if (writeLock.getHoldCount() == 1) {
                synchronized (this) {
                    before = new HashMap<>();
                    for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                        before.put(table.getKey(), new ArrayList<>(table.getValue()));
                    }
                }
            }
        }

        void commit() {
            checkInTransaction();
            writeLock.unlock();
        }

        void cancel() {
            synchronized (this) {
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        object.deleted = true;
                    }
                }
                tables.clear();
                tables.putAll(before);
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        object.deleted = false;
                    }
                }
            }
            writeLock.unlock();
        }

        private void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Writes to Realm must be made in a write transaction");
            }
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E put(E object) {
            checkInTransaction();
            E stored = (E) copy(object, this);
            List<RealmObject> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = read(key, stored);
                for (int i = 0; i < table.size(); i++) {
                    RealmObject found = table.get(i);
                    if (Objects.equals(read(key, found), value)) {
                        for (Field field : fields(found.getClass())) {
                            write(field, found, read(field, stored));
                        }
                        return (E) found;
                    }
                }
            }
            table.add(stored);
            return stored;
        }

        synchronized void remove(RealmObject object) {
            checkInTransaction();
            List<RealmObject> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    object.deleted = true;
                    return;
                }
            }
        }

        synchronized void clear(Class<?> clazz) {
            checkInTransaction();
            List<RealmObject> table = table(clazz);
            for (RealmObject object : table) {
                object.deleted = true;
            }
            table.clear();
        }

        synchronized List<RealmObject> snapshot(Class<?> clazz) {
            return new ArrayList<>(table(clazz));
        }

        private List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** The fields Realm keeps for a model class, by name, from the class itself up to RealmObject. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            Map<String, Field> byName = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || !isStored(field.getType())
                            || byName.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    byName.put(field.getName(), field);
                }
            }
            fields = new ArrayList<>(byName.values());
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static boolean isStored(Class<?> type) {
        return type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Character.class || type == String.class || type == Date.class
                || type == byte[].class || RealmObject.class.isAssignableFrom(type)
                || type == RealmList.class;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of a model with copies of the models and lists it holds; bound to a store or not. */
    private static RealmObject copy(RealmObject object, Store store) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject copy = constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, copyValue(field.get(object), store));
            }
            copy.store = store;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm cannot copy " + object.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value, Store store) {
        if (value instanceof RealmObject) {
            return copy((RealmObject) value, store);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<Object>) value) {
                list.add(copyValue(element, store));
            }
            return list;
        }
        return value;
    }
}
