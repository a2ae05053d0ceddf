package in.cyvozo.android;

import androidx.annotation.NonNull;

/**
 * This specifies the contract between the splash view and its presenter.
 */
public interface SplashActivityContract {
    interface View {
        void setPresenter(Presenter presenter);

        boolean isActive();

        void showForceUpdateDialog();

        void showUpdateDialog();
    }

    interface Presenter extends BasePresenter {
        void checkBuildVersion(@NonNull CheckLatestVersion callback);
    }

    interface CheckLatestVersion {
        void onCheckedLatestVersion(boolean shouldProceed);
    }
}
