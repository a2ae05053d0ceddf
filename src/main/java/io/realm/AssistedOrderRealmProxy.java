/*
 * Maps the AssistedOrder model onto a Realm table named class_AssistedOrder with 18 columns: a
 * string primary key orderId, several scalar columns, and nine link lists that point to city,
 * theatre and RealmString rows. Each instance is a proxy. realm$injectObjectContext binds it to a
 * Realm, a row and a table of column indices, and every realmGet$ or realmSet$ call then reads or
 * writes that row directly. The static methods check an opened file against the expected schema,
 * copy or upsert standalone objects into the table, and turn managed rows back into detached
 * objects. The copying methods pass an identity map along, so a source object reached twice
 * resolves to one row.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses the model so callers can hold a managed row as an ordinary AssistedOrder. The
 * realmGet$ and realmSet$ methods below read and write the bound row rather than any state kept in
 * the superclass.
 */
public class AssistedOrderRealmProxy extends in.cyvozo.android.model.AssistedOrder
    implements RealmObjectProxy, AssistedOrderRealmProxyInterface {

    /**
     * Holds the native column index of each of the 18 fields. Each index is looked up by name
     * once, so the accessors can address cells by number instead of searching by name on every
     * call.
     */
    static final class AssistedOrderColumnInfo extends ColumnInfo {
        long orderIdIndex;
        long serialIndex;
        long statusIndex;
        long citiesIndex;
        long theatresIndex;
        long daysIndex;
        long firstsIndex;
        long datesIndex;
        long timesIndex;
        long visualExperiencesIndex;
        long audioExperiencesIndex;
        long accessibilityExperiencesIndex;
        long classNameIndex;
        long countIndex;
        long advanceIndex;
        long maxAmountIndex;
        long blockCodeIndex;
        long serializedMovieResponseIndex;

        /**
         * Resolves every field through addColumnDetails, passing the name and the type the
         * accessors expect. The 18 given to super matches the number of addColumnDetails calls
         * below. Each index comes from the call's return value for that name, not from the order
         * of the calls.
         */
        AssistedOrderColumnInfo(SharedRealm sharedRealm, Table table) {
            super(18);
            this.orderIdIndex = addColumnDetails(table, "orderId", RealmFieldType.STRING);
            this.serialIndex = addColumnDetails(table, "serial", RealmFieldType.INTEGER);
            this.statusIndex = addColumnDetails(table, "status", RealmFieldType.STRING);
            this.citiesIndex = addColumnDetails(table, "cities", RealmFieldType.LIST);
            this.theatresIndex = addColumnDetails(table, "theatres", RealmFieldType.LIST);
            this.daysIndex = addColumnDetails(table, "days", RealmFieldType.LIST);
            this.firstsIndex = addColumnDetails(table, "firsts", RealmFieldType.LIST);
            this.datesIndex = addColumnDetails(table, "dates", RealmFieldType.LIST);
            this.timesIndex = addColumnDetails(table, "times", RealmFieldType.LIST);
            this.visualExperiencesIndex = addColumnDetails(table, "visualExperiences", RealmFieldType.LIST);
            this.audioExperiencesIndex = addColumnDetails(table, "audioExperiences", RealmFieldType.LIST);
            this.accessibilityExperiencesIndex = addColumnDetails(table, "accessibilityExperiences", RealmFieldType.LIST);
            this.classNameIndex = addColumnDetails(table, "className", RealmFieldType.STRING);
            this.countIndex = addColumnDetails(table, "count", RealmFieldType.INTEGER);
            this.advanceIndex = addColumnDetails(table, "advance", RealmFieldType.BOOLEAN);
            this.maxAmountIndex = addColumnDetails(table, "maxAmount", RealmFieldType.FLOAT);
            this.blockCodeIndex = addColumnDetails(table, "blockCode", RealmFieldType.STRING);
            this.serializedMovieResponseIndex = addColumnDetails(table, "serializedMovieResponse", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by copy(boolean). The base class first copies its own details with
         * the requested mutable flag. copy(src, this) then moves over the 18 index fields that
         * only this subclass knows about.
         */
        AssistedOrderColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one with the requested mutable flag, so the
         * original indices are never altered by the copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AssistedOrderColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so a ColumnInfo from another model throws
         * ClassCastException. Any field added to the class must also be copied here. Otherwise a
         * copy keeps that field's previous value, which is 0 on a fresh copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssistedOrderColumnInfo src = (AssistedOrderColumnInfo) rawSrc;
            final AssistedOrderColumnInfo dst = (AssistedOrderColumnInfo) rawDst;
            dst.orderIdIndex = src.orderIdIndex;
            dst.serialIndex = src.serialIndex;
            dst.statusIndex = src.statusIndex;
            dst.citiesIndex = src.citiesIndex;
            dst.theatresIndex = src.theatresIndex;
            dst.daysIndex = src.daysIndex;
            dst.firstsIndex = src.firstsIndex;
            dst.datesIndex = src.datesIndex;
            dst.timesIndex = src.timesIndex;
            dst.visualExperiencesIndex = src.visualExperiencesIndex;
            dst.audioExperiencesIndex = src.audioExperiencesIndex;
            dst.accessibilityExperiencesIndex = src.accessibilityExperiencesIndex;
            dst.classNameIndex = src.classNameIndex;
            dst.countIndex = src.countIndex;
            dst.advanceIndex = src.advanceIndex;
            dst.maxAmountIndex = src.maxAmountIndex;
            dst.blockCodeIndex = src.blockCodeIndex;
            dst.serializedMovieResponseIndex = src.serializedMovieResponseIndex;
        }
    }

    /**
     * Column positions for this object's table, stored as the object context returned them when
     * the proxy was bound. Every accessor indexes cells through it.
     */
    private AssistedOrderColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row, the default-value flag and the excluded field names.
     * It stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<in.cyvozo.android.model.AssistedOrder> proxyState;
    /**
     * Wrappers for the nine link-list columns. Each is built on the first get and returned on
     * every later call. Nothing in this class sets them back to null.
     */
    private RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesRealmList;
    private RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> daysRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> firstsRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> datesRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> timesRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesRealmList;
    private RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesRealmList;

    /**
     * Package-private, so instances come from code in io.realm such as copyOrUpdate, after
     * BaseRealm.objectContext has been filled. The body reads proxyState, which only
     * realm$injectObjectContext assigns, so that method must already have run during superclass
     * construction or this line throws NullPointerException. Once construction is finished, the
     * setters stop taking their constructor-time path.
     */
    AssistedOrderRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binding step that can safely be called more than once: the early return keeps a proxy that
     * already has state from being rebound. The realm, row, column info, default-value flag and
     * excluded fields are all copied from the thread-local context. The caller must therefore fill
     * that context on the same thread just before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // copyOrUpdate clears this context in a finally block right after constructing the proxy.
        // The values must be captured here, not read from the context later.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssistedOrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<in.cyvozo.android.model.AssistedOrder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$orderId() {
        // Every getter calls checkIfValid before touching the native row. An unusable Realm is
        // then reported by the Realm itself rather than by a native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderIdIndex);
    }

    /**
     * The primary key is supplied only when the row is created: copy passes orderId to
     * createObjectInternal. During construction this setter therefore does nothing, and after
     * construction it always throws RealmException. The validity check runs first, so an unusable
     * Realm is reported before the key error.
     */
    public void realmSet$orderId(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'orderId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$serial() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a long and narrowed with an int cast, which keeps only the low 32
        // bits. A stored 4294967301, which is 2^32 + 5, would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.serialIndex);
    }

    /**
     * During construction the write is skipped unless the context accepts default values. An
     * accepted write goes through the Table by row index rather than through the Row. After
     * construction it is a plain row write that runs after a validity check. The constructor-time
     * path makes no checkIfValid call.
     */
    public void realmSet$serial(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The trailing flag is true on this constructor-time table write. The insertOrUpdate
            // methods write the same columns with false.
            row$realm.getTable().setLong(columnInfo.serialIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.serialIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * status is a nullable string column. Null goes through setNull on both paths, so setString
     * only ever receives a non-null value. validateTable requires this column to be nullable,
     * which is why a null write fits the stored schema.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.statusIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.statusIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.AssistedOrderCity> realmGet$cities() {
        // Validity is checked before the cache, so even a cached wrapper is never handed out from
        // an unusable Realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (citiesRealmList != null) {
            return citiesRealmList;
        } else {
            // The first call wraps the row's LinkView in a RealmList typed for AssistedOrderCity
            // and bound to this object's Realm. Later calls return that identical instance.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.citiesIndex);
            citiesRealmList = new RealmList<in.cyvozo.android.offline.AssistedOrderCity>(in.cyvozo.android.offline.AssistedOrderCity.class, linkView, proxyState.getRealm$realm());
            return citiesRealmList;
        }
    }

    /**
     * Replaces the whole cities list. During construction it returns early when defaults are not
     * accepted or 'cities' is excluded. Otherwise an unmanaged list is rebuilt: each non-null
     * unmanaged element is first copied into the Realm with copyToRealm, while nulls and managed
     * elements are kept. Unlike the scalar setters, this path then falls through to the same write
     * used after construction.
     */
    public void realmSet$cities(RealmList<in.cyvozo.android.offline.AssistedOrderCity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cities")) {
                return;
            }
            // Casting to Realm means this branch needs a Realm instance of that exact class; any
            // other BaseRealm subclass throws ClassCastException. The caller's list is not
            // modified, because a new RealmList is built and assigned to value.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.AssistedOrderCity> original = value;
                value = new RealmList<in.cyvozo.android.offline.AssistedOrderCity>();
                for (in.cyvozo.android.offline.AssistedOrderCity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The list is cleared before any element is checked. If a later element fails, the column
        // keeps only the elements linked before it. Example: for [a, b] where a is valid and
        // managed but b is unmanaged, a is linked, then IllegalArgumentException is thrown for b.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.citiesIndex);
        links.clear();
        // A null argument empties the list rather than failing.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // An unmanaged element has no row to link to. An invalid one refers to a row that may
            // no longer be usable. Both cases are rejected.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element held by any other instance
            // object is rejected, even one for the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links the element by its row index. The target table of this column is fixed by the
            // schema, so the index is read as a row of the city table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> realmGet$theatres() {
        // Uses the same caching scheme as the cities list. The wrapper is typed for
        // AssistedOrderTheatre, so elements read through it come back as that class.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (theatresRealmList != null) {
            return theatresRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.theatresIndex);
            theatresRealmList = new RealmList<in.cyvozo.android.offline.AssistedOrderTheatre>(in.cyvozo.android.offline.AssistedOrderTheatre.class, linkView, proxyState.getRealm$realm());
            return theatresRealmList;
        }
    }

    /**
     * Follows the cities setter for the theatres column, with 'theatres' as the key tested against
     * the excluded fields. The exclusion test only applies while the object is under construction.
     * After that, every call clears the column first.
     */
    public void realmSet$theatres(RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("theatres")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> original = value;
                value = new RealmList<in.cyvozo.android.offline.AssistedOrderTheatre>();
                for (in.cyvozo.android.offline.AssistedOrderTheatre item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.theatresIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$days() {
        // Links to RealmString rows. The six lists from days through accessibilityExperiences all
        // target the RealmString table, but each has its own column and its own cache field.
        // Adding to or clearing one list leaves the others untouched.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (daysRealmList != null) {
            return daysRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.daysIndex);
            daysRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return daysRealmList;
        }
    }

    /**
     * Applies the same replace-all rules as the cities setter. Example: after construction, a list
     * of three valid managed RealmString elements clears the column, then adds three row indices
     * in list order. A null argument leaves zero links.
     */
    public void realmSet$days(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("days")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.daysIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$firsts() {
        // Validity is checked on every call, including a cache hit, before the cached firsts
        // wrapper is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (firstsRealmList != null) {
            return firstsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.firstsIndex);
            firstsRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return firstsRealmList;
        }
    }

    /**
     * For an unmanaged list [x, y] under construction, where y is already managed and x is not, x
     * is copied into the Realm and y is kept. Both are then linked in that order by the shared
     * write below.
     */
    public void realmSet$firsts(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("firsts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.firstsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$dates() {
        // Like the other RealmString lists, this wrapper is created against this object's own
        // Realm, taken from proxyState at first access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (datesRealmList != null) {
            return datesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.datesIndex);
            datesRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return datesRealmList;
        }
    }

    /**
     * The 'dates' key is tested against the excluded fields only during construction. When it is
     * excluded there, this call leaves the column untouched.
     */
    public void realmSet$dates(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.datesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$times() {
        // The setter below never assigns timesRealmList, so the wrapper built here remains the one
        // every later call returns.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timesRealmList != null) {
            return timesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.timesIndex);
            timesRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return timesRealmList;
        }
    }

    /**
     * Rewrites the times column with the replace-all rules of the cities setter. Only the column
     * index and the excluded-field key differ.
     */
    public void realmSet$times(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("times")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.timesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$visualExperiences() {
        // Wrapper for the visualExperiences column, created once from the row's link column and
        // typed for RealmString.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (visualExperiencesRealmList != null) {
            return visualExperiencesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.visualExperiencesIndex);
            visualExperiencesRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return visualExperiencesRealmList;
        }
    }

    /**
     * Replace-all setter for visualExperiences. Elements from a different Realm instance are
     * rejected one at a time, after the column has already been cleared.
     */
    public void realmSet$visualExperiences(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("visualExperiences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.visualExperiencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$audioExperiences() {
        // Cached wrapper for the audioExperiences link column, created on first access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (audioExperiencesRealmList != null) {
            return audioExperiencesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.audioExperiencesIndex);
            audioExperiencesRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return audioExperiencesRealmList;
        }
    }

    /**
     * Replace-all setter for audioExperiences. An empty managed list clears the column and adds
     * nothing, the same result as passing null.
     */
    public void realmSet$audioExperiences(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("audioExperiences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.audioExperiencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<in.cyvozo.android.offline.RealmString> realmGet$accessibilityExperiences() {
        // Cached wrapper for the accessibilityExperiences link column. It shares the RealmString
        // target table with the other string lists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (accessibilityExperiencesRealmList != null) {
            return accessibilityExperiencesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.accessibilityExperiencesIndex);
            accessibilityExperiencesRealmList = new RealmList<in.cyvozo.android.offline.RealmString>(in.cyvozo.android.offline.RealmString.class, linkView, proxyState.getRealm$realm());
            return accessibilityExperiencesRealmList;
        }
    }

    /**
     * After any constructor-time copying, each element must be a valid managed object of this
     * exact Realm instance, as in the other eight list setters.
     */
    public void realmSet$accessibilityExperiences(RealmList<in.cyvozo.android.offline.RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accessibilityExperiences")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<in.cyvozo.android.offline.RealmString> original = value;
                value = new RealmList<in.cyvozo.android.offline.RealmString>();
                for (in.cyvozo.android.offline.RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.accessibilityExperiencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$className() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the cell is null. validateTable requires this column to be nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classNameIndex);
    }

    /**
     * Uses the same null handling as status: null goes to setNull and a non-null string to
     * setString. This holds on the table path during construction and on the row path afterwards.
     */
    public void realmSet$className(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.classNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.classNameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classNameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$count() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long in the same way as serial. A value written through realmSet$count
        // always fits in an int, so it reads back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.countIndex);
    }

    /**
     * The int is widened to long for storage. Every int value, such as -1 or Integer.MAX_VALUE,
     * reads back exactly through realmGet$count.
     */
    public void realmSet$count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.countIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.countIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$advance() {
        proxyState.getRealm$realm().checkIfValid();
        // The boolean cast has no effect on the value read from the row.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.advanceIndex);
    }

    /**
     * Writes the boolean column. It follows the scalar setter rules: under construction it is
     * skipped unless defaults are accepted.
     */
    public void realmSet$advance(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.advanceIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.advanceIndex, value);
    }

    @SuppressWarnings("cast")
    public float realmGet$maxAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // Read from a FLOAT column, so the value keeps float precision. A stored 0.1f reads back
        // as that float, not as the double 0.1.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.maxAmountIndex);
    }

    /**
     * Stores the float unchanged in the FLOAT column, either through the table during construction
     * or through the row afterwards.
     */
    public void realmSet$maxAmount(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setFloat(columnInfo.maxAmountIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.maxAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$blockCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read. A null cell comes back as null rather than an empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blockCodeIndex);
    }

    /**
     * A null blockCode becomes a null cell rather than an empty string, matching the nullable
     * column that validateTable demands.
     */
    public void realmSet$blockCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.blockCodeIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.blockCodeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blockCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.blockCodeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$serializedMovieResponse() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string verbatim. Nothing in this class parses it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedMovieResponseIndex);
    }

    /**
     * Stores the string as given, with the same null-to-setNull rule as the other string setters.
     */
    public void realmSet$serializedMovieResponse(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.serializedMovieResponseIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.serializedMovieResponseIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serializedMovieResponseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serializedMovieResponseIndex, value);
    }

    /**
     * Describes the schema this class expects, in the same field order as the column info. For
     * orderId the three booleans are true, true, false, and validateTable in turn demands a
     * primary key and a search index on orderId while allowing nulls. The four primitive fields
     * pass true last and must be non-nullable in validateTable, while the string fields pass false
     * and must be nullable. Link lists name their target class without the class_ prefix.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssistedOrder");
        builder.addProperty("orderId", RealmFieldType.STRING, true, true, false);
        builder.addProperty("serial", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addLinkedProperty("cities", RealmFieldType.LIST, "AssistedOrderCity");
        builder.addLinkedProperty("theatres", RealmFieldType.LIST, "AssistedOrderTheatre");
        builder.addLinkedProperty("days", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("firsts", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("dates", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("times", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("visualExperiences", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("audioExperiences", RealmFieldType.LIST, "RealmString");
        builder.addLinkedProperty("accessibilityExperiences", RealmFieldType.LIST, "RealmString");
        builder.addProperty("className", RealmFieldType.STRING, false, false, false);
        builder.addProperty("count", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("advance", RealmFieldType.BOOLEAN, false, false, true);
        builder.addProperty("maxAmount", RealmFieldType.FLOAT, false, false, true);
        builder.addProperty("blockCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("serializedMovieResponse", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same object to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The 18 field names in schema order, wrapped unmodifiable so no caller can add or remove
     * entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderId");
        fieldNames.add("serial");
        fieldNames.add("status");
        fieldNames.add("cities");
        fieldNames.add("theatres");
        fieldNames.add("days");
        fieldNames.add("firsts");
        fieldNames.add("dates");
        fieldNames.add("times");
        fieldNames.add("visualExperiences");
        fieldNames.add("audioExperiences");
        fieldNames.add("accessibilityExperiences");
        fieldNames.add("className");
        fieldNames.add("count");
        fieldNames.add("advance");
        fieldNames.add("maxAmount");
        fieldNames.add("blockCode");
        fieldNames.add("serializedMovieResponse");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared schema description rather than building a new one, so every caller
        // receives the same instance.
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an opened file against this class and returns the column indices the accessors will
     * use. Every mismatch throws RealmMigrationNeededException carrying the file path. The checks
     * run in a fixed order: the table, the column count, the primary key, then each field's
     * presence, type and nullability. The first problem found is the one reported.
     */
    public static AssistedOrderColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AssistedOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AssistedOrder' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AssistedOrder");
        final long columnCount = table.getColumnCount();
        // Exactly 18 columns passes without comment, and fewer always fails. More fails unless
        // allowExtraColumns is set, in which case it is only logged. Example: 20 columns with
        // allowExtraColumns true logs 'expected 18 but was 20' and validation continues.
        if (columnCount != 18) {
            if (columnCount < 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 18 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 18 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 18 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type, so each field check below is a
        // lookup rather than a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the presence checks below. addColumnDetails therefore
        // runs even for a name the table lacks, and the columnTypes checks then decide whether
        // that is an error.
        final AssistedOrderColumnInfo columnInfo = new AssistedOrderColumnInfo(sharedRealm, table);

        // The table must have a primary key, and it must sit on the orderId column. A key on
        // another column is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'orderId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.orderIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field orderId");
            }
        }

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'orderId' in existing Realm file.");
        }
        // orderId must be nullable in the file, which matches the builder marking it as not
        // required. A file where it was made non-nullable is rejected.
        if (!table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'orderId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Looks up the column by name through getColumnIndex here, rather than using orderIdIndex,
        // before testing for a search index.
        if (!table.hasSearchIndex(table.getColumnIndex("orderId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'orderId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serial")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serial' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serial") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'serial' in existing Realm file.");
        }
        // For primitive int fields the test is reversed: a nullable column is rejected, because an
        // int cannot hold null.
        if (table.isColumnNullable(columnInfo.serialIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serial' does support null values in the existing Realm file. Use corresponding boxed type for field 'serial' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cities")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cities'");
        }
        if (columnTypes.get("cities") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AssistedOrderCity' for field 'cities'");
        }
        // A link list passes only if the target class table exists and the link column points at a
        // table with the same schema. The message prints the column's link target first and the
        // looked-up table second.
        if (!sharedRealm.hasTable("class_AssistedOrderCity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AssistedOrderCity' for field 'cities'");
        }
        Table table_1 = sharedRealm.getTable("class_AssistedOrderCity");
        if (!table.getLinkTarget(columnInfo.citiesIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'cities': '" + table.getLinkTarget(columnInfo.citiesIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("theatres")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'theatres'");
        }
        if (columnTypes.get("theatres") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AssistedOrderTheatre' for field 'theatres'");
        }
        if (!sharedRealm.hasTable("class_AssistedOrderTheatre")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AssistedOrderTheatre' for field 'theatres'");
        }
        Table table_2 = sharedRealm.getTable("class_AssistedOrderTheatre");
        if (!table.getLinkTarget(columnInfo.theatresIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'theatres': '" + table.getLinkTarget(columnInfo.theatresIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("days")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'days'");
        }
        if (columnTypes.get("days") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'days'");
        }
        // The RealmString table is looked up again for each of the six lists that use it. Each
        // lookup repeats the existence and schema checks against that list's own link target.
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'days'");
        }
        Table table_3 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.daysIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'days': '" + table.getLinkTarget(columnInfo.daysIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("firsts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'firsts'");
        }
        if (columnTypes.get("firsts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'firsts'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'firsts'");
        }
        Table table_4 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.firstsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'firsts': '" + table.getLinkTarget(columnInfo.firstsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("dates")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dates'");
        }
        if (columnTypes.get("dates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'dates'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'dates'");
        }
        Table table_5 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.datesIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'dates': '" + table.getLinkTarget(columnInfo.datesIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("times")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'times'");
        }
        if (columnTypes.get("times") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'times'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'times'");
        }
        Table table_6 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.timesIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'times': '" + table.getLinkTarget(columnInfo.timesIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("visualExperiences")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'visualExperiences'");
        }
        if (columnTypes.get("visualExperiences") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'visualExperiences'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'visualExperiences'");
        }
        Table table_7 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.visualExperiencesIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'visualExperiences': '" + table.getLinkTarget(columnInfo.visualExperiencesIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        if (!columnTypes.containsKey("audioExperiences")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioExperiences'");
        }
        if (columnTypes.get("audioExperiences") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'audioExperiences'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'audioExperiences'");
        }
        Table table_8 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.audioExperiencesIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'audioExperiences': '" + table.getLinkTarget(columnInfo.audioExperiencesIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }
        if (!columnTypes.containsKey("accessibilityExperiences")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'accessibilityExperiences'");
        }
        if (columnTypes.get("accessibilityExperiences") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'accessibilityExperiences'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'accessibilityExperiences'");
        }
        Table table_9 = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.accessibilityExperiencesIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'accessibilityExperiences': '" + table.getLinkTarget(columnInfo.accessibilityExperiencesIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }
        // The remaining strings must be STRING and nullable; the primitives must have their exact
        // type and be non-nullable.
        if (!columnTypes.containsKey("className")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'className' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("className") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'className' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'className' is required. Either set @Required to field 'className' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'count' in existing Realm file.");
        }
        // count follows the same rules as serial: it must be INTEGER and not nullable.
        if (table.isColumnNullable(columnInfo.countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'count' does support null values in the existing Realm file. Use corresponding boxed type for field 'count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("advance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'advance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("advance") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'advance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.advanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'advance' does support null values in the existing Realm file. Use corresponding boxed type for field 'advance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maxAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxAmount") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'maxAmount' in existing Realm file.");
        }
        // maxAmount must be FLOAT and not nullable, since it backs a primitive float.
        if (table.isColumnNullable(columnInfo.maxAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maxAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blockCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blockCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blockCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'blockCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.blockCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blockCode' is required. Either set @Required to field 'blockCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serializedMovieResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serializedMovieResponse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serializedMovieResponse") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'serializedMovieResponse' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.serializedMovieResponseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serializedMovieResponse' is required. Either set @Required to field 'serializedMovieResponse' or migrate using RealmObjectSchema.setNullable().");
        }
        // The indices are returned only after every field has passed, so a caller never receives
        // column info for a file that failed a check.
        return columnInfo;
    }

    public static String getTableName() {
        // The model name with a class_ prefix. It is the same literal validateTable looks up.
        return "class_AssistedOrder";
    }

    /**
     * Puts a model object into a Realm. A proxy belonging to another thread is rejected. A proxy
     * already in a Realm with the same path is returned unchanged, and an object already handled
     * in this call tree returns its cached proxy. With update set and a row whose orderId matches,
     * that row is wrapped and overwritten through update. Otherwise copy creates a new row.
     */
    public static in.cyvozo.android.model.AssistedOrder copyOrUpdate(Realm realm, in.cyvozo.android.model.AssistedOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Thread ids are compared first, so a cross-thread object fails before any path comparison
        // or table access.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Path equality, not instance identity, decides whether the object is already present. A
        // same-thread object from another instance of the same file is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies for the whole operation. A list
        // that repeats an element, or a reference back to this object, therefore resolves to one
        // proxy instead of creating more rows.
        RealmModel cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (in.cyvozo.android.model.AssistedOrder) cachedRealmObject;
        } else {
            in.cyvozo.android.model.AssistedOrder realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(in.cyvozo.android.model.AssistedOrder.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((AssistedOrderRealmProxyInterface) object).realmGet$orderId();
                long rowIndex = Table.NO_MATCH;
                // A null key is matched with findFirstNull instead of a string search.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Points the thread-local context at the found row with defaults not
                        // accepted. Setter calls made while the proxy is being constructed are
                        // then ignored instead of overwriting stored data. The finally clears the
                        // context even if construction throws.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(in.cyvozo.android.model.AssistedOrder.class), false, Collections.<String>emptyList());
                        realmObject = new io.realm.AssistedOrderRealmProxy();
                        // Cached before update runs, so nested references to this source resolve
                        // to the existing row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row matched, so a new one is created. The caller's update flag is still
                    // passed to copy, so children can be updated.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's orderId and copies every other field into it. The
     * proxy is cached right after creation, before any list is copied, so a child that refers back
     * to this source finds the new row instead of recursing again. The false flag and empty
     * exclusion list mirror the values copyOrUpdate puts into the object context.
     */
    public static in.cyvozo.android.model.AssistedOrder copy(Realm realm, in.cyvozo.android.model.AssistedOrder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (in.cyvozo.android.model.AssistedOrder) cachedRealmObject;
        } else {
            in.cyvozo.android.model.AssistedOrder realmObject = realm.createObjectInternal(in.cyvozo.android.model.AssistedOrder.class, ((AssistedOrderRealmProxyInterface) newObject).realmGet$orderId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AssistedOrderRealmProxyInterface realmObjectSource = (AssistedOrderRealmProxyInterface) newObject;
            AssistedOrderRealmProxyInterface realmObjectCopy = (AssistedOrderRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$serial(realmObjectSource.realmGet$serial());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());

            // A null source list is skipped, leaving the new row's list empty. Otherwise each
            // element is looked up in the cache first, then copied or updated recursively with the
            // same update flag.
            RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesList = realmObjectSource.realmGet$cities();
            if (citiesList != null) {
                RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesRealmList = realmObjectCopy.realmGet$cities();
                for (int i = 0; i < citiesList.size(); i++) {
                    in.cyvozo.android.offline.AssistedOrderCity citiesItem = citiesList.get(i);
                    // An element already in the cache is linked without another copy, which keeps
                    // repeated elements pointing at one row.
                    in.cyvozo.android.offline.AssistedOrderCity cachecities = (in.cyvozo.android.offline.AssistedOrderCity) cache.get(citiesItem);
                    if (cachecities != null) {
                        citiesRealmList.add(cachecities);
                    } else {
                        citiesRealmList.add(io.realm.AssistedOrderCityRealmProxy.copyOrUpdate(realm, citiesList.get(i), update, cache));
                    }
                }
            }

            // Theatres are copied the same way, recursing into the theatre proxy's copyOrUpdate
            // with the shared cache.
            RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresList = realmObjectSource.realmGet$theatres();
            if (theatresList != null) {
                RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresRealmList = realmObjectCopy.realmGet$theatres();
                for (int i = 0; i < theatresList.size(); i++) {
                    in.cyvozo.android.offline.AssistedOrderTheatre theatresItem = theatresList.get(i);
                    in.cyvozo.android.offline.AssistedOrderTheatre cachetheatres = (in.cyvozo.android.offline.AssistedOrderTheatre) cache.get(theatresItem);
                    if (cachetheatres != null) {
                        theatresRealmList.add(cachetheatres);
                    } else {
                        theatresRealmList.add(io.realm.AssistedOrderTheatreRealmProxy.copyOrUpdate(realm, theatresList.get(i), update, cache));
                    }
                }
            }

            // The six RealmString lists follow. Each recurses into the RealmString proxy with the
            // same cache and update flag, and each fills its own column of the new row.
            RealmList<in.cyvozo.android.offline.RealmString> daysList = realmObjectSource.realmGet$days();
            if (daysList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> daysRealmList = realmObjectCopy.realmGet$days();
                for (int i = 0; i < daysList.size(); i++) {
                    in.cyvozo.android.offline.RealmString daysItem = daysList.get(i);
                    in.cyvozo.android.offline.RealmString cachedays = (in.cyvozo.android.offline.RealmString) cache.get(daysItem);
                    if (cachedays != null) {
                        daysRealmList.add(cachedays);
                    } else {
                        daysRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, daysList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> firstsList = realmObjectSource.realmGet$firsts();
            if (firstsList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> firstsRealmList = realmObjectCopy.realmGet$firsts();
                for (int i = 0; i < firstsList.size(); i++) {
                    in.cyvozo.android.offline.RealmString firstsItem = firstsList.get(i);
                    in.cyvozo.android.offline.RealmString cachefirsts = (in.cyvozo.android.offline.RealmString) cache.get(firstsItem);
                    if (cachefirsts != null) {
                        firstsRealmList.add(cachefirsts);
                    } else {
                        firstsRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, firstsList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> datesList = realmObjectSource.realmGet$dates();
            if (datesList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> datesRealmList = realmObjectCopy.realmGet$dates();
                for (int i = 0; i < datesList.size(); i++) {
                    in.cyvozo.android.offline.RealmString datesItem = datesList.get(i);
                    in.cyvozo.android.offline.RealmString cachedates = (in.cyvozo.android.offline.RealmString) cache.get(datesItem);
                    if (cachedates != null) {
                        datesRealmList.add(cachedates);
                    } else {
                        datesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, datesList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> timesList = realmObjectSource.realmGet$times();
            if (timesList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> timesRealmList = realmObjectCopy.realmGet$times();
                for (int i = 0; i < timesList.size(); i++) {
                    in.cyvozo.android.offline.RealmString timesItem = timesList.get(i);
                    in.cyvozo.android.offline.RealmString cachetimes = (in.cyvozo.android.offline.RealmString) cache.get(timesItem);
                    if (cachetimes != null) {
                        timesRealmList.add(cachetimes);
                    } else {
                        timesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, timesList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesList = realmObjectSource.realmGet$visualExperiences();
            if (visualExperiencesList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesRealmList = realmObjectCopy.realmGet$visualExperiences();
                for (int i = 0; i < visualExperiencesList.size(); i++) {
                    in.cyvozo.android.offline.RealmString visualExperiencesItem = visualExperiencesList.get(i);
                    in.cyvozo.android.offline.RealmString cachevisualExperiences = (in.cyvozo.android.offline.RealmString) cache.get(visualExperiencesItem);
                    if (cachevisualExperiences != null) {
                        visualExperiencesRealmList.add(cachevisualExperiences);
                    } else {
                        visualExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, visualExperiencesList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesList = realmObjectSource.realmGet$audioExperiences();
            if (audioExperiencesList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesRealmList = realmObjectCopy.realmGet$audioExperiences();
                for (int i = 0; i < audioExperiencesList.size(); i++) {
                    in.cyvozo.android.offline.RealmString audioExperiencesItem = audioExperiencesList.get(i);
                    in.cyvozo.android.offline.RealmString cacheaudioExperiences = (in.cyvozo.android.offline.RealmString) cache.get(audioExperiencesItem);
                    if (cacheaudioExperiences != null) {
                        audioExperiencesRealmList.add(cacheaudioExperiences);
                    } else {
                        audioExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, audioExperiencesList.get(i), update, cache));
                    }
                }
            }

            RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesList = realmObjectSource.realmGet$accessibilityExperiences();
            if (accessibilityExperiencesList != null) {
                RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesRealmList = realmObjectCopy.realmGet$accessibilityExperiences();
                for (int i = 0; i < accessibilityExperiencesList.size(); i++) {
                    in.cyvozo.android.offline.RealmString accessibilityExperiencesItem = accessibilityExperiencesList.get(i);
                    in.cyvozo.android.offline.RealmString cacheaccessibilityExperiences = (in.cyvozo.android.offline.RealmString) cache.get(accessibilityExperiencesItem);
                    if (cacheaccessibilityExperiences != null) {
                        accessibilityExperiencesRealmList.add(cacheaccessibilityExperiences);
                    } else {
                        accessibilityExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, accessibilityExperiencesList.get(i), update, cache));
                    }
                }
            }
            // The remaining scalars are written after the lists. Each targets its own column, so
            // their position after the lists does not change the result.
            realmObjectCopy.realmSet$className(realmObjectSource.realmGet$className());
            realmObjectCopy.realmSet$count(realmObjectSource.realmGet$count());
            realmObjectCopy.realmSet$advance(realmObjectSource.realmGet$advance());
            realmObjectCopy.realmSet$maxAmount(realmObjectSource.realmGet$maxAmount());
            realmObjectCopy.realmSet$blockCode(realmObjectSource.realmGet$blockCode());
            realmObjectCopy.realmSet$serializedMovieResponse(realmObjectSource.realmGet$serializedMovieResponse());
            return realmObject;
        }
    }

    /**
     * Writes one object through native table calls without creating a proxy, and returns its row
     * index. A proxy already in a Realm with the same path just returns its own index. Otherwise
     * the row with the same orderId is reused or created. Every column except the key is then
     * overwritten, and each link list is cleared and refilled.
     */
    public static long insertOrUpdate(Realm realm, in.cyvozo.android.model.AssistedOrder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(in.cyvozo.android.model.AssistedOrder.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the open Realm's schema, so they are the ones registered for
        // this Realm.
        AssistedOrderColumnInfo columnInfo = (AssistedOrderColumnInfo) realm.getSchema().getColumnInfo(in.cyvozo.android.model.AssistedOrder.class);
        long pkColumnIndex = table.getPrimaryKey();
        String value = ((AssistedOrderRealmProxyInterface) object).realmGet$orderId();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            // A null key is found with nativeFindFirstNull. A non-null key is searched as a string
            // in the primary-key column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so orderId is never written separately
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, value);
        }
        // The row index is cached before the lists are written, so a child that leads back to this
        // object resolves to this row. The cache values here are row indices, not proxies.
        cache.put(object, rowIndex);
        // The native writes pass false as their final flag, unlike the constructor-time setters
        // that pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.serialIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$serial(), false);
        String realmGet$status = ((AssistedOrderRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        // The link list is cleared before it is refilled, so running this twice for the same
        // object does not duplicate links. A null source list leaves the list empty.
        long citiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.citiesIndex, rowIndex);
        LinkView.nativeClear(citiesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesList = ((AssistedOrderRealmProxyInterface) object).realmGet$cities();
        if (citiesList != null) {
            for (in.cyvozo.android.offline.AssistedOrderCity citiesItem : citiesList) {
                // The cache is checked before recursing. On a hit, the already written row index
                // is linked directly.
                Long cacheItemIndexcities = cache.get(citiesItem);
                if (cacheItemIndexcities == null) {
                    cacheItemIndexcities = io.realm.AssistedOrderCityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                }
                LinkView.nativeAdd(citiesNativeLinkViewPtr, cacheItemIndexcities);
            }
        }

        // Theatres are cleared and refilled the same way, recursing into the theatre proxy's
        // insertOrUpdate with the same cache.
        long theatresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.theatresIndex, rowIndex);
        LinkView.nativeClear(theatresNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresList = ((AssistedOrderRealmProxyInterface) object).realmGet$theatres();
        if (theatresList != null) {
            for (in.cyvozo.android.offline.AssistedOrderTheatre theatresItem : theatresList) {
                Long cacheItemIndextheatres = cache.get(theatresItem);
                if (cacheItemIndextheatres == null) {
                    cacheItemIndextheatres = io.realm.AssistedOrderTheatreRealmProxy.insertOrUpdate(realm, theatresItem, cache);
                }
                LinkView.nativeAdd(theatresNativeLinkViewPtr, cacheItemIndextheatres);
            }
        }

        // Each RealmString list repeats the clear-and-refill step on its own column.
        long daysNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysIndex, rowIndex);
        LinkView.nativeClear(daysNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> daysList = ((AssistedOrderRealmProxyInterface) object).realmGet$days();
        if (daysList != null) {
            for (in.cyvozo.android.offline.RealmString daysItem : daysList) {
                Long cacheItemIndexdays = cache.get(daysItem);
                if (cacheItemIndexdays == null) {
                    cacheItemIndexdays = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, daysItem, cache);
                }
                LinkView.nativeAdd(daysNativeLinkViewPtr, cacheItemIndexdays);
            }
        }

        long firstsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.firstsIndex, rowIndex);
        LinkView.nativeClear(firstsNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> firstsList = ((AssistedOrderRealmProxyInterface) object).realmGet$firsts();
        if (firstsList != null) {
            for (in.cyvozo.android.offline.RealmString firstsItem : firstsList) {
                Long cacheItemIndexfirsts = cache.get(firstsItem);
                if (cacheItemIndexfirsts == null) {
                    cacheItemIndexfirsts = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, firstsItem, cache);
                }
                LinkView.nativeAdd(firstsNativeLinkViewPtr, cacheItemIndexfirsts);
            }
        }

        long datesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.datesIndex, rowIndex);
        LinkView.nativeClear(datesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> datesList = ((AssistedOrderRealmProxyInterface) object).realmGet$dates();
        if (datesList != null) {
            for (in.cyvozo.android.offline.RealmString datesItem : datesList) {
                Long cacheItemIndexdates = cache.get(datesItem);
                if (cacheItemIndexdates == null) {
                    cacheItemIndexdates = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, datesItem, cache);
                }
                LinkView.nativeAdd(datesNativeLinkViewPtr, cacheItemIndexdates);
            }
        }

        long timesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.timesIndex, rowIndex);
        LinkView.nativeClear(timesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> timesList = ((AssistedOrderRealmProxyInterface) object).realmGet$times();
        if (timesList != null) {
            for (in.cyvozo.android.offline.RealmString timesItem : timesList) {
                Long cacheItemIndextimes = cache.get(timesItem);
                if (cacheItemIndextimes == null) {
                    cacheItemIndextimes = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, timesItem, cache);
                }
                LinkView.nativeAdd(timesNativeLinkViewPtr, cacheItemIndextimes);
            }
        }

        long visualExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.visualExperiencesIndex, rowIndex);
        LinkView.nativeClear(visualExperiencesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$visualExperiences();
        if (visualExperiencesList != null) {
            for (in.cyvozo.android.offline.RealmString visualExperiencesItem : visualExperiencesList) {
                Long cacheItemIndexvisualExperiences = cache.get(visualExperiencesItem);
                if (cacheItemIndexvisualExperiences == null) {
                    cacheItemIndexvisualExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, visualExperiencesItem, cache);
                }
                LinkView.nativeAdd(visualExperiencesNativeLinkViewPtr, cacheItemIndexvisualExperiences);
            }
        }

        long audioExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.audioExperiencesIndex, rowIndex);
        LinkView.nativeClear(audioExperiencesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$audioExperiences();
        if (audioExperiencesList != null) {
            for (in.cyvozo.android.offline.RealmString audioExperiencesItem : audioExperiencesList) {
                Long cacheItemIndexaudioExperiences = cache.get(audioExperiencesItem);
                if (cacheItemIndexaudioExperiences == null) {
                    cacheItemIndexaudioExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, audioExperiencesItem, cache);
                }
                LinkView.nativeAdd(audioExperiencesNativeLinkViewPtr, cacheItemIndexaudioExperiences);
            }
        }

        long accessibilityExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.accessibilityExperiencesIndex, rowIndex);
        LinkView.nativeClear(accessibilityExperiencesNativeLinkViewPtr);
        RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$accessibilityExperiences();
        if (accessibilityExperiencesList != null) {
            for (in.cyvozo.android.offline.RealmString accessibilityExperiencesItem : accessibilityExperiencesList) {
                Long cacheItemIndexaccessibilityExperiences = cache.get(accessibilityExperiencesItem);
                if (cacheItemIndexaccessibilityExperiences == null) {
                    cacheItemIndexaccessibilityExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, accessibilityExperiencesItem, cache);
                }
                LinkView.nativeAdd(accessibilityExperiencesNativeLinkViewPtr, cacheItemIndexaccessibilityExperiences);
            }
        }

        // A null string is written with nativeSetNull, so nativeSetString only ever receives
        // non-null values.
        String realmGet$className = ((AssistedOrderRealmProxyInterface)object).realmGet$className();
        if (realmGet$className != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex, false);
        }
        // Primitive fields are written unconditionally. An int that was never set on the source,
        // for example, is written as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$count(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.advanceIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$advance(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.maxAmountIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$maxAmount(), false);
        String realmGet$blockCode = ((AssistedOrderRealmProxyInterface)object).realmGet$blockCode();
        if (realmGet$blockCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blockCodeIndex, rowIndex, realmGet$blockCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blockCodeIndex, rowIndex, false);
        }
        String realmGet$serializedMovieResponse = ((AssistedOrderRealmProxyInterface)object).realmGet$serializedMovieResponse();
        if (realmGet$serializedMovieResponse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedMovieResponseIndex, rowIndex, realmGet$serializedMovieResponse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedMovieResponseIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, column info and primary-key column are looked up
     * once, then each object from the iterator goes through the same per-object steps. An object
     * already in the cache is skipped entirely, so a duplicate in the iterator is written once. A
     * managed object from the same path is only recorded in the cache with its own row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(in.cyvozo.android.model.AssistedOrder.class);
        long tableNativePtr = table.getNativePtr();
        AssistedOrderColumnInfo columnInfo = (AssistedOrderColumnInfo) realm.getSchema().getColumnInfo(in.cyvozo.android.model.AssistedOrder.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            // Each element is later cast to AssistedOrderRealmProxyInterface, so the iterator must
            // yield AssistedOrder objects.
            object = (RealmModel) objects.next();
            // The skip depends only on whether the key is present, whatever index is stored for
            // it.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue skips every write for a same-path object, so its row is left
                    // exactly as it is.
                    continue;
                }
                String value = ((AssistedOrderRealmProxyInterface) object).realmGet$orderId();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Same key lookup and row creation as the single-object form.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, value);
                }
                // As in the single-object form, the index is cached before the lists are written,
                // so nested references find it.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.serialIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$serial(), false);
                String realmGet$status = ((AssistedOrderRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }

                // Links are cleared and rebuilt for each object. The recursive calls receive this
                // same cache.
                long citiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.citiesIndex, rowIndex);
                LinkView.nativeClear(citiesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesList = ((AssistedOrderRealmProxyInterface) object).realmGet$cities();
                if (citiesList != null) {
                    for (in.cyvozo.android.offline.AssistedOrderCity citiesItem : citiesList) {
                        Long cacheItemIndexcities = cache.get(citiesItem);
                        if (cacheItemIndexcities == null) {
                            cacheItemIndexcities = io.realm.AssistedOrderCityRealmProxy.insertOrUpdate(realm, citiesItem, cache);
                        }
                        LinkView.nativeAdd(citiesNativeLinkViewPtr, cacheItemIndexcities);
                    }
                }

                long theatresNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.theatresIndex, rowIndex);
                LinkView.nativeClear(theatresNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresList = ((AssistedOrderRealmProxyInterface) object).realmGet$theatres();
                if (theatresList != null) {
                    for (in.cyvozo.android.offline.AssistedOrderTheatre theatresItem : theatresList) {
                        Long cacheItemIndextheatres = cache.get(theatresItem);
                        if (cacheItemIndextheatres == null) {
                            cacheItemIndextheatres = io.realm.AssistedOrderTheatreRealmProxy.insertOrUpdate(realm, theatresItem, cache);
                        }
                        LinkView.nativeAdd(theatresNativeLinkViewPtr, cacheItemIndextheatres);
                    }
                }

                // The six RealmString lists below repeat the clear, look up in the cache, recurse
                // and link sequence, each on its own column.
                long daysNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.daysIndex, rowIndex);
                LinkView.nativeClear(daysNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> daysList = ((AssistedOrderRealmProxyInterface) object).realmGet$days();
                if (daysList != null) {
                    for (in.cyvozo.android.offline.RealmString daysItem : daysList) {
                        Long cacheItemIndexdays = cache.get(daysItem);
                        if (cacheItemIndexdays == null) {
                            cacheItemIndexdays = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, daysItem, cache);
                        }
                        LinkView.nativeAdd(daysNativeLinkViewPtr, cacheItemIndexdays);
                    }
                }

                long firstsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.firstsIndex, rowIndex);
                LinkView.nativeClear(firstsNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> firstsList = ((AssistedOrderRealmProxyInterface) object).realmGet$firsts();
                if (firstsList != null) {
                    for (in.cyvozo.android.offline.RealmString firstsItem : firstsList) {
                        Long cacheItemIndexfirsts = cache.get(firstsItem);
                        if (cacheItemIndexfirsts == null) {
                            cacheItemIndexfirsts = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, firstsItem, cache);
                        }
                        LinkView.nativeAdd(firstsNativeLinkViewPtr, cacheItemIndexfirsts);
                    }
                }

                long datesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.datesIndex, rowIndex);
                LinkView.nativeClear(datesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> datesList = ((AssistedOrderRealmProxyInterface) object).realmGet$dates();
                if (datesList != null) {
                    for (in.cyvozo.android.offline.RealmString datesItem : datesList) {
                        Long cacheItemIndexdates = cache.get(datesItem);
                        if (cacheItemIndexdates == null) {
                            cacheItemIndexdates = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, datesItem, cache);
                        }
                        LinkView.nativeAdd(datesNativeLinkViewPtr, cacheItemIndexdates);
                    }
                }

                long timesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.timesIndex, rowIndex);
                LinkView.nativeClear(timesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> timesList = ((AssistedOrderRealmProxyInterface) object).realmGet$times();
                if (timesList != null) {
                    for (in.cyvozo.android.offline.RealmString timesItem : timesList) {
                        Long cacheItemIndextimes = cache.get(timesItem);
                        if (cacheItemIndextimes == null) {
                            cacheItemIndextimes = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, timesItem, cache);
                        }
                        LinkView.nativeAdd(timesNativeLinkViewPtr, cacheItemIndextimes);
                    }
                }

                long visualExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.visualExperiencesIndex, rowIndex);
                LinkView.nativeClear(visualExperiencesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$visualExperiences();
                if (visualExperiencesList != null) {
                    for (in.cyvozo.android.offline.RealmString visualExperiencesItem : visualExperiencesList) {
                        Long cacheItemIndexvisualExperiences = cache.get(visualExperiencesItem);
                        if (cacheItemIndexvisualExperiences == null) {
                            cacheItemIndexvisualExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, visualExperiencesItem, cache);
                        }
                        LinkView.nativeAdd(visualExperiencesNativeLinkViewPtr, cacheItemIndexvisualExperiences);
                    }
                }

                long audioExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.audioExperiencesIndex, rowIndex);
                LinkView.nativeClear(audioExperiencesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$audioExperiences();
                if (audioExperiencesList != null) {
                    for (in.cyvozo.android.offline.RealmString audioExperiencesItem : audioExperiencesList) {
                        Long cacheItemIndexaudioExperiences = cache.get(audioExperiencesItem);
                        if (cacheItemIndexaudioExperiences == null) {
                            cacheItemIndexaudioExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, audioExperiencesItem, cache);
                        }
                        LinkView.nativeAdd(audioExperiencesNativeLinkViewPtr, cacheItemIndexaudioExperiences);
                    }
                }

                long accessibilityExperiencesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.accessibilityExperiencesIndex, rowIndex);
                LinkView.nativeClear(accessibilityExperiencesNativeLinkViewPtr);
                RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesList = ((AssistedOrderRealmProxyInterface) object).realmGet$accessibilityExperiences();
                if (accessibilityExperiencesList != null) {
                    for (in.cyvozo.android.offline.RealmString accessibilityExperiencesItem : accessibilityExperiencesList) {
                        Long cacheItemIndexaccessibilityExperiences = cache.get(accessibilityExperiencesItem);
                        if (cacheItemIndexaccessibilityExperiences == null) {
                            cacheItemIndexaccessibilityExperiences = io.realm.RealmStringRealmProxy.insertOrUpdate(realm, accessibilityExperiencesItem, cache);
                        }
                        LinkView.nativeAdd(accessibilityExperiencesNativeLinkViewPtr, cacheItemIndexaccessibilityExperiences);
                    }
                }

                // String columns take the same null branch as in the single-object form.
                String realmGet$className = ((AssistedOrderRealmProxyInterface)object).realmGet$className();
                if (realmGet$className != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classNameIndex, rowIndex, realmGet$className, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classNameIndex, rowIndex, false);
                }
                // The primitives are written unconditionally, as in the single-object form.
                Table.nativeSetLong(tableNativePtr, columnInfo.countIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$count(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.advanceIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$advance(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.maxAmountIndex, rowIndex, ((AssistedOrderRealmProxyInterface)object).realmGet$maxAmount(), false);
                String realmGet$blockCode = ((AssistedOrderRealmProxyInterface)object).realmGet$blockCode();
                if (realmGet$blockCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blockCodeIndex, rowIndex, realmGet$blockCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.blockCodeIndex, rowIndex, false);
                }
                String realmGet$serializedMovieResponse = ((AssistedOrderRealmProxyInterface)object).realmGet$serializedMovieResponse();
                if (realmGet$serializedMovieResponse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serializedMovieResponseIndex, rowIndex, realmGet$serializedMovieResponse, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serializedMovieResponseIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Turns a managed object into a plain AssistedOrder, following list links until maxDepth. It
     * returns null for null input or past maxDepth. The cache records, for each source object, the
     * standalone copy and the smallest depth at which it was filled. A cached copy is reused as it
     * is unless this visit is shallower, in which case the same instance is refilled so deeper
     * links get expanded.
     */
    public static in.cyvozo.android.model.AssistedOrder createDetachedCopy(in.cyvozo.android.model.AssistedOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        in.cyvozo.android.model.AssistedOrder standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new in.cyvozo.android.model.AssistedOrder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse the cached object as is unless it was cached at a greater depth than `currentDepth`
            if (currentDepth >= cachedObject.minDepth){
                // Example: an order first reached at depth 2 with maxDepth 2 was given null lists.
                // Reached again at depth 0, 0 < 2, so the same instance is refilled with lists
                // expanded one level further, and its minDepth becomes 0.
                return (in.cyvozo.android.model.AssistedOrder) cachedObject.object;
            }
            standaloneObject = (in.cyvozo.android.model.AssistedOrder) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires the model class itself to implement AssistedOrderRealmProxyInterface.
        AssistedOrderRealmProxyInterface standaloneObjectProxy = (AssistedOrderRealmProxyInterface) standaloneObject;
        AssistedOrderRealmProxyInterface realmSource = (AssistedOrderRealmProxyInterface) realmObject;
        // The key can be set here because standaloneObject is a new plain model instance, not this
        // proxy, whose setter throws once construction is finished.
        standaloneObjectProxy.realmSet$orderId(realmSource.realmGet$orderId());
        standaloneObjectProxy.realmSet$serial(realmSource.realmGet$serial());
        standaloneObjectProxy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of cities
        if (currentDepth == maxDepth) {
            // At the depth limit each list is set to null rather than to an empty list, so links
            // cut off by maxDepth appear as null.
            standaloneObjectProxy.realmSet$cities(null);
        } else {
            RealmList<in.cyvozo.android.offline.AssistedOrderCity> managedcitiesList = realmSource.realmGet$cities();
            RealmList<in.cyvozo.android.offline.AssistedOrderCity> standalonecitiesList = new RealmList<in.cyvozo.android.offline.AssistedOrderCity>();
            // The new list is attached to the copy before it is filled, and the copy was already
            // cached above. Work done during child conversion can therefore reach this same
            // instance.
            standaloneObjectProxy.realmSet$cities(standalonecitiesList);
            // Children are converted one level deeper. With currentDepth 0 and maxDepth 1, the
            // cities are converted at depth 1, which equals maxDepth.
            int nextDepth = currentDepth + 1;
            // The size is read once from the managed list before the loop.
            int size = managedcitiesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.AssistedOrderCity item = io.realm.AssistedOrderCityRealmProxy.createDetachedCopy(managedcitiesList.get(i), nextDepth, maxDepth, cache);
                standalonecitiesList.add(item);
            }
        }

        // Deep copy of theatres
        if (currentDepth == maxDepth) {
            // Theatres follow the same depth rule: null at the limit, otherwise a new list filled
            // with detached copies one level deeper.
            standaloneObjectProxy.realmSet$theatres(null);
        } else {
            RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> managedtheatresList = realmSource.realmGet$theatres();
            RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> standalonetheatresList = new RealmList<in.cyvozo.android.offline.AssistedOrderTheatre>();
            standaloneObjectProxy.realmSet$theatres(standalonetheatresList);
            int nextDepth = currentDepth + 1;
            int size = managedtheatresList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.AssistedOrderTheatre item = io.realm.AssistedOrderTheatreRealmProxy.createDetachedCopy(managedtheatresList.get(i), nextDepth, maxDepth, cache);
                standalonetheatresList.add(item);
            }
        }

        // Deep copy of days
        if (currentDepth == maxDepth) {
            // Each RealmString list applies the same depth rule and recurses into the RealmString
            // proxy's createDetachedCopy with the shared cache.
            standaloneObjectProxy.realmSet$days(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> manageddaysList = realmSource.realmGet$days();
            RealmList<in.cyvozo.android.offline.RealmString> standalonedaysList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$days(standalonedaysList);
            int nextDepth = currentDepth + 1;
            int size = manageddaysList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(manageddaysList.get(i), nextDepth, maxDepth, cache);
                standalonedaysList.add(item);
            }
        }

        // Deep copy of firsts
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$firsts(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> managedfirstsList = realmSource.realmGet$firsts();
            RealmList<in.cyvozo.android.offline.RealmString> standalonefirstsList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$firsts(standalonefirstsList);
            int nextDepth = currentDepth + 1;
            int size = managedfirstsList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedfirstsList.get(i), nextDepth, maxDepth, cache);
                standalonefirstsList.add(item);
            }
        }

        // Deep copy of dates
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$dates(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> manageddatesList = realmSource.realmGet$dates();
            RealmList<in.cyvozo.android.offline.RealmString> standalonedatesList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$dates(standalonedatesList);
            int nextDepth = currentDepth + 1;
            int size = manageddatesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(manageddatesList.get(i), nextDepth, maxDepth, cache);
                standalonedatesList.add(item);
            }
        }

        // Deep copy of times
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$times(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> managedtimesList = realmSource.realmGet$times();
            RealmList<in.cyvozo.android.offline.RealmString> standalonetimesList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$times(standalonetimesList);
            int nextDepth = currentDepth + 1;
            int size = managedtimesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedtimesList.get(i), nextDepth, maxDepth, cache);
                standalonetimesList.add(item);
            }
        }

        // Deep copy of visualExperiences
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$visualExperiences(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> managedvisualExperiencesList = realmSource.realmGet$visualExperiences();
            RealmList<in.cyvozo.android.offline.RealmString> standalonevisualExperiencesList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$visualExperiences(standalonevisualExperiencesList);
            int nextDepth = currentDepth + 1;
            int size = managedvisualExperiencesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedvisualExperiencesList.get(i), nextDepth, maxDepth, cache);
                standalonevisualExperiencesList.add(item);
            }
        }

        // Deep copy of audioExperiences
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$audioExperiences(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> managedaudioExperiencesList = realmSource.realmGet$audioExperiences();
            RealmList<in.cyvozo.android.offline.RealmString> standaloneaudioExperiencesList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$audioExperiences(standaloneaudioExperiencesList);
            int nextDepth = currentDepth + 1;
            int size = managedaudioExperiencesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedaudioExperiencesList.get(i), nextDepth, maxDepth, cache);
                standaloneaudioExperiencesList.add(item);
            }
        }

        // Deep copy of accessibilityExperiences
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$accessibilityExperiences(null);
        } else {
            RealmList<in.cyvozo.android.offline.RealmString> managedaccessibilityExperiencesList = realmSource.realmGet$accessibilityExperiences();
            RealmList<in.cyvozo.android.offline.RealmString> standaloneaccessibilityExperiencesList = new RealmList<in.cyvozo.android.offline.RealmString>();
            standaloneObjectProxy.realmSet$accessibilityExperiences(standaloneaccessibilityExperiencesList);
            int nextDepth = currentDepth + 1;
            int size = managedaccessibilityExperiencesList.size();
            for (int i = 0; i < size; i++) {
                in.cyvozo.android.offline.RealmString item = io.realm.RealmStringRealmProxy.createDetachedCopy(managedaccessibilityExperiencesList.get(i), nextDepth, maxDepth, cache);
                standaloneaccessibilityExperiencesList.add(item);
            }
        }
        // The scalars are copied last. On a reused cached instance they are overwritten with the
        // same values from the source.
        standaloneObjectProxy.realmSet$className(realmSource.realmGet$className());
        standaloneObjectProxy.realmSet$count(realmSource.realmGet$count());
        standaloneObjectProxy.realmSet$advance(realmSource.realmGet$advance());
        standaloneObjectProxy.realmSet$maxAmount(realmSource.realmGet$maxAmount());
        standaloneObjectProxy.realmSet$blockCode(realmSource.realmGet$blockCode());
        standaloneObjectProxy.realmSet$serializedMovieResponse(realmSource.realmGet$serializedMovieResponse());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row from a source object. orderId is left alone because the
     * row was found by it. Each list is cleared and then refilled, with update forced to true in
     * the recursive calls.
     */
    static in.cyvozo.android.model.AssistedOrder update(Realm realm, in.cyvozo.android.model.AssistedOrder realmObject, in.cyvozo.android.model.AssistedOrder newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AssistedOrderRealmProxyInterface realmObjectTarget = (AssistedOrderRealmProxyInterface) realmObject;
        AssistedOrderRealmProxyInterface realmObjectSource = (AssistedOrderRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$serial(realmObjectSource.realmGet$serial());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesList = realmObjectSource.realmGet$cities();
        RealmList<in.cyvozo.android.offline.AssistedOrderCity> citiesRealmList = realmObjectTarget.realmGet$cities();
        // The target's list always exists and is cleared first. A null source list therefore
        // leaves it empty.
        citiesRealmList.clear();
        if (citiesList != null) {
            for (int i = 0; i < citiesList.size(); i++) {
                in.cyvozo.android.offline.AssistedOrderCity citiesItem = citiesList.get(i);
                in.cyvozo.android.offline.AssistedOrderCity cachecities = (in.cyvozo.android.offline.AssistedOrderCity) cache.get(citiesItem);
                if (cachecities != null) {
                    citiesRealmList.add(cachecities);
                } else {
                    // true replaces the caller's flag, because update only runs after updating was
                    // requested and a matching row was found.
                    citiesRealmList.add(io.realm.AssistedOrderCityRealmProxy.copyOrUpdate(realm, citiesList.get(i), true, cache));
                }
            }
        }
        // Theatres are cleared and relinked in the same way, recursing through the theatre proxy.
        RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresList = realmObjectSource.realmGet$theatres();
        RealmList<in.cyvozo.android.offline.AssistedOrderTheatre> theatresRealmList = realmObjectTarget.realmGet$theatres();
        theatresRealmList.clear();
        if (theatresList != null) {
            for (int i = 0; i < theatresList.size(); i++) {
                in.cyvozo.android.offline.AssistedOrderTheatre theatresItem = theatresList.get(i);
                in.cyvozo.android.offline.AssistedOrderTheatre cachetheatres = (in.cyvozo.android.offline.AssistedOrderTheatre) cache.get(theatresItem);
                if (cachetheatres != null) {
                    theatresRealmList.add(cachetheatres);
                } else {
                    theatresRealmList.add(io.realm.AssistedOrderTheatreRealmProxy.copyOrUpdate(realm, theatresList.get(i), true, cache));
                }
            }
        }
        // Each RealmString list is replaced in full with the same clear, look up in the cache,
        // recurse and add sequence.
        RealmList<in.cyvozo.android.offline.RealmString> daysList = realmObjectSource.realmGet$days();
        RealmList<in.cyvozo.android.offline.RealmString> daysRealmList = realmObjectTarget.realmGet$days();
        daysRealmList.clear();
        if (daysList != null) {
            for (int i = 0; i < daysList.size(); i++) {
                in.cyvozo.android.offline.RealmString daysItem = daysList.get(i);
                in.cyvozo.android.offline.RealmString cachedays = (in.cyvozo.android.offline.RealmString) cache.get(daysItem);
                if (cachedays != null) {
                    daysRealmList.add(cachedays);
                } else {
                    daysRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, daysList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> firstsList = realmObjectSource.realmGet$firsts();
        RealmList<in.cyvozo.android.offline.RealmString> firstsRealmList = realmObjectTarget.realmGet$firsts();
        firstsRealmList.clear();
        if (firstsList != null) {
            for (int i = 0; i < firstsList.size(); i++) {
                in.cyvozo.android.offline.RealmString firstsItem = firstsList.get(i);
                in.cyvozo.android.offline.RealmString cachefirsts = (in.cyvozo.android.offline.RealmString) cache.get(firstsItem);
                if (cachefirsts != null) {
                    firstsRealmList.add(cachefirsts);
                } else {
                    firstsRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, firstsList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> datesList = realmObjectSource.realmGet$dates();
        RealmList<in.cyvozo.android.offline.RealmString> datesRealmList = realmObjectTarget.realmGet$dates();
        datesRealmList.clear();
        if (datesList != null) {
            for (int i = 0; i < datesList.size(); i++) {
                in.cyvozo.android.offline.RealmString datesItem = datesList.get(i);
                in.cyvozo.android.offline.RealmString cachedates = (in.cyvozo.android.offline.RealmString) cache.get(datesItem);
                if (cachedates != null) {
                    datesRealmList.add(cachedates);
                } else {
                    datesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, datesList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> timesList = realmObjectSource.realmGet$times();
        RealmList<in.cyvozo.android.offline.RealmString> timesRealmList = realmObjectTarget.realmGet$times();
        timesRealmList.clear();
        if (timesList != null) {
            for (int i = 0; i < timesList.size(); i++) {
                in.cyvozo.android.offline.RealmString timesItem = timesList.get(i);
                in.cyvozo.android.offline.RealmString cachetimes = (in.cyvozo.android.offline.RealmString) cache.get(timesItem);
                if (cachetimes != null) {
                    timesRealmList.add(cachetimes);
                } else {
                    timesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, timesList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesList = realmObjectSource.realmGet$visualExperiences();
        RealmList<in.cyvozo.android.offline.RealmString> visualExperiencesRealmList = realmObjectTarget.realmGet$visualExperiences();
        visualExperiencesRealmList.clear();
        if (visualExperiencesList != null) {
            for (int i = 0; i < visualExperiencesList.size(); i++) {
                in.cyvozo.android.offline.RealmString visualExperiencesItem = visualExperiencesList.get(i);
                in.cyvozo.android.offline.RealmString cachevisualExperiences = (in.cyvozo.android.offline.RealmString) cache.get(visualExperiencesItem);
                if (cachevisualExperiences != null) {
                    visualExperiencesRealmList.add(cachevisualExperiences);
                } else {
                    visualExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, visualExperiencesList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesList = realmObjectSource.realmGet$audioExperiences();
        RealmList<in.cyvozo.android.offline.RealmString> audioExperiencesRealmList = realmObjectTarget.realmGet$audioExperiences();
        audioExperiencesRealmList.clear();
        if (audioExperiencesList != null) {
            for (int i = 0; i < audioExperiencesList.size(); i++) {
                in.cyvozo.android.offline.RealmString audioExperiencesItem = audioExperiencesList.get(i);
                in.cyvozo.android.offline.RealmString cacheaudioExperiences = (in.cyvozo.android.offline.RealmString) cache.get(audioExperiencesItem);
                if (cacheaudioExperiences != null) {
                    audioExperiencesRealmList.add(cacheaudioExperiences);
                } else {
                    audioExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, audioExperiencesList.get(i), true, cache));
                }
            }
        }
        RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesList = realmObjectSource.realmGet$accessibilityExperiences();
        RealmList<in.cyvozo.android.offline.RealmString> accessibilityExperiencesRealmList = realmObjectTarget.realmGet$accessibilityExperiences();
        accessibilityExperiencesRealmList.clear();
        if (accessibilityExperiencesList != null) {
            for (int i = 0; i < accessibilityExperiencesList.size(); i++) {
                in.cyvozo.android.offline.RealmString accessibilityExperiencesItem = accessibilityExperiencesList.get(i);
                in.cyvozo.android.offline.RealmString cacheaccessibilityExperiences = (in.cyvozo.android.offline.RealmString) cache.get(accessibilityExperiencesItem);
                if (cacheaccessibilityExperiences != null) {
                    accessibilityExperiencesRealmList.add(cacheaccessibilityExperiences);
                } else {
                    accessibilityExperiencesRealmList.add(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, accessibilityExperiencesList.get(i), true, cache));
                }
            }
        }
        // The scalars are set after the lists, through the row setters of the already constructed
        // proxy.
        realmObjectTarget.realmSet$className(realmObjectSource.realmGet$className());
        realmObjectTarget.realmSet$count(realmObjectSource.realmGet$count());
        realmObjectTarget.realmSet$advance(realmObjectSource.realmGet$advance());
        realmObjectTarget.realmSet$maxAmount(realmObjectSource.realmGet$maxAmount());
        realmObjectTarget.realmSet$blockCode(realmObjectSource.realmGet$blockCode());
        realmObjectTarget.realmSet$serializedMovieResponse(realmObjectSource.realmGet$serializedMovieResponse());
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading any cells when the object is no longer valid. Lists
     * are shown only by element count. For example, an order with two cities prints
     * {cities:RealmList<AssistedOrderCity>[2]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssistedOrder = proxy[");
        stringBuilder.append("{orderId:");
        // A null string prints as the text null. Each string getter is called twice here, once for
        // the test and once for the value.
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serial:");
        stringBuilder.append(realmGet$serial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cities:");
        stringBuilder.append("RealmList<AssistedOrderCity>[").append(realmGet$cities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theatres:");
        stringBuilder.append("RealmList<AssistedOrderTheatre>[").append(realmGet$theatres().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{days:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$days().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firsts:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$firsts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dates:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$dates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{times:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$times().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visualExperiences:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$visualExperiences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioExperiences:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$audioExperiences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessibilityExperiences:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$accessibilityExperiences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{className:");
        stringBuilder.append(realmGet$className() != null ? realmGet$className() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(realmGet$count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advance:");
        stringBuilder.append(realmGet$advance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAmount:");
        stringBuilder.append(realmGet$maxAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockCode:");
        stringBuilder.append(realmGet$blockCode() != null ? realmGet$blockCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serializedMovieResponse:");
        stringBuilder.append(realmGet$serializedMovieResponse() != null ? realmGet$serializedMovieResponse() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state. copyOrUpdate, insertOrUpdate and the list setters read other
     * proxies' realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (the file path, table name and row index), not the
     * field values, which is consistent with equals. Example: with path hash p, table hash t and
     * row 5, the result is 31*(31*(31*17 + p) + t) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its two halves. A small index such as
        // 5 is unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * file, even if they are different proxy objects. Any other class, including an unmanaged
     * AssistedOrder, never compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssistedOrderRealmProxy aAssistedOrder = (AssistedOrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAssistedOrder.proxyState.getRealm$realm().getPath();
        // The comparison is null-safe: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAssistedOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indices must match after the path and the table name have matched.
        if (proxyState.getRow$realm().getIndex() != aAssistedOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
