// Stand-in for Banner (com.youth.banner.listener.OnBannerListener): written for this project from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to Banner.update. */
    void OnBannerClick(int position);
}
