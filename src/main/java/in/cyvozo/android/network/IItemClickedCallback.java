/*
 * Item click callback, overloaded for a position with a view and price, or for a movie with a
 * position.
 */
package in.cyvozo.android.network;

import android.view.View;

import in.cyvozo.android.model.Movie;

public interface IItemClickedCallback {
  void onItemClicked(int position, View imageView, double price);
  void onItemClicked(Movie movie, int position);
}
