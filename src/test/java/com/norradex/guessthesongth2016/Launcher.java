/*
 * Starts the app the way the home launcher would and prints its visible view tree; it is a manual
 * run command rather than an assertion test. launch resolves the MAIN/LAUNCHER intent to its
 * activity class and drives that activity through Robolectric's lifecycle. It then hands the decor
 * view to print, which walks the tree depth-first.
 */
package com.norradex.guessthesongth2016;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (not a test): starts the manifest's MAIN/LAUNCHER activity as Android's
 * launcher would and prints each visible view's id and text. Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity and throws if the package declares no launcher
        // activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, so the layout is
        // attached before it is printed.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        System.out.println("Started " + cls.getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with everything beneath it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints nothing, but its children are still walked.
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // getResourceEntryName turns the numeric id into its resource name, so each printed
            // line names the view the way the layout does.
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
