/*
 * Realm object that wraps a single string, paymentMethods. It is read and written only through the
 * realmGet$/realmSet$ proxy accessors, which a managed proxy overrides to use the stored row.
 */
package in.cyvozo.android.model;

import io.realm.PaymentMethodRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PaymentMethod extends RealmObject implements PaymentMethodRealmProxyInterface {
    String paymentMethods;

    public PaymentMethod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$paymentMethods() {
        return paymentMethods;
    }

    @Override
    public void realmSet$paymentMethods(String paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
