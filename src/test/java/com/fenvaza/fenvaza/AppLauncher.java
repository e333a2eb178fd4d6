/*
 * Starts SplashActivity under Robolectric and follows at most five screens that it launches in
 * turn. For the last screen and for each dialog still showing, it prints every visible text and
 * writes a PNG of the window into target/. show lays out any window that never got a layout pass,
 * paints it on white and saves it, and printTexts walks the view tree depth first.
 */
package com.fenvaza.fenvaza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaza.fenvaza.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher activity under
 * Robolectric, follows the screens it opens, prints the texts on each and writes a PNG of each window into target/.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppCase {

    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in: " + server.baseUrl());
        Activity activity = start(SplashActivity.class);
        // Each pass starts the intent the current activity launched. The cap of five stops a chain
        // of screens that never ends, and a null intent ends the walk early.
        for (int step = 0; step < 5; step++) {
            Intent next = next(activity);
            if (next == null) {
                break;
            }
            activity = follow(next);
        }
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        int n = 0;
        // Only dialogs still showing get a number, so the files come out as
        // MainActivityNew-dialog1, -dialog2 with no gaps.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                show(activity.getClass().getSimpleName() + "-dialog" + (++n), dialog.getWindow().getDecorView());
            }
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // A width of 0 means no layout pass ran. 720 px exact by at most 1280 px is the config's
        // 360dp by 640dp at xhdpi's factor of 2.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // createBitmap rejects a zero size, so an empty view still yields a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target", "screen-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
