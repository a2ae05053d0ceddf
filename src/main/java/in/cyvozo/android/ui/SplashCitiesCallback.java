/*
 * Picks a city from a list of path segments, switches the app to it, then returns the remaining
 * paths to the activity. onCitiesLoaded collects the URL and ID of each loaded city, finds the
 * first path that matches either one, and calls CityUtils.changeCity. It calls activity.findUrls
 * from the change callback, so findUrls runs only after the city switch finishes.
 */
package in.cyvozo.android.ui;

import android.text.TextUtils;

import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.model.CityState;

import java.util.ArrayList;

class SplashCitiesCallback implements JtCitiesDataSource.LoadCitiesCallback {
  final SplashActivity activity;
  final ArrayList paths;

  SplashCitiesCallback(SplashActivity activity, ArrayList paths) {
    this.activity = activity;
    this.paths = paths;
  }

  @Override
  public void onCitiesLoaded(ArrayList<CityState> cities) {
    ArrayList<String> cityUrls = new ArrayList<>();
    ArrayList<String> cityIds = new ArrayList<>();
    for (CityState cityState : cities) {
      cityUrls.add(cityState.getCityUrl());
      cityIds.add(cityState.getCityId());
    }

    String cityUrl = "";
    String matchedPath = "";
    // The first matching path wins. An ID is turned into its URL through the parallel lists: if
    // the IDs are ["7"] and the URLs are ["x"], the path "7" gives index 0 and so "x".
    for (String path : (ArrayList<String>) paths) {
      if (cityUrls.contains(path) || cityIds.contains(path)) {
        int index = cityIds.indexOf(path);
        if (index != -1) {
          cityUrl = cityUrls.get(index);
        } else {
          cityUrl = path;
        }
        matchedPath = path;
        break;
      }
    }

    if (!TextUtils.isEmpty(cityUrl)) {
      final String selectedPath = matchedPath;
      CityUtils.changeCity(activity, cityUrl, result -> {
        // Removes the matched path from paths before the remaining paths are passed on.
        this.paths.remove(selectedPath);
        activity.findUrls(this.paths);
      });
    } else {
      // No match, or an empty city list, sends paths on unchanged.
      activity.findUrls(this.paths);
    }
  }

  @Override
  public void onCitiesNotAvailable() {
    activity.findUrls(this.paths);
  }
}
