// Stand-in for AdMob's banner view: an empty View that the layout can hold. It fetches and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
    public AdView( Activity activity, AdSize adSize, String adUnitId )
    {
        // Size and unit id are ignored, unlike AdMob's view.
        super( activity );
    }

    /** No ad service here: the request is dropped. */
    public void loadAd( AdRequest request )
    {
    }
}
