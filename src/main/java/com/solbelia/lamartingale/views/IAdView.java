/*
 * Callback contract for a screen that receives the ad list and an updated unread-notification
 * count.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.ResponseAds;
import com.solbelia.lamartingale.models.UnreadCountModel;

public interface IAdView extends IView {
    void onSuccess(ResponseAds response);

    void onUnreadcountUpdateSuccess(UnreadCountModel response);
}
