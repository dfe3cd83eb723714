package com.samsung.common.dialog;

/**
 * Initial-sound search for Hangul: a typed initial consonant (ㄱ, ㄴ, ...) matches every syllable
 * that starts with it, so "ㅅㅇ" finds "서울". Other characters must be equal.
 */
public class SoundMapper {
    private static final char HANGUL_BEGIN = 0xAC00;
    private static final char HANGUL_END = 0xD7A3;
    private static final int SYLLABLES_PER_INITIAL = 21 * 28;
    private static final char[] INITIALS = {'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ',
            'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'};

    private static boolean isInitial(char c) {
        for (char initial : INITIALS) {
            if (initial == c) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchChar(char value, char search) {
        if (value == search) {
            return true;
        }
        if (isInitial(search) && value >= HANGUL_BEGIN && value <= HANGUL_END) {
            // Syllables are ordered by initial in blocks of 21 * 28 = 588; e.g. 서 (0xC11C) gives
            // (0xC11C - 0xAC00) / 588 = 9, and INITIALS[9] is ㅅ.
            return INITIALS[(value - HANGUL_BEGIN) / SYLLABLES_PER_INITIAL] == search;
        }
        return false;
    }

    private static boolean matchAt(String value, String search, int offset) {
        for (int i = 0; i < search.length(); i++) {
            if (!matchChar(value.charAt(offset + i), search.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether value starts with search.
     */
    public static boolean matchString(String value, String search) {
        // An empty search matches every value; a search longer than value never does.
        return search.length() <= value.length() && matchAt(value, search, 0);
    }

    /**
     * Whether search stands anywhere in value.
     */
    public static boolean containString(String value, String search) {
        // Stops where search would run past the end of value, so matchAt never reads beyond it.
        for (int i = 0; i + search.length() <= value.length(); i++) {
            if (matchAt(value, search, i)) {
                return true;
            }
        }
        return false;
    }
}
