/*
 * Reads, writes and deletes the app's offline copies of bookings, assisted orders, account
 * transactions and saved cards in the default Realm. Writers upsert inside executeTransaction and
 * close their instance. Readers return detached copies, so callers can use the results outside
 * Realm. The clear functions delete whole tables, and clearAllOnLogout also resets the access
 * token.
 */
package `in`.cyvozo.android.offline

import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.model.AccountTransaction
import `in`.cyvozo.android.model.AssistedOrder
import `in`.cyvozo.android.model.Card
import `in`.cyvozo.android.model.OrderHistory

import io.realm.Realm
import io.realm.RealmObject

import kotlin.io.use

object StorageService {

    inline fun <T : RealmObject> putListIntoDB(item : List<T>) {
        Realm.getDefaultInstance().use {
            it.executeTransaction {
                // For models with a primary key, insertOrUpdate replaces existing rows that share
                // that key, so repeated syncs update rows rather than duplicate them.
                it.insertOrUpdate(item)
            }
        }
    }

    inline fun <T : RealmObject> putDataIntoDB(item : T) {
        Realm.getDefaultInstance().use {
            it.executeTransaction {
                it.insertOrUpdate(item)
            }
        }
    }

    fun getBookingHistoryFromDB(): MutableList<OrderHistory> {
        return Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            // copyFromRealm returns unmanaged objects, so the list stays readable after the Realm
            // closes and on other threads, but edits to it are not saved.
            val datas = realm.copyFromRealm(realm!!.where(OrderHistory::class.java).findAll())
            realm.commitTransaction()
            datas
        }
    }

    fun getAssistedOrdersFromDB(): MutableList<AssistedOrder> {
        return Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            val datas = realm.copyFromRealm(realm!!.where(AssistedOrder::class.java).findAll())
            realm.commitTransaction()
            datas
        }
    }

    fun getAccountTrasactionFromDB(): MutableList<AccountTransaction> {
        return Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            val datas = realm.copyFromRealm(realm!!.where(AccountTransaction::class.java).findAll())
            realm.commitTransaction()
            datas
        }
    }

    fun getSavedCardsFromDB(): MutableList<Card> {
        return Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            val datas = realm.copyFromRealm(realm!!.where(Card::class.java).findAll())
            realm.commitTransaction()
            datas
        }
    }

    fun clearAllOnLogout() {
        // The token is cleared first, so it is reset even if the deletes below throw.
        Constants.accessToken = ""

        Realm.getDefaultInstance().use { realm ->
            // All four tables are deleted in one transaction, so their removal is committed together.
            realm.executeTransaction {
                realm.where(OrderHistory::class.java).findAll().deleteAllFromRealm()
                realm.where(AssistedOrder::class.java).findAll().deleteAllFromRealm()
                realm.where(Card::class.java).findAll().deleteAllFromRealm()
                realm.where(AccountTransaction::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

    fun clearOnlyBookings() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(OrderHistory::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

    fun clearOnlyAccountStatement() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(AccountTransaction::class.java).findAll().deleteAllFromRealm()
            }
        }
    }

    fun closeRealm() {
        Realm.getDefaultInstance().close()
    }
}
