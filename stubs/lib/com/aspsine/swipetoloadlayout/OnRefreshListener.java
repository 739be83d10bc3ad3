// Stand-in for the SwipeToLoadLayout library (not served here): only the members this app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
