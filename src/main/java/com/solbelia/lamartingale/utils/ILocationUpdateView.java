/*
 * Extends IView with one callback that receives a DefaultResponse on success.
 */
package com.solbelia.lamartingale.utils;

import com.solbelia.lamartingale.models.DefaultResponse;
import com.solbelia.lamartingale.views.IView;

public interface ILocationUpdateView extends IView
{
    public void onLocUpdateSuccess(DefaultResponse data);
}
