/*
 * Holds the view callbacks for session passenger data: a LayoutResponse when fetched, or the
 * response when not.
 */
package in.cyvozo.android.mvp_seat_layout;

import in.cyvozo.android.network.CyvozoService;

import retrofit2.Response;

public class SeatLayoutContract {

    public interface ISessionPaxView {
        void onSessionDataPaxFetched(CyvozoService.LayoutResponse layoutResponse);

        void onSessionDataPaxNotFetched(Response<CyvozoService.LayoutResponse> response);
    }
}
