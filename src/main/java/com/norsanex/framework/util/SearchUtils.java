/*
 * Reduces Korean text to its initial consonants for search. Each Hangul syllable is mapped to the
 * leading consonant it is built from, and every other character is kept as it is.
 */
package com.norsanex.framework.util;

/**
 * <pre>
 * 검색 관련 유틸
 * </pre>
 *
 *
 */
public abstract class SearchUtils {

	/**
	 * 한글기준 초성 반환(전체 글자에서)<br>
	 * 입력 : 채소 , 반환 : ㅊㅅ
	 * @param targetStr
	 */
	public static String findFirstTerm(String targetStr) {
		// Null or empty input gives an empty string.
		if(StringUtils.isEmpty(targetStr)) {
			return "";
		}
        
        String result = "";

        try {
            for (int i = 0; i < targetStr.length(); i++) {
                char targetChar = targetStr.charAt(i);
                // Characters are handled one at a time, so the output has exactly one character
                // per input character.
                result += convertFirstTerm(targetChar);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
	
	private static String convertFirstTerm(char c){
        
        String chosung = null;

        // 한글 음절 코드에서 초성 인덱스 계산 (중성 21개 x 종성 28개)
        int chosungIndex = (c - 0xAC00) / (21 * 28);
        // Example: 채 is U+CC44, and (0xCC44 - 0xAC00) / 588 = 8260 / 588 = 14, which gives ㅊ.
        // Characters far below the syllable block give negative indexes and those after it give 19
        // or more, so they fall to default; 'A' gives -74 and is returned unchanged.
        switch(chosungIndex) {
            case 0: chosung = "ㄱ"; break;
            case 1: chosung = "ㄲ"; break;
            case 2: chosung = "ㄴ"; break;
            case 3: chosung = "ㄷ"; break;
            case 4: chosung = "ㄸ"; break;
            case 5: chosung = "ㄹ"; break;
            case 6: chosung = "ㅁ"; break;
            case 7: chosung = "ㅂ"; break;
            case 8: chosung = "ㅃ"; break;
            case 9: chosung = "ㅅ"; break;
            case 10: chosung = "ㅆ"; break;
            case 11: chosung = "ㅇ"; break;
            case 12: chosung = "ㅈ"; break;
            case 13: chosung = "ㅉ"; break;
            case 14: chosung = "ㅊ"; break;
            case 15: chosung = "ㅋ"; break;
            case 16: chosung = "ㅌ"; break;
            case 17: chosung = "ㅍ"; break;
            case 18: chosung = "ㅎ"; break;
            default: chosung = String.valueOf(c); break;
        }
        
        return chosung;
    }
}
