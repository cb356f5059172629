/*
 * Abstract ad unit that holds a placement id and an extra map for subclasses, which supply
 * showing, hiding and a readiness check.
 */
package com.zalsarel.ads;

import java.util.HashMap;

public abstract class BaseAd {
    protected String placementId;
    protected HashMap extra;

    public BaseAd(String placementId, HashMap extra) {
        this.placementId = placementId;
        this.extra = extra;
    }

    protected abstract void showAd();
    protected abstract boolean isReady();
    protected abstract void hideAd();
}
