package jp.co.velreria.sis.hulft.webft.command.validator.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The full-width kana rule: hiragana and katakana alike, and nothing else. */
class EnhancedGenericValidatorTest {

    @Test
    void wholeKanaTakesHiraganaAndKatakana() {
        assertTrue(EnhancedGenericValidator.wholeKana("ひらがなカタカナー"));
        assertFalse(EnhancedGenericValidator.wholeKana("カナ漢字"));
    }
}
