/*
 * Callback contract that receives the PDF list for a volume.
 */
package com.solbelia.lamartingale.views;

import com.solbelia.lamartingale.models.ModelVolumeDefault;

public interface IVolumeView extends IView {
    void onVolumeSuccess(ModelVolumeDefault response);
}
