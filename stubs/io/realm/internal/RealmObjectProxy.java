/*
 * Stand-in for Realm (io.realm): the type of Realm's generated proxies, which the models' constructors
 * test for. The in-memory store makes no proxies, so no object is ever one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
