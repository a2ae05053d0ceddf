/*
 * Empty interface in the network package; it declares no endpoints.
 */
package in.cyvozo.android.network;

public interface LocationService {
}
