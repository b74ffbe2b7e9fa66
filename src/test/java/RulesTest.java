/*
 * Checks the pure rules with worked cards: isGroup's sum test, the wording of whyNotGroup, third
 * completing a pair, and pluralize.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RulesTest {
    @Test
    public void aGroupIsAllSameOrAllDifferentInEachAttribute() {
        GameCard a = new GameCard(0, 0, 0, 0);
        GameCard b = new GameCard(1, 1, 0, 2);
        // Sums are color 3, number 3, shape 0 and shade 0 + 2 + 1 = 3, all divisible by three.
        assertTrue(GameApplet.isGroup(a, b, new GameCard(2, 2, 0, 1)));
        // Shade sums to 0 + 2 + 2 = 4.
        assertFalse(GameApplet.isGroup(a, b, new GameCard(2, 2, 0, 2)));
    }

    @Test
    public void whyNotGroupNamesEachBrokenAttribute() {
        GameCard a = new GameCard(0, 0, 0, 0);
        assertEquals("two are red and one is green",
            GameApplet.whyNotGroup(a, new GameCard(0, 1, 1, 1), new GameCard(1, 2, 2, 2)));
        // Color 0, 1, 1 gives two = 1 and one = 2 - 2 = 0, which is red. Shade 0, 1, 0 gives two =
        // 0 and one = 1, which is striped.
        assertEquals("two are green and one is red and two are hollow and one is striped",
            GameApplet.whyNotGroup(a, new GameCard(1, 1, 1, 1), new GameCard(1, 2, 2, 0)));
    }

    @Test
    public void thirdCompletesTheGroup() {
        GameCard a = new GameCard(0, 1, 2, 0);
        GameCard b = new GameCard(0, 2, 1, 1);
        GameCard c = GameCard.third(a, b);
        // (6 - 0 - 0) % 3 = 0, (6 - 1 - 2) % 3 = 0, (6 - 2 - 1) % 3 = 0 and (6 - 0 - 1) % 3 = 2.
        assertEquals("0002", "" + c.color + c.number + c.shape + c.shade);
        assertTrue(GameApplet.isGroup(a, b, c));
    }

    @Test
    public void pluralizeAddsAnSUnlessOne() {
        assertEquals(" difference", GameApplet.pluralize(1, " difference"));
        assertEquals(" differences", GameApplet.pluralize(2, " difference"));
    }
}
