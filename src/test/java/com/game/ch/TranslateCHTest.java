/*
 * Unit tests of TranslateCH's text helpers. They cover translation, number handling, removal of
 * Latin text, and the Chinese-character check.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric runs these because Logger writes to android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {

    @Test
    public void getTextTranslatesKnownTextAndCleansTheRest() {
        // Known phrases are translated. "Ver 1.0" becomes empty. Tags are stripped while "Lv.12"
        // keeps its number.
        assertEquals("加载中...", TranslateCH.getText("Loading..."));
        assertEquals("", TranslateCH.getText("Ver 1.0"));
        assertEquals("等级12", TranslateCH.getText("<b>Lv.12</b>"));
        assertEquals("慢速25%杀死敌人", TranslateCH.getText("Slow 25% Kill Enemy"));
        assertEquals("点击开始", TranslateCH.getText("Tap to start"));
        // Unknown text loses its tags, the "$" and the newline but keeps its words.
        assertEquals("Good luck", TranslateCH.getText("<i>Good $luck</i>\n"));
    }

    @Test
    public void replaceHasNumberLeavesTwoNumbersUnmatched() {
        // With two numbers in the text, nothing matches, so the input comes back unchanged.
        assertEquals("Dungeon 1-2", TranslateCH.replaceHasNumber("Dungeon 1-2"));
    }

    @Test
    public void removeEnAndIsCNChar() {
        assertEquals("开始", TranslateCH.removeEn("<b>Start开始</b>"));
        // Tags and Latin letters are removed, while Chinese characters and the underscore stay.
        assertEquals("_开始", TranslateCH.removeEn("<b>Start_开始</b>"));
        assertTrue(TranslateCH.isCNChar(""));
        // Strings without Latin letters pass, and so does "Lv等级". "Lv.12" fails.
        assertTrue(TranslateCH.isCNChar("12!"));
        assertTrue(TranslateCH.isCNChar("[1]_2"));
        assertTrue(TranslateCH.isCNChar("Lv等级"));
        assertFalse(TranslateCH.isCNChar("Lv.12"));
    }
}
