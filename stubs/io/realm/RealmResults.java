/*
 * Stand-in for Realm (io.realm): the objects a query found, in table order, as stored (not copies).
 * sort(...) sorts this list in place and returns it; a missing value sorts before any other.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm.Store store;

    RealmResults(Realm.Store store, Collection<E> found) {
        super(found);
        this.store = store;
    }

    public E first() {
        return get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (isEmpty()) {
            return this;
        }
        final Field field = Realm.field(get(0).getClass(), fieldName);
        Comparator<E> order = new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                Comparable x = (Comparable) Realm.read(field, a);
                Comparable y = (Comparable) Realm.read(field, b);
                if (x == null || y == null) {
                    return x == y ? 0 : x == null ? -1 : 1;
                }
                return x.compareTo(y);
            }
        };
        sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
        return this;
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E object : this) {
            store.remove(object);
        }
        clear();
        return any;
    }
}
