/*
 * Callback contract that receives the list of notifications.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.ResponseNotificationList;

public interface INotificationListView extends IView {
    void onNotifiactionSuccess(ResponseNotificationList response);
}
