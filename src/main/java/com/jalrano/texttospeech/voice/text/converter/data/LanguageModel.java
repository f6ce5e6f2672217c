package com.jalrano.texttospeech.voice.text.converter.data;

/**
 * A recognition language: the name the spinner shows and the code sent to the recognizer.
 */
public class LanguageModel {
    private final String name;
    private final String code;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    // The adapter's rows show this text.
    @Override
    public String toString() {
        return name;
    }
}
