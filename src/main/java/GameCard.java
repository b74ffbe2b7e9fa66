import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/**
 * One card: a color, a number, a shape and a shade, each one of three values,
 * drawn as one to three symbols.
 */
class GameCard extends Canvas {
    /** the names of the attributes, in the order attr() numbers them */
    static String[] attributes = { "color", "number", "shape", "shade" };

    /** the names of the three values of each attribute */
    static String[][] valueNames = {
        { "red", "green", "purple" },
        { "single", "double", "triple" },
        { "oval", "diamond", "rectangle" },
        { "hollow", "striped", "solid" }
    };

    /** the colors cards are painted with: background, selected, then the three colors */
    static Var[] settings = {
        new Var("background", "ffffff", "color", "Card background"),
        new Var("selected", "ffff00", "color", "Selected card background"),
        new Var("red", "ff0000", "color", "Red"),
        new Var("green", "00a000", "color", "Green"),
        new Var("purple", "8000a0", "color", "Purple")
    };

    /**
     * Each is 0..2; attr, valueNames and paint index by them unchecked.
     */
    int color;
    int number;
    int shape;
    int shade;
    /** whether the player has picked this card on the table */
    boolean selected;

    GameCard(int color, int number, int shape, int shade) {
        setAttributes(color, number, shape, shade);
    }

    /** attribute i, numbered as in attributes */
    int attr(int i) {
        // Order must match attributes and valueNames.
        return new int[] { color, number, shape, shade }[i];
    }

    void setAttributes(int color, int number, int shape, int shade) {
        this.color = color;
        this.number = number;
        this.shape = shape;
        this.shade = shade;
        // So a card on screen shows new values.
        repaint();
    }

    void set(GameCard c) {
        setAttributes(c.color, c.number, c.shape, c.shade);
    }

    /**
     * The card that makes a group with a and b: where they agree it agrees,
     * where they differ it has the value neither has.
     */
    static GameCard third(GameCard a, GameCard b) {
        int[] v = new int[4];

        for (int i = 0; i < 4; i++) {
            // a + b is 0..4, so 6 minus it stays 2..6 and % never sees a negative. For 0 and 1 it
            // gives 5 % 3 = 2, and for 2 and 2 it gives 2.
            v[i] = (6 - a.attr(i) - b.attr(i)) % 3;
        }

        return new GameCard(v[0], v[1], v[2], v[3]);
    }

    public Dimension getPreferredSize() {
        return new Dimension(80, 110);
    }

    /** draw the card, with number+1 symbols stacked in its middle */
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        Dimension d = getSize();
        g.setColor(settings[selected ? 1 : 0].getColor());
        // One pixel short, so the outline lands on the last row and column.
        g.fillRect(0, 0, d.width - 1, d.height - 1);
        g.setColor(Color.black);
        g.drawRect(0, 0, d.width - 1, d.height - 1);

        // The three card colors start at index 2 of settings.
        g.setColor(settings[2 + color].getColor());
        int w = d.width * 2 / 3;
        int h = d.height / 5;
        int x = (d.width - w) / 2;
        // Centers number+1 symbols of height h with h/2 gaps. At 80 by 110, h = 22; three symbols
        // take 88, so y = 11.
        int y = (d.height - h * (number + 1) - h / 2 * number) / 2;

        for (int i = 0; i <= number; i++, y += h + h / 2) {
            Shape s = shape == 0 ? new Ellipse2D.Float(x, y, w, h)
                : shape == 1 ? new Polygon(new int[] { x, x + w / 2, x + w, x + w / 2 },
                        new int[] { y + h / 2, y, y + h / 2, y + h }, 4)
                : new Rectangle(x, y, w, h);

            if (shade == 2) {
                g2.fill(s);
            } else if (shade == 1) {
                // stripes, kept inside the symbol
                Shape clip = g2.getClip();
                g2.clip(s);

                // A vertical stripe every 4 pixels.
                for (int sx = x; sx < x + w; sx += 4) {
                    g.drawLine(sx, y, sx, y + h);
                }

                // Restored so later symbols and outlines aren't clipped to this one.
                g2.setClip(clip);
            }

            // Every shade gets the outline; hollow gets only this.
            g2.draw(s);
        }
    }
}
