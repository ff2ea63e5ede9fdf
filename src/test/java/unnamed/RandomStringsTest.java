/*
 * Checks that RandomStrings.randomStringFrom(1, alphabet) returns one character of the given
 * non-ASCII alphabet on each of 500 draws, and that a one-letter alphabet yields that letter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The lobby's letter draw.
 */
public class RandomStringsTest {
    @Test
    public void drawsOnlyFromTheGivenAlphabet() {
        String alphabet = "ÇĞIİÖŞÜ";
        for (int i = 0; i < 500; i++) {
            String letter = RandomStrings.randomStringFrom(1, alphabet);
            assertEquals(1, letter.length());
            assertTrue(letter, alphabet.contains(letter));
        }
        assertEquals("Q", RandomStrings.randomStringFrom(1, "Q"));
    }
}
