package com.evdevio.mobilebadge.ble20;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app in Robolectric on a phone with Bluetooth and
 * location on, answers its dialogs as a user would, prints the main screen's status lines and
 * writes target/screenshots/main-screen.png. Its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void startAndShowMainScreen() throws Exception {
        MobileBadgeActivity activity = start().get();
        // the permission rationale: OK, then allow in the system's request
        latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answerPermissionRequest(activity, true);
        // the devpack-upgrade warning: OK
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.b_DialogDevPackUpgradeOK).performClick();
        idle();

        System.out.println("Main screen: " + statusLines(activity));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
