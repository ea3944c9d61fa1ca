package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Stand-in for the chat SDK's pinyin helper: splits a text into tokens, each Chinese character
 * with its pinyin (by the platform's ICU Han-Latin transliterator), other characters as they are.
 */
public class HanziToPinyin {

    private static HanziToPinyin instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            String source = String.valueOf(input.charAt(i));
            if (Character.UnicodeScript.of(input.charAt(i)) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(Token.PINYIN, source, transliterator.transliterate(source).trim()));
            } else {
                tokens.add(new Token(Token.LATIN, source, source));
            }
        }
        return tokens;
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
