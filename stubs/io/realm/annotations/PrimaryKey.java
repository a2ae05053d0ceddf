/*
 * Stand-in for Realm (io.realm): marks the field by which copyToRealmOrUpdate and insertOrUpdate
 * find the stored object to replace. Kept at run time, where the in-memory store reads it.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
