/*
 * Runs a seat-selection screen from a SessionApi's sessions, layouts and seat map. It builds a
 * flat list of SeatViewType cells for the view to draw and keeps the user's chosen seats in
 * selectedSeats. Selections go to jtMovieDataSource.blockSeats, whose reply sets blockCode and a
 * countdown (remainingTime) that a Handler ticks down each second; on time-out, stop() releases
 * the seats and refresh() rebuilds everything. Availability is fetched once on start and then
 * polled on a single-thread scheduled executor, which updates seat statuses and redraws the cells
 * that changed. start() must open a bookable session before the selection methods run, since it
 * creates selectedSeats, seatViewTypes and the handler.
 */
package in.cyvozo.android.ui.seats;

import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import in.cyvozo.android.Constants;
import in.cyvozo.android.DateUtilsKt;
import in.cyvozo.android.CyvozoDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.BlockSeatsApi;
import in.cyvozo.android.model.Food;
import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.model.SessionAvailabilityApi;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.model.User;
import in.cyvozo.android.network.PurchaseManagerApi;
import in.cyvozo.android.network.SessionsApi;
import in.cyvozo.android.util.DateUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class SeatLayoutPresenter implements SeatFragmentContract.Presenter {

	private JtMovieDataSource jtMovieDataSource;
	private SessionApi sessionApi;
	private SeatFragmentContract.View view;
	/**
	 * blockCode comes from the last "AVAILABLE" block reply and is attached to every later block
	 * request while it is non-empty; createOrder does nothing while it is empty, and the release
	 * path resets it to "".
	 */
	private String sessionId, blockCode;
	/**
	 * Null until start() opens a bookable session, and set back to null by refresh(); blockSeats,
	 * updateButton and the add/remove helpers dereference it without a check.
	 */
	private ArrayList<Seat> selectedSeats;
	/**
	 * Cells in display order; an index into this list is the position passed to
	 * view.updateSingleSeat and view.scrollToBestSeats.
	 */
	private ArrayList<SeatViewType> seatViewTypes;
	/**
	 * Set by the first availability reply and used by the next polling reply, which scrolls to it
	 * once and then stores -1.
	 */
	private int bestSeatPosition;
	private boolean isFreeSeating = false;
	private boolean isSingleClassOnly = false;
	private boolean isSlowMode = false;
	private boolean isLoginRequired = false;
	/**
	 * True while a block request is in flight; it is passed to view.updateTime together with
	 * whether any seat is selected.
	 */
	private boolean isBlocking = false;
	/**
	 * Seconds left on the current block, taken from the block reply and lowered by 1 on each tick,
	 * never below 0.
	 */
	private float remainingTime;
	/**
	 * Ids the server last reported as blocked for this user; polling never marks these "B".
	 */
	private ArrayList<String> blockedSeats = new ArrayList<>();
	private Handler handler;
	/**
	 * Set by proceedToPayment so that stop() keeps the block instead of releasing it with an empty
	 * seat list.
	 */
	private boolean isBlockConfirmed = false;
	private User user;
	/**
	 * A new executor is created on each checkAvailabilityPeriodically call, after the previous one
	 * is shut down.
	 */
	private ScheduledExecutorService scheduledExecutorGetAvailabilityService;

	/**
	 * Each tick shows the remaining time, lowers it by one second and reposts itself one second
	 * later. When it reaches zero with the view active, it reports the time-out, releases the
	 * block via stop() and rebuilds via refresh(). Example: with remainingTime 2.0 the first tick
	 * shows 2 s and leaves 1.0, and the second tick shows 1 s, leaves 0.0 and times out.
	 */
	private Runnable handlerCallback = new Runnable() {
		@Override
		public void run() {

			// The cast applies to remainingTime before the multiplication, so any fraction is
			// dropped: 4.7 becomes 4, then 4000 ms, then 4 seconds.
			int totalInMilliseconds = (int) remainingTime * 1000;
			int timeInSeconds = (int) Math.round((double) totalInMilliseconds / 1000.0);

			if (view.isActive())
				view.updateTime(isLoginRequired, isSlowMode, DateUtils.secondsToTime(timeInSeconds), !selectedSeats.isEmpty(), isBlocking);
			remainingTime = Math.max(remainingTime - 1f, 0f);
			// The next tick is posted before the zero check, so the removeCallbacks below cancels
			// that tick once the time has run out.
			handler.postDelayed(handlerCallback, 1000);
			if (remainingTime <= 0f) {
				if (view.isActive()) {
					view.timeOut();
					stop();
					refresh();
				}
				if (handler != null)
					handler.removeCallbacks(handlerCallback);
			}

		}
	};


	/**
	 * sessionApi, sessionId and view go through JtUtils.checkNotNull; user is stored as given and
	 * replaced later by userLoggedIn.
	 */
	SeatLayoutPresenter(String sessionId, @NonNull SessionApi sessionApi, User user, @NonNull JtMovieDataSource jtMovieDataSource, @NonNull SeatFragmentContract.View view) {
		this.sessionApi = JtUtils.checkNotNull(sessionApi);
		this.sessionId = JtUtils.checkNotNull(sessionId);
		this.view = JtUtils.checkNotNull(view);
		this.user = user;
		this.jtMovieDataSource = jtMovieDataSource;
	}

	@Override
	public void start() {
		// Full setup runs only when nothing has been built yet (seatViewTypes null, or empty while
		// selectedSeats is null); otherwise an opened session only resumes polling, for example
		// when the screen comes back.
		if (seatViewTypes == null || (seatViewTypes.isEmpty() && selectedSeats == null)) {
			if (view.isActive())
				view.showProgress();
			// Only an "opened" session that can be booked gets a layout; a status not listed here
			// shows progress and does nothing more.
			switch (sessionApi.getSessions().getStatus()) {
				case "opened":
					if (sessionApi.getSessions().isCan_book()) {
						// These flags must be set before computeSeatViewType, because getMaxRow
						// reads the isFreeSeating field rather than the parameter.
						isFreeSeating = sessionApi.getSessions().isFree_seating();
						isSingleClassOnly = sessionApi.getSessions().isSingle_class_only();
						isSlowMode = sessionApi.getSessions().isSlow();
						isLoginRequired = sessionApi.getSessions().isLogin();
						seatViewTypes = new ArrayList<>();
						selectedSeats = new ArrayList<>();
						seatViewTypes.clear();
						seatViewTypes.addAll(computeSeatViewType(sessionApi, isFreeSeating));

						if (view.isActive()) {
							if (KotlinListUtil.isDndSession(sessionApi.getSessions()) && KotlinListUtil.isSensSession(sessionApi.getSessions()))
								view.showDNDSENSDialog();
							else if (KotlinListUtil.isDndSession(sessionApi.getSessions()))
								view.showDNDDialog();
							else if (KotlinListUtil.isSensSession(sessionApi.getSessions()))
								view.showSensDialog();
							view.hideActivityProgress();
							// The layout is drawn but kept hidden; updateViews shows it when the
							// first availability reply arrives.
							view.drawSeatLayout(sessionApi.getLayouts(), sessionApi.getSeats(), seatViewTypes, getMaxRow(), isSlowMode);
							view.hideSeatLayout();
						}
						updateSeatAndPriceLabels();
						// The call with true sets the price labels and the best seat, shows the
						// layout and then starts polling.
						getAvailabilityForSessions(true);
						updateButton();
						// The handler is created here, so startTimer, which dereferences it, can
						// only work after this point.
						handler = new Handler();

						if (isLoginRequired)
							view.refreshToken();

						if (DateUtilsKt.canBookFB(sessionApi.getSessions())) {
							// The listener does nothing with either result.
							SessionsApi.INSTANCE.getFBItems(sessionId, new PurchaseManagerApi.FBItemListener() {
								@Override
								public void fetchedFBItems(Food[] result) {

								}

								@Override
								public void noFBItems() {

								}
							});
						}

					} else {
						view.showCancelled();
					}
					break;
				case "paused":
					view.hideSeatLayout();
					view.bookingsNotOpen();
					break;
				case "closed":
					view.hideSeatLayout();
					view.bookingClosed();
					break;
				case "cancelled":
					view.hideSeatLayout();
					view.showCancelled();
					break;
			}
		} else if (sessionApi.getSessions().getStatus().equals("opened")) {
			checkAvailabilityPeriodically();
		}
	}

	/**
	 * Stops the countdown and polling. Unless payment was confirmed, it empties the selection and
	 * sends a block request with no seats, which blockSeats handles as a release. It does nothing
	 * while selectedSeats is null.
	 */
	public void stop() {
		if (selectedSeats != null) {
			stopTimer();
			stopAvailabilityCheck();
			if (!isBlockConfirmed) {
				selectedSeats.clear();
				blockSeats(new JtMovieDataSource.LoadSeatsBlockCallBack() {
					@Override
					public void onBlockCallFinished(BlockSeatsApi blockSeatsApi) {

					}

					@Override
					public void onBlockCallFailed() {

					}
				});
			}
		}
	}

	@Override
	public void userLoggedIn(User user) {
		this.user = user;
		updateButton();
	}

	public void getAccessToken() {
		if (view.isActive())
			view.getAccessToken();
	}

	@Override
	public void refresh() {
		// Every seat in the map goes back to "U"; the next availability reply marks the listed
		// seats "A" again.
		for (String key : sessionApi.getSeats().keySet()) {
			sessionApi.getSeats().get(key).setStatus("U");
		}
		selectedSeats = null;
		// Clearing both lists makes start() take its full setup branch.
		seatViewTypes = null;

		start();
	}

	@Override
	public void blockSeatDialogAcknoledged() {
		// In slow mode the layout is rebuilt; otherwise the screen closes.
		if (isSlowMode)
			refresh();
		else
			view.close();
	}

	@Override
	public void abort() {
		stop();
		view.close();
	}

	public void checkAvailabilityPeriodically() {
		stopAvailabilityCheck();
		scheduledExecutorGetAvailabilityService = Executors.newSingleThreadScheduledExecutor();
		// Runs once at once and then every refresh interval in seconds; getAvailabilityForSessions
		// is called from the executor's thread.
		scheduledExecutorGetAvailabilityService.scheduleAtFixedRate(() -> getAvailabilityForSessions(false), 0, Constants.config.getRefreshInterval(), TimeUnit.SECONDS);
	}

	@Override
	public void stopAvailabilityCheck() {
		if (scheduledExecutorGetAvailabilityService != null) {
			// The executor is not reused; the next checkAvailabilityPeriodically call creates a
			// new one.
			scheduledExecutorGetAvailabilityService.shutdown();
			scheduledExecutorGetAvailabilityService.shutdownNow();
		}
	}

	/**
	 * isBlockConfirmed is set before stop() runs, so stop() only halts the timer and polling and
	 * keeps the held seats. In slow mode, selection changes never send block requests, so the
	 * seats are blocked here first; in fast mode they are already blocked and the order is created
	 * at once.
	 */
	public void proceedToPayment(boolean isLoggedIn) {
		if (isLoginRequired && !isLoggedIn) {
			view.takeToSignIn();
		} else {
			if (view.isActive())
				view.showActivityProgress();
			isBlockConfirmed = true;
			if (isSlowMode) {
				blockSeats(new JtMovieDataSource.LoadSeatsBlockCallBack() {
					@Override
					public void onBlockCallFinished(BlockSeatsApi blockSeatsApi) {
						createOrder();
						stop();
					}

					@Override
					public void onBlockCallFailed() {

					}
				});
			} else {
				createOrder();
				stop();
			}
		}
	}

	/**
	 * Sends the ids of every selected seat, plus blockCode when present. The reply takes one of
	 * three paths: the release path (no seats sent and an empty status) clears blockCode;
	 * "AVAILABLE" stores the code, time and blocked ids and restarts the timer; "INVALID", or a
	 * non-empty request answered with no code, reports failure. Any other status calls neither
	 * callback.
	 */
	public void blockSeats(@NonNull JtMovieDataSource.LoadSeatsBlockCallBack loadSeatsBlockCallBack) {

		// With nothing selected, the countdown is stopped before the release request goes out.
		if (selectedSeats.isEmpty())
			stopTimer();
		this.isBlocking = true;
		updateButton();
		BlockSeats blockSeats = new BlockSeats();
		ArrayList<String> seatsToBlock = new ArrayList<>();
		for (Seat seat : selectedSeats) {
			seatsToBlock.add(seat.getId());
		}
		blockSeats.setSeatIds(seatsToBlock);
		if (!TextUtils.isEmpty(blockCode)) {
			blockSeats.setBlockCode(blockCode);
		}
		jtMovieDataSource.blockSeats(sessionId, blockSeats, Constants.accessToken, new JtMovieDataSource.LoadSeatsBlockCallBack() {
			@Override
			public void onBlockCallFinished(BlockSeatsApi result) {

				isBlocking = false;
				// Release path: for example, stop() after deselecting everything sends an empty
				// list and gets an empty status back, so the caller's callback runs with blockCode
				// reset.
				if (seatsToBlock.isEmpty() && TextUtils.isEmpty(result.getBlockStatus())) {
					if (selectedSeats.isEmpty() && result.getSeatIds().isEmpty())
						stopTimer();
					updateButton();
					blockCode = "";
					loadSeatsBlockCallBack.onBlockCallFinished(result);
					return;
				}
				if (result.getBlockStatus().equals("AVAILABLE")) {
					blockCode = result.getBlockCode();
					remainingTime = result.getRemainingTime();
					blockedSeats.clear();
					blockedSeats.addAll(result.getSeatIds());

					// startTimer replaces any pending tick, so the countdown restarts from the new
					// remainingTime.
					startTimer();
					// Stops the timer again when both sides are empty, for example when the last
					// seat is deselected and the server still answers "AVAILABLE" with no ids.
					if (selectedSeats.isEmpty() && result.getSeatIds().isEmpty())
						stopTimer();
					// In free seating the server picks the seats, so selectedSeats is replaced
					// with the map seats for the returned ids.
					if (isFreeSeating) {
						selectedSeats.clear();
						seatsToBlock.clear();
						for (String blockedSeat : blockedSeats) {
							selectedSeats.add(sessionApi.getSeats().get(blockedSeat));
							seatsToBlock.add(blockedSeat);
						}
					}

					if (seatsToBlock.isEmpty() && result.getSeatIds().isEmpty())
						updateButton();
					loadSeatsBlockCallBack.onBlockCallFinished(result);
				} else if (result.getBlockStatus().equals("INVALID") || (!seatsToBlock.isEmpty() && TextUtils.isEmpty(result.getBlockCode()))) {
					loadSeatsBlockCallBack.onBlockCallFailed();
					if (view.isActive())
						view.seatBlockFailed();
					updateButton();
				}
			}

			@Override
			public void onBlockCallFailed() {
				isBlocking = false;
				if (view.isActive())
					view.seatBlockFailed();
				updateButton();
				loadSeatsBlockCallBack.onBlockCallFailed();
			}
		});
	}

	/**
	 * Builds the order from the ids of the current selectedSeats, blockCode and the user's id. A
	 * total above zero redirects to confirmation; a zero total or a failed call reports
	 * seatBlockFailed.
	 */
	public void createOrder() {

		if (TextUtils.isEmpty(blockCode))
			return;

		if (view.isActive()) {
			view.showActivityProgress();
			view.showProgress();
		}

		ArrayList<String> seatIds = new ArrayList<>();
		for (Seat seat : selectedSeats) {
			seatIds.add(seat.getId());
		}

		jtMovieDataSource.createOrder(seatIds, sessionId, blockCode, user.getUserId(), Constants.accessToken, new CyvozoDataSource.ICreateOrderCallback() {
			@Override
			public void onOrderCreated(Response<Order> response) {
				if (response.body().getBill().getTotal() > 0) {
					if (view.isActive())
						view.redirectToConfirmationPage(blockCode, sessionId);
				} else {
					if (view.isActive())
						view.seatBlockFailed();
				}
			}

			@Override
			public void onOrderCreationFailed(Response<Order> response) {
				if (response != null) {
					ErrorUtils.handleRetrofitError(response, "SeatLayoutPresenter", "createOrder()");
				}
				if (view.isActive())
					view.seatBlockFailed();
			}
		});
	}

	private void updateButton() {
		if (view.isActive())
			view.updateTime(isLoginRequired, isSlowMode, new Time(), !selectedSeats.isEmpty(), isBlocking);
	}

	@Override
	public void addOrRemoveToSelectedSeat(final Seat finalSeat, int position, boolean shouldUpdateSingleSeat, boolean shouldBlockSeat) {

		if (isFreeSeating) {
			if (freeSeatingAddRemove(finalSeat, position, shouldUpdateSingleSeat, shouldBlockSeat))
				return;
		} else {
			if (normalSeatAddRemove(finalSeat, position, shouldUpdateSingleSeat, shouldBlockSeat))
				return;
		}

		updateButton();
	}

	/**
	 * Free-seating cells stand for counts: a cell's freeSeatingId is how many seats of its class
	 * to hold. Tapping an "S" cell drops every selected seat of that class. Tapping an "A" cell
	 * resets the other "S" cells of that class and then adjusts the selection to exactly that many
	 * seats. Example: tapping cell 3 while one seat of the class is held adds 2 "A" seats from the
	 * map, in map order; tapping cell 2 while 5 are held removes the first 3 in list order.
	 */
	private boolean freeSeatingAddRemove(Seat finalSeat, int position, boolean shouldUpdateSingleSeat, boolean shouldBlockSeat) {
		ArrayMap<Integer, Seat> seats = new ArrayMap<>();
		if (finalSeat.getStatus().equals("S")) {

			String seatClassName = finalSeat.getClassName();
			finalSeat.setStatus("A");
			Iterator<Seat> iterator = selectedSeats.iterator();
			while (iterator.hasNext()) {
				Seat seat = iterator.next();
				if (seat.getClassName().equals(seatClassName)) {
					iterator.remove();
				}
			}
		} else if (finalSeat.getStatus().equals("A")) {

			// If the cell is in another class, it is marked "S" and handled again; the recursive
			// call takes the "S" branch, which sets it back to "A", and then refreshes the cell
			// and the labels.
			if (isSingleClassOnly && selectedSeats.size() > 0) {
				Seat seat = selectedSeats.get(0);
				if (!finalSeat.getClassName().equals(seat.getClassName())) {
					view.singleClassOnly();
					if (shouldUpdateSingleSeat)
						view.updateSingleSeat(position, finalSeat);
					finalSeat.setStatus("S");
					addOrRemoveToSelectedSeat(finalSeat, position, true, shouldBlockSeat);
					return true;
				}
			}
			// Only cells whose class matches a layout name are checked; each "S" cell of the
			// tapped class is reset, and its index is kept so it can be redrawn below.
			for (int i = 0; i < seatViewTypes.size(); i++) {
				SeatViewType recyclerObject = seatViewTypes.get(i);
				if (recyclerObject.getType() == 402) {
					for (Layout layout : sessionApi.getLayouts()) {
						if (layout.getName().equals(recyclerObject.getSeat().getClassName())) {
							if (finalSeat.getClassName().equals(layout.getName())) {
								if (recyclerObject.getSeat().getStatus().equals("S")) {
									recyclerObject.getSeat().setStatus("A");
									recyclerObject.getSeat().setBlocking(false);
									seats.put(i, recyclerObject.getSeat());
								}
							}
						}
					}
				}
			}

			finalSeat.setStatus("S");

			String seatClassName = finalSeat.getClassName();

			int seatsSelectedOfSameClass = 0;
			for (Seat seat : selectedSeats) {
				if (seat.getClassName().equals(seatClassName)) {
					seatsSelectedOfSameClass++;
				}
			}

			if (seatsSelectedOfSameClass < finalSeat.getFreeSeatingId()) {
				int leftSeats = finalSeat.getFreeSeatingId() - seatsSelectedOfSameClass;
				seatsSelectedOfSameClass = 0;
				for (Map.Entry<String, Seat> entry : sessionApi.getSeats().entrySet()) {
					String k = entry.getKey();
					Seat v = entry.getValue();
					if (v.getStatus().equals("A")) {
						if (v.getClassName().equals(seatClassName)) {
							if (!selectedSeats.contains(v)) {
								selectedSeats.add(v);
								seatsSelectedOfSameClass++;
								if (seatsSelectedOfSameClass >= leftSeats) {
									break;
								}
							}

						}
					}
				}
			} else {
				int seatsToDeselect = seatsSelectedOfSameClass - finalSeat.getFreeSeatingId();
				Iterator<Seat> iterator = selectedSeats.iterator();
				int seatsDeselected = 0;
				while (iterator.hasNext() && seatsDeselected < seatsToDeselect) {
					Seat seat = iterator.next();
					if (seat.getClassName().equals(finalSeat.getClassName())) {
						iterator.remove();
						seatsDeselected++;
					}
				}
			}
		}

		for (Map.Entry seat : seats.entrySet()) {
			Seat replace = (Seat) seat.getValue();
			int indexToReplace = (int) seat.getKey();
			if (view.isActive())
				view.updateSingleSeat(indexToReplace, replace);
		}

		// Going over the ticket limit undoes this tap: the recursive call sees the cell as "S" and
		// drops its class without blocking.
		if (sessionApi.getSessions().getMax_tickets() < selectedSeats.size()) {
			if (view.isActive())
				view.maxSeatExceeded(sessionApi.getSessions().getMax_tickets());
			finalSeat.setBlocking(false);
			addOrRemoveToSelectedSeat(finalSeat, position, true, false);
		} else {
			// Fast mode blocks at once: the cell shows as blocking until the reply, and a failed
			// block deselects it again without sending another request.
			if (!isSlowMode) {
				finalSeat.setBlocking(true);
				if (shouldBlockSeat)
					blockSeats(new JtMovieDataSource.LoadSeatsBlockCallBack() {
						@Override
						public void onBlockCallFinished(BlockSeatsApi api) {
							finalSeat.setBlocking(false);
							view.updateSingleSeat(position, finalSeat);
							updateSeatAndPriceLabels();
						}

						@Override
						public void onBlockCallFailed() {
							finalSeat.setBlocking(false);
							addOrRemoveToSelectedSeat(finalSeat, position, true, false);
						}
					});
				else {
					finalSeat.setBlocking(false);
					view.updateSingleSeat(position, finalSeat);
					updateSeatAndPriceLabels();
				}

			} else {
				if (shouldUpdateSingleSeat && view.isActive())
					view.updateSingleSeat(position, finalSeat);
				updateSeatAndPriceLabels();
			}

		}
		return false;
	}

	/**
	 * A seat is deselected only when it is "S" and in the list, and selected only when it is "A"
	 * and not in the list. Any other state (such as "U" or "B") skips the toggle but still runs
	 * the limit check and the redraw. A grouped seat adds or removes the map seats for each id in
	 * its group.
	 */
	private boolean normalSeatAddRemove(Seat finalSeat, int position, boolean shouldUpdateSingleSeat, boolean shouldBlockSeat) {
		if (finalSeat.getStatus().equals("S") && selectedSeats.contains(finalSeat)) {
			finalSeat.setStatus("A");
			if (!finalSeat.getGroup().isEmpty()) {
				for (String seat : finalSeat.getGroup()) {
					selectedSeats.remove(sessionApi.getSeats().get(seat));
				}
			} else {
				selectedSeats.remove(finalSeat);
			}
		} else if (finalSeat.getStatus().equals("A") && !selectedSeats.contains(finalSeat)) {

			finalSeat.setStatus("S");

			// Already at the limit: the seat is added so that the recursive call, seeing "S" and
			// list membership, removes it again. Example: with a limit of 6 and 6 held, a 7th tap
			// is undone.
			if (selectedSeats.size() == sessionApi.getSessions().getMax_tickets()) {
				if (!selectedSeats.contains(finalSeat))
					selectedSeats.add(finalSeat);

				if (view.isActive())
					view.maxSeatExceeded(sessionApi.getSessions().getMax_tickets());
				addOrRemoveToSelectedSeat(finalSeat, position, true, false);
				return true;
			}

			if (isSingleClassOnly && selectedSeats.size() > 0) {
				Seat seat = selectedSeats.get(0);
				if (!finalSeat.getClassName().equals(seat.getClassName())) {
					view.singleClassOnly();
					if (shouldUpdateSingleSeat)
						view.updateSingleSeat(position, finalSeat);
					// Added and then removed by the recursive call, the same way as at the limit;
					// shouldBlockSeat is passed on unchanged.
					finalSeat.setStatus("S");
					if (!selectedSeats.contains(finalSeat))
						selectedSeats.add(finalSeat);
					addOrRemoveToSelectedSeat(finalSeat, position, true, shouldBlockSeat);
					return true;
				}
			}

			if (!finalSeat.getGroup().isEmpty()) {
				for (String seat : finalSeat.getGroup()) {
					if (!selectedSeats.contains(sessionApi.getSeats().get(seat)))
						selectedSeats.add(sessionApi.getSeats().get(seat));
				}
			} else {
				if (!selectedSeats.contains(finalSeat))
					selectedSeats.add(finalSeat);
			}
		}
		// A group can pass the limit after being added, for example with a limit of 6, 5 held and
		// a 2-seat group giving 7; the recursive call then deselects the whole group.
		if (sessionApi.getSessions().getMax_tickets() < selectedSeats.size()) {
			if (view.isActive())
				view.maxSeatExceeded(sessionApi.getSessions().getMax_tickets());
			addOrRemoveToSelectedSeat(finalSeat, position, true, shouldBlockSeat);
			return true;
		} else {

			if (view.isActive()) {
				if (!isSlowMode) {
					finalSeat.setBlocking(true);
					if (shouldBlockSeat) {
						blockSeats(new JtMovieDataSource.LoadSeatsBlockCallBack() {
							@Override
							public void onBlockCallFinished(BlockSeatsApi api) {
								// Each returned id sets the status, so the last id in the reply
								// decides it; updateSeatAndPriceLabels then sets every seat still
								// in selectedSeats to "S".
								for (String id : api.getSeatIds()) {
									if (id.equals(finalSeat.getId())) {
										finalSeat.setStatus("S");
									} else {
										finalSeat.setStatus("A");
									}
								}
								finalSeat.setBlocking(false);
								view.updateSingleSeat(position, finalSeat);
								updateSeatAndPriceLabels();
							}

							@Override
							public void onBlockCallFailed() {
								finalSeat.setBlocking(false);
								addOrRemoveToSelectedSeat(finalSeat, position, true, false);
							}
						});
					} else {
						finalSeat.setBlocking(false);
						view.updateSingleSeat(position, finalSeat);
						updateSeatAndPriceLabels();
					}

				} else {
					if (shouldUpdateSingleSeat && view.isActive())
						view.updateSingleSeat(position, finalSeat);

					updateSeatAndPriceLabels();
				}
			}

		}
		return false;
	}

	public void networkSpeed(boolean value) {
		// A session flagged slow stays slow; otherwise the caller's value decides.
		isSlowMode = (sessionApi.getSessions().isSlow() || value);
	}

	private void updateSeatAndPriceLabels() {
		// Every selected seat is marked "S" again before the labels are built; an empty label
		// becomes the "Select Seats" placeholder.
		for (Seat seat : selectedSeats) {
			seat.setStatus("S");
		}
		String seatNoLabel = JtUtils.computeSeatLabel(isFreeSeating, selectedSeats);
		int priceLabel = JtUtils.computePrice(selectedSeats);

		if (TextUtils.isEmpty(seatNoLabel))
			seatNoLabel = "Select Seats";
		if (view.isActive())
			view.updateSeatLabel(seatNoLabel, priceLabel, sessionApi.getSessions().isHas_advance_token());
	}

	/**
	 * Width of the grid: the ticket limit for free seating, otherwise the longest row in any
	 * layout. Collections.max throws NoSuchElementException when there are no rows.
	 */
	private int getMaxRow() {
		if (isFreeSeating) {
			return sessionApi.getSessions().getMax_tickets();
		}
		ArrayList<Integer> rows = new ArrayList<>();
		for (Layout ele : sessionApi.getLayouts()) {
			int size = ele.getTable().size();
			for (List<String> ele1 : ele.getTable()) {
				rows.add(ele1.size());
			}
		}
		return Collections.max(rows);
	}

	// View types: 401 layout header, 402 single seat, 403 empty cell, 404/405/406 groups of 2/3/4 seats
	private ArrayList<SeatViewType> computeSeatViewType(@NonNull SessionApi sessionApi, boolean isFreeSeating) {
		// Each layout gets a 401 header followed by its rows. Fixed-seat rows are padded to
		// getMaxRow with empty cells, half (rounded down) on the left and the rest on the right;
		// for example, a 9-seat row in a 12-wide grid gets 1 cell on the left and 2 on the right.
		ArrayList<SeatViewType> data = new ArrayList<>();
		for (Layout layout : sessionApi.getLayouts()) {
			SeatViewType seatViewType = new SeatViewType();
			seatViewType.setLayout(layout);
			seatViewType.setType(401);
			data.add(seatViewType);
			// The count restarts for each layout, so freeSeatingId numbers cells within one class,
			// and each layout gets at most the ticket limit in cells.
			int seatCount = 0;
			for (List<String> seats : layout.getTable()) {
				if (!isFreeSeating && seats.size() != getMaxRow()) {
					int temp = getMaxRow() - seats.size();
					for (int i = 0; i < temp / 2; i++)
						data.add(nullSeat());
				}

				if (isFreeSeating) {
					for (int j = 0; j < seats.size(); j++) {
						String seat = seats.get(j);
						SeatViewType seatViewTypeTemp = new SeatViewType();
						if (seat != null) {
							Seat s = sessionApi.getSeats().get(seat);
							// Free-seating cells are new Seat objects copied from the map seat, so
							// later status changes to map seats do not reach them.
							Seat seatTemp = new Seat();
							seatTemp.setDisplayLabel(++seatCount + "");
							seatTemp.setFreeSeatingId(seatCount);
							seatTemp.setBestSeat(false);
							seatTemp.setPrice(s.getPrice());
							seatTemp.setClassName(s.getClassName());
							seatTemp.setLabel(s.getLabel());
							seatTemp.setStatus("U");
							seatViewTypeTemp.setType(402);
							seatViewTypeTemp.setSeat(seatTemp);
							data.add(seatViewTypeTemp);
							if (seatCount >= sessionApi.getSessions().getMax_tickets()) {
								break;
							}
						}
					}
					if (seatCount >= sessionApi.getSessions().getMax_tickets()) {
						break;
					}
				} else {
					for (int j = 0; j < seats.size(); j++) {
						String seat = seats.get(j);
						SeatViewType seatViewTypeTemp = new SeatViewType();
						if (seat != null) {
							Seat s = sessionApi.getSeats().get(seat);

							// Fixed seating uses the map seat itself, so status changes made
							// elsewhere show up in its cell.
							s.setDisplayLabel(s.getLabel());
							if (s.getGroup().isEmpty())
								seatViewTypeTemp.setType(402);
							else if (s.getGroup().size() == 2)
								seatViewTypeTemp.setType(404);
							else if (s.getGroup().size() == 3)
								seatViewTypeTemp.setType(405);
							else if (s.getGroup().size() == 4)
								seatViewTypeTemp.setType(406);

							// "right" and "middle" seats get no cell at all, since continue skips
							// the add below; the "left" seat's cell stands for the whole group and
							// shows its labels joined by three spaces, for example "A1   A2".
							switch (s.getOrientation()) {
								case "right":
								case "middle":
									continue;
								case "left":
									String label = "";
									for (String seatGroup : s.getGroup()) {
										if (TextUtils.isEmpty(label))
											label = sessionApi.getSeats().get(seatGroup).getLabel();
										else
											label += "   " + sessionApi.getSeats().get(seatGroup).getLabel();
									}
									s.setDisplayLabel(label);
									break;
							}
							// Every seat starts as "U" until availability marks it.
							s.setStatus("U");
							seatViewTypeTemp.setSeat(s);
						} else
							seatViewTypeTemp.setType(403);

						data.add(seatViewTypeTemp);
					}

					if (seats.size() != getMaxRow()) {
						int temp = getMaxRow() - seats.size();
						for (int i = 0; i < temp - temp / 2; i++)
							data.add(nullSeat());
					}
				}
			}
		}

		return data;
	}

	private SeatViewType nullSeat() {
		SeatViewType seatViewType = new SeatViewType();
		seatViewType.setType(403);
		return seatViewType;
	}

	/**
	 * A reply for another session id switches sessionId to the session's id and asks again.
	 * Free-seating cells become "A" when their count fits the class's available seats (unless
	 * already "S") and "U" otherwise; for example, with 3 available, cells 1 to 3 are "A". Fixed
	 * seats change to "A" or "B" as described below, and polling redraws only the indexes that
	 * changed.
	 */
	public void getAvailabilityForSessions(boolean isCallFromOnViewCreated) {
		jtMovieDataSource.getSessionAvailability(sessionId, new JtMovieDataSource.LoadSessionAvailabilityCallBack() {
			@Override
			public void onSessionAvailabilityFound(SessionAvailabilityApi result) {
				if (result.getSessionId().equals(sessionId)) {

					calculateAvailableSeatsInClass(result);

					if (isFreeSeating) {
						for (SeatViewType seatViewType : seatViewTypes) {
							if (seatViewType.getType() == 402) {
								for (Layout ele : sessionApi.getLayouts()) {
									if (seatViewType.getSeat().getClassName().equals(ele.getName())) {
										if (seatViewType.getSeat().getFreeSeatingId() <= ele.getNumberOfSeatsAvailable()) {
											if (!seatViewType.getSeat().getStatus().equals("S")) {
												seatViewType.getSeat().setStatus("A");
											}
										} else {
											seatViewType.getSeat().setStatus("U");
										}
									}
								}
							}
						}
						if (isCallFromOnViewCreated) {
							setPriceDisplays(sessionApi.getLayouts(), sessionApi.getSeats(), sessionApi.getSessions());
							updateViews();
						}
					} else {

						ArrayList<Integer> seatsTemp = new ArrayList<>();
						for (int i = 0; i < seatViewTypes.size(); i++) {
							SeatViewType seatViewType = seatViewTypes.get(i);
							if (seatViewType.getType() == 402 || seatViewType.getType() == 404 || seatViewType.getType() == 405 || seatViewType.getType() == 406) {
								for (String available : result.getAvailables()) {
									if (seatViewType.getSeat().getId().equals(available)) {
										// Seats already "A" or "S" are not counted as changed;
										// calculateAvailableSeatsInClass has already marked the
										// listed seats of named classes "A".
										if (!seatViewType.getSeat().getStatus().equalsIgnoreCase("A") && !seatViewType.getSeat().getStatus().equalsIgnoreCase("S")) {
											seatViewType.getSeat().setStatus("A");
											seatsTemp.add(i);
										}
									}
								}
								for (String blockedSeat : result.getBlocks()) {
									if (seatViewType.getSeat().getId().equals(blockedSeat)) {
										// A server block is not shown on seats this user is
										// blocking, holds or has selected.
										if (!seatViewType.getSeat().getStatus().equalsIgnoreCase("B") && !seatViewType.getSeat().isBlocking() && !blockedSeats.contains(seatViewType.getSeat().getId()) && !selectedSeats.contains(seatViewType.getSeat())) {
											seatsTemp.add(i);
											seatViewType.getSeat().setStatus("B");
										}
									}
								}
							}
						}

						if (view.isActive()) {
							if (isCallFromOnViewCreated) {
								setPriceDisplays(sessionApi.getLayouts(), sessionApi.getSeats(), sessionApi.getSessions());
								// The best seat is only computed here; the scroll happens on the
								// next reply, which polling delivers at once because its first run
								// has no delay.
								bestSeatPosition = calculateBestSeat();
							} else {
								if (bestSeatPosition != -1) {
									view.scrollToBestSeats(bestSeatPosition);
									bestSeatPosition = -1;
								}
								for (int i : seatsTemp)
									view.updateSingleSeat(i, seatViewTypes.get(i).getSeat());
							}
						}
					}

					if (isCallFromOnViewCreated) {
						updateViews();
						// Polling starts only after the first reply, so a first call that fails
						// leaves the layout hidden and polling off.
						checkAvailabilityPeriodically();
					}


				} else {
					sessionId = sessionApi.getSessions().getId();
					getAvailabilityForSessions(isCallFromOnViewCreated);
				}
			}

			@Override
			public void onSessionAvailabilityNotFound() {
				// Failures are only logged; nothing retries except the next scheduled poll.
				LogUtils.LOGE("SeatLayoutPresenter", "Failed to get Availability call for sessionId : " + sessionId);
			}
		});
	}

	private void updateViews() {
		if (view.isActive()) {
			view.showSeatLayout();
			if (sessionApi.getSessions().isHas_advance_token())
				view.showAdvanceToken(sessionApi.getSessions().isHas_advance_token(), sessionApi.getSessions().getAdvance_token_pickup_time());

			view.showSeatExplanation(!isFreeSeating);
			// The children ticket is shown only for fixed seating with a certification other than
			// "A".
			view.showChildrenTicket(!isFreeSeating && !"A".equalsIgnoreCase(sessionApi.getMovie().getCertification()));
			view.show3DText(sessionApi.getSessions().getExperiences().contains("3D"));
			view.showFreeSeating(isFreeSeating);
			if (!TextUtils.isEmpty(sessionApi.getMovie().getCertification()))
				view.showMovieRatedA(sessionApi.getMovie().getCertification().equalsIgnoreCase("A"));
			view.updateSeats();
		}
	}

	/**
	 * Counts the available seats of each layout's class, stores the count on the layout and marks
	 * those map seats "A". Ids missing from the map, and layouts with an empty name, are skipped,
	 * which leaves those counts at 0.
	 */
	private void calculateAvailableSeatsInClass(SessionAvailabilityApi result) {
		for (Layout layout : sessionApi.getLayouts()) {
			int availableSeats = 0;
			layout.setNumberOfSeatsAvailable(0);
			for (String availableSeatID : result.getAvailables()) {
				Seat seat = sessionApi.getSeats().get(availableSeatID);
				if (seat != null) {
					if (!TextUtils.isEmpty(layout.getName())) {
						if (layout.getName().equals(seat.getClassName())) {
							availableSeats++;
							layout.setNumberOfSeatsAvailable(availableSeats);
							seat.setStatus("A");
						}
					}
				}
			}
		}
	}

	/**
	 * Scores each seat cell that has seat cells on both sides: the number of "A" neighbours (0 to
	 * 2), plus a layout offset, plus the seat's own score. The offset starts at half the layout
	 * count and drops 0.5 at each header; with 3 layouts, the first gets 1.0, the second 0.5 and
	 * the third 0.0. The first highest score wins, and 0 means no seat qualified.
	 */
	private int calculateBestSeat() {
		int bestSeatPosition = 0;

		Seat bestSeat = null;
		// Layout offset, lowered by 0.5 at each layout header
		double temp = sessionApi.getLayouts().size() * 0.5d;

		for (int i = 0; i < seatViewTypes.size(); i++) {

			SeatViewType seatViewType = seatViewTypes.get(i);
			if (seatViewType.getType() == 401) {
				temp -= 0.5d;
			} else if (seatViewType.getType() == 402 || seatViewType.getType() == 404 || seatViewType.getType() == 405 || seatViewType.getType() == 406) {
				// The first and last cells are skipped so that i - 1 and i + 1 stay in range.
				if (i == 0 || i + 1 == seatViewTypes.size()) {

				} else {
					SeatViewType recyclerObjectLeft = seatViewTypes.get(i - 1);
					SeatViewType recyclerObjectRight = seatViewTypes.get(i + 1);
					if ((recyclerObjectLeft.getType() == 402 || recyclerObjectLeft.getType() == 404 || recyclerObjectLeft.getType() == 405 || recyclerObjectLeft.getType() == 406) && (recyclerObjectRight.getType() == 402 || recyclerObjectRight.getType() == 404 || recyclerObjectRight.getType() == 405 || recyclerObjectRight.getType() == 406)) {
						double value = 0d;
						if (recyclerObjectLeft.getSeat().getStatus().equals("A")) {
							value += 1d;
						}
						if (recyclerObjectRight.getSeat().getStatus().equals("A")) {
							value += 1d;
						}
						seatViewType.getSeat().setSuperSeatScore(value + temp + seatViewType.getSeat().getScore());
						if (bestSeatPosition == 0) {
							bestSeat = seatViewType.getSeat();
							bestSeatPosition = i;
						} else {
							if (bestSeat.getSuperSeatScore() < seatViewType.getSeat().getSuperSeatScore()) {
								bestSeat = seatViewType.getSeat();
								bestSeatPosition = i;
							}
						}
					}
				}
			}
		}
		return bestSeatPosition;
	}

	private void startTimer() {
		// Any pending tick is removed first, so only one countdown chain runs at a time.
		handler.removeCallbacks(handlerCallback);
		handler.postDelayed(handlerCallback, 1000);
	}

	private void stopTimer() {
		// handler is null until start() opens a bookable session.
		if (handler != null)
			handler.removeCallbacks(handlerCallback);
	}

	/**
	 * Sets each layout's display name: the lower-cased name with words capitalized, followed by "
	 * - " and its distinct prices in map order, rounded to whole numbers by "%.0f", each with the
	 * same sign prefix and separated by ", ". With an advance token, or with no available seats,
	 * only the name is used. The available counts must already be set by
	 * calculateAvailableSeatsInClass.
	 */
	private void setPriceDisplays(List<Layout> layouts, ArrayMap<String, Seat> seats, Sessions sessions) {
		for (Layout layout : layouts) {
			ArrayList<Float> prices = new ArrayList<>();
			for (Map.Entry<String, Seat> entry : seats.entrySet()) {
				String key = entry.getKey();
				Seat seat = entry.getValue();
				if (seat.getClassName().equals(layout.getName())) {
					if (!prices.contains(seat.getPrice()))
						prices.add(seat.getPrice());
				}
			}
			String m = JtUtilKt.capitalizeWords(layout.getName().toLowerCase());
			if (sessions.isHas_advance_token() || layout.getNumberOfSeatsAvailable() <= 0)
				layout.setDisplayName(m);
			else {
				String temp = "";
				for (float price : prices) {
					if (TextUtils.isEmpty(temp)) {
						temp = "\u20B9" + " " + String.format("%.0f", price);
					} else {
						temp += ", " + "\u20B9" + " " + String.format("%.0f", price);
					}
				}
				layout.setDisplayName(m + " - " + temp);
			}
		}
	}
}
