package com.jalrano.texttospeech.voice.text.converter.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jalrano.texttospeech.voice.text.converter.data.LanguageModel;

import java.util.List;

/**
 * Shows each language's name in the given row layout, for the spinner and its drop-down.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageModel> {

    public LanguageAdapter(Context context, int resource, List<LanguageModel> list) {
        super(context, resource, list);
    }
}
