package com.app.myanmardictionary.model;

/**
 * One dictionary entry. The meaning holds the Myanmar text, then \u0002, then an English example
 * between [s] and [/]. Explanation and sentence may be null.
 */
public class DataClass {
    private final Integer id;
    private final String word;
    private final String type;
    private final String meaning;
    private final String explanation;
    private final String sentence;

    public DataClass(Integer id, String word, String type, String meaning, String explanation, String sentence) {
        this.id = id;
        this.word = word;
        this.type = type;
        this.meaning = meaning;
        this.explanation = explanation;
        this.sentence = sentence;
    }

    public Integer getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getType() {
        return type;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getSentence() {
        return sentence;
    }
}
