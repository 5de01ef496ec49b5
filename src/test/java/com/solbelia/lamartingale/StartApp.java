/*
 * Follows the app from the splash screen, opening each intent a screen starts as the next screen
 * until a screen starts none, and prints every screen reached. The three-second advance lets the
 * splash screen move on, and settle runs after each opening, before that screen is printed.
 */
package com.solbelia.lamartingale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbelia.lamartingale.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * README's start command: the launcher activity against the stub server, printing each screen it
 * reaches (activity and visible texts). Not a test: surefire runs it only when named.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        System.out.println("Stub server: " + server.getBaseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        settle();
        advance(3000);
        for (Intent intent = next(screen); intent != null; intent = next(screen)) {
            screen = open(intent);
            settle();
            print(screen);
        }
    }

    static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so hidden branches are skipped
        // whole; empty texts are left out too.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
