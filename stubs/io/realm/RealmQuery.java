/*
 * Stand-in for Realm (io.realm): a query on one table of the in-memory store. Conditions are joined
 * by AND; or() starts another group of them, and an object matches when all the conditions of any
 * one group hold (so a.b.or().c is (a AND b) OR c). beginGroup()...endGroup() is one condition that
 * holds when the query between them matches. A query without conditions matches everything.
 * Fields are named as the model class declares them.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private List<List<Predicate<Object>>> groups = newGroups();
    private final Deque<List<List<Predicate<Object>>>> enclosing = new ArrayDeque<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        enclosing.push(groups);
        groups = newGroups();
        return this;
    }

    public RealmQuery<E> endGroup() {
        final List<List<Predicate<Object>>> group = groups;
        groups = enclosing.pop();
        return add(object -> anyHolds(group, object));
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : store.snapshot(clazz)) {
            if (anyHolds(groups, object)) {
                found.add((E) object);
            }
        }
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        final Field field = Realm.field(clazz, fieldName);
        return add(object -> Objects.equals(Realm.read(field, object), value));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroups() {
        List<List<Predicate<Object>>> groups = new ArrayList<>();
        groups.add(new ArrayList<Predicate<Object>>());
        return groups;
    }

    private static boolean anyHolds(List<List<Predicate<Object>>> groups, Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
