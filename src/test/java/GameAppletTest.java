/*
 * Drives a whole GameApplet through init and synthetic button and mouse events. A found group
 * leaves the table and is counted for the chosen player. A wrong pick leaves the table as it was
 * and gives a reason, and playing every group empties the deck and opens the statistics window.
 * JUnit builds a new instance, and so a new game, for each test; frames are disposed afterwards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameAppletTest {
    GameApplet game = new GameApplet();

    @Before
    public void start() {
        game.init();
    }

    @After
    public void closeWindows() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /** click each of these cards on the table */
    void click(int... at) {
        // Cards are looked up before any click, because a completed group removes cards and may
        // shift the later indices.
        GameCard[] cards = new GameCard[at.length];

        for (int i = 0; i < at.length; i++) {
            cards[i] = game.card(at[i]);
        }

        for (GameCard c : cards) {
            // A press at (5, 5) reaches the picker listener that deal() attached.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        }
    }

    int groupsCounted(int player) {
        int n = 0;

        // Sums every count in row player of countByNDiff, which the tests compare with the number
        // of groups played.
        for (int count : game.statistics.countByNDiff[player]) {
            n += count;
        }

        return n;
    }

    String status() {
        return game.status.contents[0].trim();
    }

    @Test
    public void aGroupIsRemovedReplacedAndCounted() {
        // Makes Player 2, index 1, the player who plays, so the group must be counted in row 1.
        game.players[1].dispatchEvent(
            new ActionEvent(game.players[1], ActionEvent.ACTION_PERFORMED, "Player 2"));
        int[] g = game.group();
        GameCard first = game.card(g[0]);
        int left = game.deck.size();
        click(g);

        // -1 means the card is no longer a child of the table.
        assertEquals(-1, game.table.getComponentZOrder(first));
        assertNotSame(first, game.card(g[0]));
        // At most, rather than exactly, three fewer, because fill() may deal three more when the
        // new table holds no group.
        assertTrue(game.deck.size() <= left - 3);
        assertEquals(1, groupsCounted(1));
        assertEquals("Player 2 found a group", status());
    }

    @Test
    public void aNonGroupLeavesTheTableAndSaysWhy() {
        int k = 2;

        // Cards 0 and 1 complete a group with only one possible card, so k stops at 2 or 3.
        while (GameApplet.isGroup(game.card(0), game.card(1), game.card(k))) {
            k++;
        }

        Component[] before = game.table.getComponents();
        // Three clicks leave card 0 selected (on, off, on); cards 1 and k then make three picked.
        click(0, 0, 0, 1, k);

        assertArrayEquals(before, game.table.getComponents());
        assertFalse(game.card(0).selected || game.card(1).selected || game.card(k).selected);
        assertEquals("Not a group because "
            + GameApplet.whyNotGroup(game.card(0), game.card(1), game.card(k)), status());
        assertEquals(0, groupsCounted(0));
    }

    @Test
    public void playingEveryGroupEndsTheGameWithStatistics() {
        int groups = 0;

        // group() returns null only after fill() has found no group with the deck empty, which is
        // when the statistics window opens.
        for (int[] g = game.group(); g != null; g = game.group()) {
            click(g);
            groups++;
        }

        assertTrue(game.deck.isEmpty());
        assertEquals(groups, groupsCounted(0));
        assertEquals("No groups are left: the game is over", status());
        Frame shown = null;

        for (Frame f : Frame.getFrames()) {
            // The statistics window is the frame whose only child is the game's statistics panel.
            if (f.isVisible() && f.getTitle().equals("Statistics") && f.getComponent(0) == game.statistics) {
                shown = f;
            }
        }

        // its close box closes it
        shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING));
        assertFalse(shown.isDisplayable());
    }
}
