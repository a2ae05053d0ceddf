/*
 * Stand-in for Realm (io.realm): the base class of the models. An object read from the in-memory
 * store is the stored one; it stays valid until it is deleted from the store.
 */
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;
    transient boolean deleted;

    public final boolean isValid() {
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only an object read from Realm can be deleted from it");
        }
        store.remove(this);
    }
}
