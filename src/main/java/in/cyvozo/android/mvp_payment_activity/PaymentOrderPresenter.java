/*
 * Runs payment-flow requests through one remote data source and routes each result to the view
 * that asked for it. Each of the three constructors serves a different caller: order fetch and
 * status views, authorisation and eligibility views, or an unlink view. Views that are not passed
 * stay null. Order and status results are delivered only while their view is non-null, and
 * cancelCalls clears both of those views.
 */
package in.cyvozo.android.mvp_payment_activity;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.model.AuthorisePaymentTokenResponse;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.TransactionEligiblityResponse;

import retrofit2.Response;

public class PaymentOrderPresenter {

    private PaymentOrderContract.CreateOrderView createOrderView;
    private PaymentOrderContract.GetOrderStatusView getOrderStatusView;
    /**
     * Set only by the first constructor; each request method uses the Context it is given instead.
     */
    private  Context context;
    /**
     * Final, so every constructor must create it.
     */
    private final CyvozoDataRemote cyvozoDataRemote;
    private PaymentOrderContract.AuthorisePaymentView authorisePaymentView;
    private PaymentOrderContract.CheckAmountEligiblityView checkAmountEligiblityView;
    private PaymentOrderContract.UnlinkView unlinkView;

    public PaymentOrderPresenter(Context context, PaymentOrderContract.CreateOrderView createOrderView, PaymentOrderContract.GetOrderStatusView getOrderStatusView) {
        cyvozoDataRemote = new CyvozoDataRemote();
        this.createOrderView = createOrderView;
        this.getOrderStatusView = getOrderStatusView;
        this.context = context;
    }

    public PaymentOrderPresenter(PaymentOrderContract.AuthorisePaymentView authorisePaymentView,
                                 PaymentOrderContract.CheckAmountEligiblityView checkAmountEligiblityView){
        this.authorisePaymentView = authorisePaymentView;
        this.checkAmountEligiblityView = checkAmountEligiblityView;
        cyvozoDataRemote = new CyvozoDataRemote();
    }

    public PaymentOrderPresenter(PaymentOrderContract.UnlinkView unlinkView){
        this.unlinkView = unlinkView;
        cyvozoDataRemote = new CyvozoDataRemote();
    }


    /**
     * Fetches the order for orderId, which is passed after the callback, and reports through the
     * create-order view. Success passes only response.body(), and failure passes the whole
     * Response so the view can read its status or error body.
     */
    public void getOrder(Context ct,String orderId){

        cyvozoDataRemote.getOrder(ct, new CyvozoDataSource.ICreateOrderCallback() {
            @Override
            public void onOrderCreated(Response<Order> response) {
                if (isViewAttached()){
                    createOrderView.onOrderCreated(response.body());
                }
            }

            @Override
            public void onOrderCreationFailed(Response<Order> response) {
              if (isViewAttached()){
                  createOrderView.onOrderCreationFailed(response);
              }

            }
        },orderId);
    }

    /**
     * Becomes false after cancelCalls, which turns late order callbacks into no-ops.
     */
    private boolean isViewAttached(){
        return createOrderView != null;
    }

    private boolean isGetOrderViewAttached(){
        return getOrderStatusView != null;
    }

    /**
     * handling_fee goes to the status request together with orderId, and the context parameter
     * shadows the field. The status view gets BlockSeats on success or the raw Response on
     * failure.
     */
    public void getOrderStatus(Context context, String orderId, String handling_fee) {


        cyvozoDataRemote.getOrderStatus(context, new CyvozoDataSource.GetOrderStatusDataCallback() {
            @Override
            public void onDataFetched(BlockSeats body) {

                if (isGetOrderViewAttached()){
                    getOrderStatusView.onOrderResponse(body);
                }
            }

            @Override
            public void onOrderStatusDataNotAvailable(Response<BlockSeats> body) {

                if (isGetOrderViewAttached()){
                    getOrderStatusView.onOrderFailure(body);
                }
            }
        },orderId,handling_fee);
    }

    /**
     * The views are cleared before the data source is asked to cancel its order and authorisation
     * requests, so any callback that arrives during or after cancelling finds no view. The
     * authorisation, eligibility and unlink views are left as they are.
     */
    public void cancelCalls() {
        this.createOrderView = null;
        this.getOrderStatusView = null;
        cyvozoDataRemote.cancelOrderRequest();
        cyvozoDataRemote.cancelAuthorisationCall();
    }

    /**
     * These getters read the field when the callback runs, not when the request starts.
     */
    private PaymentOrderContract.AuthorisePaymentView getAuthorisePaymentView(){
        return authorisePaymentView;
    }

    private PaymentOrderContract.CheckAmountEligiblityView getCheckAmountEligiblityView(){
        return checkAmountEligiblityView;
    }

    private PaymentOrderContract.UnlinkView getUnlinkView(){
        return  unlinkView;
    }

    /**
     * Sends requestBody and auth for a payment-token authorisation and passes the parsed response,
     * or a bare failure signal, to the authorisation view. The presenter must have been built with
     * an AuthorisePaymentView, since the result is delivered without a null check.
     */
    public void authorisePayment(Context ct, String requestBody, String auth){
        cyvozoDataRemote.checkAuthorisationEligiblity(ct, requestBody,auth, new CyvozoDataSource.AuthorisePaymentTokenCallback() {
            @Override
            public void onDataFetched(AuthorisePaymentTokenResponse authorisePaymentTokenResponse) {
                getAuthorisePaymentView().onDataFetched(authorisePaymentTokenResponse);
            }

            @Override
            public void onDataNotFetched() {

                getAuthorisePaymentView().onDataNotFetched();
            }
        });
    }

    /**
     * The result goes to the eligibility view set by the second constructor, and transactionToken
     * is passed as its own argument after the body.
     */
    public void checkTransactionEligiblity(Context ct, String body, String authToken, String transactionToken){

        // The data source takes the auth token before the body.
        cyvozoDataRemote.checkTransactionEligiblity(ct, authToken,body,transactionToken, new CyvozoDataSource.TransactionEligiblityCallback() {
            @Override
            public void onDataFetched(TransactionEligiblityResponse transactionEligiblityResponse) {
                getCheckAmountEligiblityView().onDataFetched(transactionEligiblityResponse);
            }

            @Override
            public void onDataNotFetched() {
                getCheckAmountEligiblityView().onDataNotFetched();
            }
        });

    }

    /**
     * Unlinks the account identified by phone and email using authToken. The response is forwarded
     * untyped, and the presenter must have been built with an UnlinkView.
     */
    public void unlinkAccount(Context ct, String phone, String email, String authToken){
        cyvozoDataRemote.unlinkAccount(ct, phone,email,authToken, new CyvozoDataSource.UnlinkAccountCallback() {
            @Override
            public void onUserUnlinked(Object unlinkResponse) {
                getUnlinkView().onDataFetched(unlinkResponse);
            }

            @Override
            public void onUnlinkFailed() {
                getUnlinkView().onDataNotFetched();
            }
        });
    }
}
