package com.solbelia.lamartingale.utils;

import android.content.Context;

import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.SessionManager;
import com.solbelia.lamartingale.models.ModelVol;
import com.solbelia.lamartingale.models.ModelVolumeDefault;

import java.util.List;

/**
 * Reads the volume lists back from the saved realpdfList answer.
 */
public class MenuLoader {

    /**
     * Nothing reads AppController's menu lists (getMenuBySize), so they stay as AppController
     * created them: 19 empty lists.
     */
    public static void loadAllMenu(AppController app) {
    }

    public static List<ModelVol> getVolume1(Context context) {
        ModelVolumeDefault saved = SessionManager.getVolume1Info(context);
        if (saved == null || saved.getModelVol() == null) {
            return null;
        }
        return saved.getModelVol().getModelVol1();
    }

    public static List<ModelVol> getVolume2(Context context) {
        ModelVolumeDefault saved = SessionManager.getVolume1Info(context);
        if (saved == null || saved.getModelVol() == null) {
            return null;
        }
        return saved.getModelVol().getModelVol2();
    }
}
