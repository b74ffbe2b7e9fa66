/*
 * Works the help panel's card editor through its menus and its "Show third" button. It checks the
 * card values, the menu selection and the status line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import org.junit.Test;

public class GameTwiddlingPanelTest {
    /** choose value k in a menu, as a person would */
    static void choose(Choice menu, int k) {
        // Choice.select fires no ItemEvent of its own, so the event is dispatched by hand to reach
        // the listeners.
        menu.select(k);
        menu.dispatchEvent(new ItemEvent(menu, ItemEvent.ITEM_STATE_CHANGED,
            menu.getItem(k), ItemEvent.SELECTED));
    }

    @Test
    public void choosingInAMenuChangesThatCardAndSaysWhy() {
        GameTwiddlingPanel p = new GameTwiddlingPanel();
        // Index 3 is shade, as in GameCard.attributes; value 2 is solid.
        choose(p.controllers[1][3], 2);
        assertEquals(2, p.cards[1].shade);
        assertEquals("Not a group because two are hollow and one is solid",
            p.status.contents[0].trim());
    }

    @Test
    public void showThirdCompletesTheGroup() {
        GameTwiddlingPanel p = new GameTwiddlingPanel();
        // third gives number (6 - a - b) % 3, so an expected 2 means cards 0 and 1 now hold
        // numbers 0 and 1.
        choose(p.controllers[1][1], 1);
        p.third.dispatchEvent(new ActionEvent(p.third, ActionEvent.ACTION_PERFORMED, "Show third"));
        assertTrue(GameApplet.isGroup(p.cards[0], p.cards[1], p.cards[2]));
        assertEquals(2, p.cards[2].number);
        // The menu is moved to follow the card it controls.
        assertEquals(2, p.controllers[2][1].getSelectedIndex());
        assertEquals("These cards are a group", p.status.contents[0].trim());
    }
}
