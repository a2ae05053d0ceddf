/*
 * Realm object that wraps a single string, salesChannel. It is read and written only through the
 * realmGet$/realmSet$ proxy accessors, which a managed proxy overrides to use the stored row.
 */
package in.cyvozo.android.model;

import io.realm.RealmObject;
import io.realm.SalesChannelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SalesChannel extends RealmObject implements SalesChannelRealmProxyInterface {
    String salesChannel;

    public SalesChannel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$salesChannel() {
        return salesChannel;
    }

    @Override
    public void realmSet$salesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }
}
