/*
 * Realm object that wraps a single string, salesPlatform. It is read and written only through the
 * realmGet$/realmSet$ proxy accessors, which a managed proxy overrides to use the stored row.
 */
package in.cyvozo.android.model;

import io.realm.RealmObject;
import io.realm.SalesPlatformRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SalesPlatform extends RealmObject implements SalesPlatformRealmProxyInterface {
    String salesPlatform;

    public SalesPlatform() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$salesPlatform() {
        return salesPlatform;
    }

    @Override
    public void realmSet$salesPlatform(String salesPlatform) {
        this.salesPlatform = salesPlatform;
    }
}
