/*
 * Checks the language spinner and the speech recognition round trip on a fresh DashBoard. select()
 * changes the spinner and idles the looper so the selection callback can update the hint and
 * message, and tapMic() clicks the mic and returns the next start for result, or null when none
 * was recorded. Result tests hand a recognizer reply back through receiveResult with the intent
 * that tapMic started, so the reply carries the matching request.
 */
package com.jalrano.texttospeech.voice.text.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    private DashBoard dashBoard;
    private Spinner spinner;
    private EditText field;
    private TextView message;

    @Before
    public void open() {
        dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        spinner = dashBoard.findViewById(R.id.langaugeList_id);
        field = dashBoard.findViewById(R.id.txtSpeechInput_id);
        message = dashBoard.findViewById(R.id.message_id);
    }

    private void select(int position) {
        spinner.setSelection(position);
        // The spinner reports a selection through a posted callback, so without idling the hint
        // and message would still show the previous language.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IntentForResult tapMic() {
        dashBoard.findViewById(R.id.btnSpeak_id).performClick();
        return shadowOf(dashBoard).getNextStartedActivityForResult();
    }

    private String text(View row) {
        return ((TextView) row).getText().toString();
    }

    @Test
    public void spinnerListsLanguagesByNameAndSelectionSetsHintAndMessage() {
        // Positions run from 0 to 30; position 9 is French (France), 29 is zh_HK and 30 is Zulu
        // (South Africa), and both the row and drop-down views show the model's name.
        assertEquals(31, spinner.getAdapter().getCount());
        assertEquals("English (United Kingdom)", text(spinner.getSelectedView()));
        assertEquals("French (France)", text(spinner.getAdapter().getDropDownView(9, null, spinner)));
        assertEquals("Zulu (South Africa)", text(spinner.getAdapter().getView(30, null, spinner)));
        assertEquals(dashBoard.getString(R.string.english_hint), field.getHint().toString());
        assertEquals(dashBoard.getString(R.string.english_message), message.getText().toString());

        select(9);
        // The mic sends the selected model's code, here fr-FR for position 9, as the recognition
        // language.
        assertEquals("fr-FR", tapMic().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(dashBoard.getString(R.string.french_hint), field.getHint().toString());
        assertEquals(dashBoard.getString(R.string.french_message), message.getText().toString());

        // zh_HK has no case of its own, so it falls back to English.
        select(29);
        assertEquals(dashBoard.getString(R.string.english_hint), field.getHint().toString());
        assertEquals(dashBoard.getString(R.string.english_message), message.getText().toString());
    }

    @Test
    public void micStartsRecognitionInTheSelectedLanguage() {
        IntentForResult started = tapMic();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        // 100 is the request code the recognition result must come back with.
        assertEquals(100, started.requestCode);
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("en-GB", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(dashBoard.getString(R.string.speech_prompt),
                started.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    }

    @Test
    public void micWithoutRecognizerShowsNotSupported() {
        // With activity checking on, nothing handles the recognition intent, so no start is
        // recorded and a not-supported toast appears instead.
        shadowOf(dashBoard.getApplication()).checkActivities(true);
        assertNull(tapMic());
        assertEquals(dashBoard.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultFillsFieldShowsMessageAndMakesFieldEditable() {
        Intent request = tapMic().intent;
        assertFalse(field.isFocusable());
        assertEquals(View.GONE, message.getVisibility());

        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hello world", "hello word")));
        // Only the first result, hello world, fills the field; the second alternative is ignored.
        shadowOf(dashBoard).receiveResult(request, Activity.RESULT_OK, data);
        assertEquals("hello world", field.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(field.isFocusable());
    }

    @Test
    public void cancelledResultChangesNothing() {
        // A cancelled reply with null data must leave the field empty and not focusable and keep
        // the message hidden.
        shadowOf(dashBoard).receiveResult(tapMic().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, message.getVisibility());
        assertFalse(field.isFocusable());
    }
}
