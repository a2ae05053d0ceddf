/*
 * Stand-in for Realm (io.realm): a list field of a model. The in-memory store keeps its own copy of
 * the list with the object that holds it.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
