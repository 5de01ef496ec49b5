/*
 * Image button for a menu entry: a tap either opens PdfActivity with the entry's title or shows a
 * locked message. The owning code sets the title, volume and blocked flag before any click. The
 * click handler reads those values together with the application's unlock state for that volume,
 * and it grants access when the entry is not blocked or its volume is unlocked.
 */
package com.solbelia.lamartingale.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.snackbar.Snackbar;
import com.solbelia.lamartingale.AppController;
import com.solbelia.lamartingale.R;
import com.solbelia.lamartingale.activities.PdfActivity;
import com.solbelia.lamartingale.models.MenuItem;

public class MenuButtonView extends AppCompatImageButton {

    /**
     * A value of 1 selects the first volume's unlock check and Snackbar anchor; any other value
     * selects the second.
     */
    private int volume = 1;
    private String title;
    private MenuItem item;
    /**
     * Starts blocked, so the entry opens only after setBlocked(false) or once its volume is
     * unlocked.
     */
    private boolean blocked = true;
    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context ctx = view.getContext();
                // Walk up the wrapped contexts until the hosting activity is found
                while (ctx instanceof ContextWrapper) {
                    if (ctx instanceof Activity) {
                        Activity activity = (Activity) ctx;
                        // Assumes the application object is an AppController; any other
                        // application class fails this cast.
                        AppController app = (AppController) activity.getApplication();
                        // For example, with volume 2 and blocked true, the PDF opens only if
                        // twoUnlocked() returns true.
                        boolean volumeUnlocked = (MenuButtonView.this.volume == 1 ? app.oneUnlocked() : app.twoUnlocked());
                        if (!MenuButtonView.this.blocked || volumeUnlocked) {
                            Intent intent = new Intent(ctx, PdfActivity.class);
                            // PdfActivity receives the title under the "name" key.
                            intent.putExtra("name", title);
                            ctx.startActivity(intent);
                            // Ends the walk after the activity is started. The locked branch has
                            // no break, so the loop goes on unwrapping base contexts.
                            break;
                        } else {
                            // The Snackbar anchor depends on the volume: listcard for volume 1,
                            // listcardred otherwise.
                            if(MenuButtonView.this.volume == 1)
                            {
                                Snackbar.make(activity.findViewById(R.id.listcard), R.string.locked, Snackbar.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Snackbar.make(activity.findViewById(R.id.listcardred), R.string.locked, Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Unwraps one layer per pass. If no Activity is found, the loop ends without
                    // doing anything.
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                }
            }
        });
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setItem(MenuItem item) { this.item = item; }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
