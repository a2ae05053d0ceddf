/*
 * Stand-in for Realm (io.realm): the order RealmResults.sort(String, Sort) sorts in.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
