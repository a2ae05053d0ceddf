/*
 * Singleton that fetches bookings, assisted orders and account statements through Retrofit. Each
 * request runs on the IO scheduler and delivers on the Android main thread. On success, items are
 * saved through StorageService and then published on RXBus. On failure, the cached copy is read
 * from the database and published as the same event type. Subscribers receive results through
 * those events; the lists the methods return are only leftovers from earlier callbacks.
 */
package in.cyvozo.android.offline;

import com.google.gson.Gson;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.AccountTransaction;
import in.cyvozo.android.model.AssistedOrder;
import in.cyvozo.android.model.GreetingsData;
import in.cyvozo.android.model.OrderHistory;
import in.cyvozo.android.model.OrderHistoryTicket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

public enum OrderRepository {
  INSTANCE;
  /**
   * Filled by the injection in the constructor; every request method calls create on it.
   */
  Retrofit retrofit;
  private List<OrderHistory> orderHistoryList;
  private List<AccountTransaction> accountTransactionList;
  private List<AssistedOrder> assistedOrderList;

  /**
   * Runs on first use of INSTANCE, so CyvozoApplication.context must already hold the application
   * object or the cast fails.
   */
  OrderRepository() {
    ((CyvozoApplication) CyvozoApplication.context).getJtOrderNetComponent().inject(this);
  }

  public static OrderRepository getInstance() {
    return INSTANCE;
  }

  /**
   * Starts the request and returns at once, before either callback has run.
   */
  public List<OrderHistory> getBookings(final String token, Integer limit, Integer skip) {
    retrofit.create(OrderHistoryNew.class)
        .fetchBookingHistory(token, limit, skip, Constants.config.getSalesChannel())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OrderHistoryNew.OrderHistoryResponse>() {
          @Override public void accept(OrderHistoryNew.OrderHistoryResponse orderHistoryResponse)
              throws Exception {
            for (OrderHistory orderHistory : orderHistoryResponse.getMOrderHistories()) {
              if (orderHistory.getTickets() != null) {
                OrderHistoryTicket ticket = orderHistory.getTickets();
                if (ticket.getSeats() != null) {
                  // Seats and movie are stored on the ticket as JSON text before saving, and only
                  // for tickets that have seats.
                  Gson gson = new Gson();
                  String seatString = gson.toJson(ticket.getSeats());
                  String movieString = gson.toJson(ticket.getMovie());
                  ticket.setSerializedMovie(movieString);
                  ticket.setSerializedSeatResponse(seatString);
                }
              }
              if (orderHistory.getGreetings() != null) {
                Gson gson=new Gson();
                for (GreetingsData greetingsData:orderHistory.getGreetings()){
                  // Only confirmed greetings get a serialized movie; the others are saved without
                  // one.
                  if (greetingsData.getConfirmed()){
                    String serializedMovie=gson.toJson(greetingsData.getMovie());
                    greetingsData.setSerializedMovie(serializedMovie);
                  }

                }
              }
              // Each history is saved as it is prepared, in response order.
              StorageService.INSTANCE.putDataIntoDB(orderHistory);
            }
            // Reversal happens after the save loop, so the database receives the order the server
            // sent while subscribers get it flipped: [A,B,C] is saved A,B,C and published C,B,A.
            if (orderHistoryResponse.getMOrderHistories() != null
                && !orderHistoryResponse.getMOrderHistories().isEmpty()) {
              Collections.reverse(orderHistoryResponse.getMOrderHistories());
            }
            RXBus.INSTANCE.sendEvent(
                new Events.BookingOrdersEvent(orderHistoryResponse.getMOrderHistories()));
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            // Request failed: fall back to the bookings cached in the database.
            orderHistoryList = StorageService.INSTANCE.getBookingHistoryFromDB();
            if (orderHistoryList != null && !orderHistoryList.isEmpty()) {
              // Reversed the same way as on success, so both paths publish the same orientation of
              // the cached list.
              Collections.reverse(orderHistoryList);
            }
            RXBus.INSTANCE.sendEvent(new Events.BookingOrdersEvent(orderHistoryList));
          }
        });
    // Holds whatever an earlier failure callback stored, or null if none has run; this request's
    // result reaches callers only through BookingOrdersEvent.
    return orderHistoryList;
  }

  public List<AssistedOrder> getAssistedBookings(final String token, int skip) {
    retrofit.create(OrderHistoryNew.class)
        .fetchAssistedOrders(token, skip, Constants.config.getSalesChannel())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OrderHistoryNew.AssistedOrderHistoryResponse>() {
          @Override public void accept(
              OrderHistoryNew.AssistedOrderHistoryResponse assistedOrderHistoryResponse)
              throws Exception {
            for (AssistedOrder assistedOrder : assistedOrderHistoryResponse.getMOrders()) {
              Gson gson = new Gson();
              String movieString = gson.toJson(assistedOrder.getMovies());
              assistedOrder.setSerializedMovieResponse(movieString);
              // The movie list is saved as JSON text before each order is stored.
              StorageService.INSTANCE.putDataIntoDB(assistedOrder);
            }
            // The full cached set is read back after saving, so the event carries every stored
            // assisted order, not just the page at this skip.
            assistedOrderList = StorageService.INSTANCE.getAssistedOrdersFromDB();
            RXBus.INSTANCE.sendEvent(new Events.AssistedOrdersEvent(assistedOrderList));
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            assistedOrderList = StorageService.INSTANCE.getAssistedOrdersFromDB();
            RXBus.INSTANCE.sendEvent(new Events.AssistedOrdersEvent(assistedOrderList));
          }
        });
    // As in getBookings, this is the value from a previous callback, not this request's result.
    return assistedOrderList;
  }

  public void fetchAccountStatement(String token, Integer currentPage, Integer limit) {
    retrofit.create(OrderHistoryNew.class)
        .getAccountStatement(token, currentPage, limit, Constants.config.getSalesChannel())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<OrderHistoryNew.AccountStatementResponse>() {
          @Override public void accept(
              OrderHistoryNew.AccountStatementResponse accountStatementResponse) throws Exception {
            for (AccountTransaction accountTransaction : accountStatementResponse.getMTransactions()) {
              StorageService.INSTANCE.putDataIntoDB(accountTransaction);
            }
            // Unlike assisted orders, success publishes only this page's transactions; only the
            // failure path publishes everything cached.
            accountTransactionList = accountStatementResponse.getMTransactions();
            RXBus.INSTANCE.sendEvent(new Events.AccountStatementEvent(accountTransactionList));
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            accountTransactionList = StorageService.INSTANCE.getAccountTrasactionFromDB();
            RXBus.INSTANCE.sendEvent(new Events.AccountStatementEvent(accountTransactionList));
          }
        });
  }
}
