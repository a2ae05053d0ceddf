/*
 * Plain event holders that OrderRepository posts on RXBus to hand results to subscribers. Each
 * list is kept exactly as passed, so it can be null when a cached read finds nothing.
 */
package in.cyvozo.android.offline;

import in.cyvozo.android.model.AccountTransaction;
import in.cyvozo.android.model.AssistedOrder;
import in.cyvozo.android.model.OrderHistory;

import java.util.List;

public class Events {

  /**
   * On both the success and failure paths, the list arrives already reversed from the order the
   * server or cache gave.
   */
  public static class BookingOrdersEvent {
    private List<OrderHistory> orderHistoryTickets;

    public List<OrderHistory> getOrderHistoryTickets() {
      return orderHistoryTickets;
    }

    public BookingOrdersEvent(List<OrderHistory> orderHistoryTickets) {
      this.orderHistoryTickets = orderHistoryTickets;
    }
  }

  /**
   * On both paths this holds every assisted order read back from the database, not only the page
   * just requested.
   */
  public static class AssistedOrdersEvent {
    private List<AssistedOrder> assistedOrders;

    public List<AssistedOrder> getAssistedOrders() {
      return assistedOrders;
    }

    public AssistedOrdersEvent(List<AssistedOrder> assistedOrders) {
      this.assistedOrders = assistedOrders;
    }
  }

  public static class AccountStatementEvent {
    private List<AccountTransaction> accountStatementResponses;

    public List<AccountTransaction> getAccountStatementResponses() {
      return accountStatementResponses;
    }

    public AccountStatementEvent(List<AccountTransaction> accountStatementResponses) {
      this.accountStatementResponses = accountStatementResponses;
    }
  }

  /**
   * Carries no data; receiving it is the whole signal.
   */
  public static class UnlinkEvent {

  }

  public static class LoginEvent {
    /**
     * Set once by the constructor and not exposed through a getter.
     */
    private boolean shouldDoLogin;

    public LoginEvent(boolean shouldDoLogin) {
      this.shouldDoLogin = shouldDoLogin;
    }
  }

}
