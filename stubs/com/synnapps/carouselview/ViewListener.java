// Stand-in for CarouselView (com.synnapps.carouselview): written from the app's calls.
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {

    View setViewForPosition(int position);
}
