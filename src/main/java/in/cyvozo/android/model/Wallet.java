package in.cyvozo.android.model;

/**
 * Answer of the wallet balance call (GET wallet/balance/{access_token}). The app hands it on to
 * the wallet views and reads none of its fields yet.
 */
public class Wallet {
}
