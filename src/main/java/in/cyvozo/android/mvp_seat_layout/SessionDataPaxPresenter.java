/*
 * Presenter that fetches a session's layout data through CyvozoDataRemote and passes the result to
 * an ISessionPaxView. fetchSessionDataPax hands the remote an anonymous callback. That callback
 * forwards onDataFetched and onDataNotAvailable to the view only while the view reference is
 * non-null. cancelCalls asks the same remote to cancel its request.
 */
package in.cyvozo.android.mvp_seat_layout;

import android.content.Context;

import in.cyvozo.android.CyvozoDataRemote;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.network.CyvozoService;

import retrofit2.Response;

public class SessionDataPaxPresenter {

    private SeatLayoutContract.ISessionPaxView iSessionPaxView;

    private Context context;

    private CyvozoDataRemote cyvozoDataRemote;

    public SessionDataPaxPresenter(SeatLayoutContract.ISessionPaxView sessionPaxView, Context context) {
        this.iSessionPaxView = sessionPaxView;
        this.context = context;
        // One remote per presenter, so the fetch and the later cancel reach the same instance.
        cyvozoDataRemote = new CyvozoDataRemote();
    }

    public void fetchSessionDataPax(String sessionId) {
        cyvozoDataRemote.getSessionDataPax(context, new CyvozoDataSource.GetSessionDataPaxCallBack() {
            @Override
            public void onDataFetched(CyvozoService.LayoutResponse layoutResponse) {
                if (isViewAttached()) {
                    iSessionPaxView.onSessionDataPaxFetched(layoutResponse);
                }
            }

            @Override
            public void onDataNotAvailable(Response<CyvozoService.LayoutResponse> response) {
                if (isViewAttached()) {
                    iSessionPaxView.onSessionDataPaxNotFetched(response);
                }
            }
        }, sessionId);
    }

    /**
     * Delegates to cancelOrderRequest on the CyvozoDataRemote that fetchSessionDataPax used.
     */
    public void cancelCalls(){
        cyvozoDataRemote.cancelOrderRequest();

    }

    private boolean isViewAttached() {
        return iSessionPaxView != null;
    }

}
