package com.jalrano.texttospeech.voice.text.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app the way a launcher does, with Robolectric as the host: it opens the activity
 * that the manifest names as launcher, lets the splash delay pass and prints the screen shown.
 * Run it alone with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Opens the activity that the intent names, as the system would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent with which a launcher starts this app. */
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void start() throws Exception {
        Activity splash = open(launchIntent());
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        Spinner languages = screen.findViewById(R.id.langaugeList_id);
        EditText text = screen.findViewById(R.id.txtSpeechInput_id);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Language: " + languages.getSelectedItem());
        System.out.println("Hint: " + text.getHint());
    }
}
