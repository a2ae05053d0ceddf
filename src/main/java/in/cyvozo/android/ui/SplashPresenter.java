/*
 * Checks the running app version against the "app_version" value in Firebase Remote Config and
 * tells the view whether to show an update dialog. checkBuildVersion fetches the config with no
 * cache expiry and activates the fetched values. It splits both version strings into three numbers
 * and compares them from major to patch. It then reports through the callback whether startup may
 * continue: true means go on, and false means an update dialog is shown.
 */
package in.cyvozo.android.ui;

import in.cyvozo.android.R;
import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import in.cyvozo.android.SplashActivityContract;
import in.cyvozo.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "UnusedReturnValue"})
public class SplashPresenter implements SplashActivityContract.Presenter {
  private SplashActivityContract.View view;

  SplashPresenter(@NonNull SplashActivityContract.View splashView) {
    view = splashView;
  }

  @Override
  public void start() {
  }

  @Override
  public void checkBuildVersion(@NonNull SplashActivityContract.CheckLatestVersion callback) {
    // Get Remote Config instance.
    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .build();
    remoteConfig.setConfigSettingsAsync(configSettings);
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

    // Fetch with no cache expiration so that a fetch is triggered on every app open. After config
    // data is successfully fetched, it must be activated before newly fetched values are returned.
    remoteConfig.fetch(0L).onSuccessTask((fetched) -> remoteConfig.activate()).addOnCompleteListener((task) -> {
      if (!task.isSuccessful()) {
        LogUtils.LOGE("SplashPresenter", "Firebase fetch failed");
        callback.onCheckedLatestVersion(true);
        return;
      }

      String latestVersionStatus;
      String remoteAppVersion = remoteConfig.getString("app_version");
      if ("5.2.1".equals(remoteAppVersion)) {
        latestVersionStatus = "LATEST_APP";
      } else {
        // The current version is a hard-coded literal that is compared to the remote value part by
        // part.
        String[] currentVersionParts = "5.2.1".split("\\.");
        List<Integer> currentVersionNumbers = new ArrayList<>(currentVersionParts.length);

        String[] remoteVersionParts = remoteAppVersion.split("\\.");
        List<Integer> remoteVersionNumbers = new ArrayList<>(remoteVersionParts.length);
        // Both versions are padded to exactly three numbers, and missing or non-numeric parts
        // count as 0. For example, remote "5.3" becomes [5,3,0].
        for (int i = 0; i < 3; i++) {
          if (remoteVersionParts.length > i) {
            try {
              remoteVersionNumbers.add(Integer.parseInt(remoteVersionParts[i]));
            } catch (NumberFormatException e) {
              remoteVersionNumbers.add(0);
            }
          } else {
            remoteVersionNumbers.add(0);
          }

          if (currentVersionParts.length > i) {
            try {
              currentVersionNumbers.add(Integer.parseInt(currentVersionParts[i]));
            } catch (NumberFormatException e) {
              currentVersionNumbers.add(0);
            }
          } else {
            currentVersionNumbers.add(0);
          }
        }

        // A higher major or minor number forces an update. A higher patch number alone only
        // suggests one. For example, against 5.2.1, the remote "5.3" gives FORCE_UPDATE_APP,
        // "5.2.4" gives UPDATE_APP, and "4.9.9" gives LATEST_APP.
        if (remoteVersionNumbers.get(0) > currentVersionNumbers.get(0)) {
          latestVersionStatus = "FORCE_UPDATE_APP";
        } else if (remoteVersionNumbers.get(0).equals(currentVersionNumbers.get(0))) {
          if (remoteVersionNumbers.get(1) > currentVersionNumbers.get(1)) {
            latestVersionStatus = "FORCE_UPDATE_APP";
          } else if (remoteVersionNumbers.get(1).equals(currentVersionNumbers.get(1))) {
            if (remoteVersionNumbers.get(2) > currentVersionNumbers.get(2)) {
              latestVersionStatus = "UPDATE_APP";
            } else {
              latestVersionStatus = "LATEST_APP";
            }
          } else {
            latestVersionStatus = "LATEST_APP";
          }
        } else {
          latestVersionStatus = "LATEST_APP";
        }
      }

      // When the view is no longer active, the callback is skipped on this path, and the caller
      // gets no answer from the comparison.
      if (view.isActive()) {
        switch (latestVersionStatus) {
          case "FORCE_UPDATE_APP":
            view.showForceUpdateDialog();
            callback.onCheckedLatestVersion(false);
            break;
          case "UPDATE_APP":
            view.showUpdateDialog();
            callback.onCheckedLatestVersion(false);
            break;
          default:
            callback.onCheckedLatestVersion(true);
            break;
        }
      }
    });
  }

}
