/*
 * Image view that only holds state set by its owner: a title with a getter, plus a volume, a
 * parent item code and a blocked flag that have setters only. It adds no drawing or click
 * behaviour of its own.
 */
package com.solbelia.lamartingale.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MenuButtonEyeView extends AppCompatImageView {

    /**
     * Starts at volume 1 and blocked, the same defaults as MenuButtonView.
     */
    private int volume = 1;
    private String title, parentItemCode;
    private boolean blocked = true;
    public MenuButtonEyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setVolume(int volume) {
        this.volume = volume;
    }
    public void setParentItemCode(String code) {
        this.parentItemCode = code;
    }
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
