/*
 * Checks ConfigureFrame against a table that holds one card: OK stores a new color, repaints and
 * closes the window. A field that fails to parse throws out of the OK press before any setting is
 * stored, and Cancel then closes with nothing changed. OK assigns a fresh array to
 * GameCard.settings, so restore() puts back the array saved when the test was built.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Test;

public class ConfigureFrameTest {
    /**
     * Captured when JUnit builds the test instance, before the test runs, so it holds the starting
     * Vars.
     */
    Var[] defaults = GameCard.settings;

    @After
    public void restore() {
        GameCard.settings = defaults;
    }

    static void press(Button b) {
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    /** the color card paints at x, y */
    static int pixel(GameCard card, int x, int y) {
        // Paints into an off-screen image of the card's preferred size, so a pixel can be read
        // without showing a window; the mask drops the alpha byte.
        BufferedImage image = new BufferedImage(80, 110, BufferedImage.TYPE_INT_RGB);
        card.setSize(80, 110);
        card.paint(image.getGraphics());
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test
    public void okStoresNewColorsAndABadValueChangesNothing() {
        Panel table = new Panel();
        // Green is settings[2 + 1], the row of fields[3]. Solid shade fills the symbol: w = 53, h
        // = 22 and x = 13, so y = (110 - 22) / 2 = 44, and (40, 55) falls inside it.
        GameCard card = new GameCard(1, 0, 2, 2); // one solid green square
        table.add(card);

        ConfigureFrame f = new ConfigureFrame(table);
        f.fields[3].setText("0000ff");
        press(f.ok);
        assertEquals(0x0000ff, pixel(card, 40, 55));
        assertFalse(f.isDisplayable());

        ConfigureFrame g = new ConfigureFrame(table);
        g.fields[0].setText("123456");
        // Field 3 throws in getValue before settings is assigned, so the valid background in field
        // 0 is dropped too.
        g.fields[3].setText("zz");

        try {
            press(g.ok);
            fail("zz is no color");
        } catch (NumberFormatException e) {
            // nothing stored
        }

        // The exception left g open, because pack made it displayable; only Cancel disposes it.
        press(g.cancel);
        assertFalse(g.isDisplayable());
        assertEquals(0xffffff, pixel(card, 2, 2));
        assertEquals(0x0000ff, pixel(card, 40, 55));
    }
}
