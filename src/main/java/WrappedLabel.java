import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Wrapped-around a canvas so as to be able to allow text to automatically wrap
 * around.
 */
class WrappedLabel extends Canvas {

    String[] contents; // our contents, if this was a multiline label
    Vector wrappedContents = new Vector(); // a sequence of lines which comprise
                                           // our contents
    final static int leftMargin = 5; // margin on the left of all lines
    /** the height to the next line */
    int lineHeight;

    /** initialize a wrapped text label, initially containing the given
     * contents. */
    public WrappedLabel(String text) {
        this(new String[] {
            text
        });
    }

    /** initialize a word-wrapped label, initially containing the given
     * contents, which is an array of strings.
     */
    public WrappedLabel(String[] text) {
        this.contents = text;

        // getFont() is null until a font is set or inherited from a parent. A 12pt Times fallback
        // gives font metrics before the label is added.
        Font f = getFont();

        if (f == null) {
            f = new Font("Times", Font.PLAIN, 12);
            setFont(f);
        }

        FontMetrics fm = getFontMetrics(f);
        lineHeight = fm.getHeight();

        // A nonzero starting size, so the first wrap has a width to fit against.
        setSize(300, 100);
        wrap();
    }

    /** sets the text in the label to this plain, one-line, text string. */
    public void setText(String text) {
        contents = new String[] {
            text
        };

        forceWrap();

        repaint();
    }

    /**
     * The size the lines were last wrapped for.
     */
    Dimension saved_size = null;

    /** split the text into multiple lines to fit the current width.
     */
    private void forceWrap() {
        Dimension d = getSize();

        int i, j; // i is the scan position, j is the last space found

        // our list of lines in the contents, in wrapped form
        wrappedContents.clear();

        FontMetrics fm = getFontMetrics(getFont());

        for (int contentNum = 0; contentNum < contents.length; contentNum++) {
            i = 0;
            j = 0;

            // add a space at the end so the last word is terminated by a space
            contents[contentNum] += ' ';

            char[] contentAsCharArray = contents[contentNum].toCharArray();

            int lineStart;

            do {
                lineStart = i;

                // j starts at lineStart, so a line always ends at a space. A run with no space
                // inside the width gives an empty line, and one character is skipped.
                j = i;
                int total = leftMargin;

                // add characters to i until we get past the width (at which
                // point the line ends at the last space we found)
                while (total <= d.width && i < contentAsCharArray.length) {
                    // if it's a space, note it as a place we could stop at
                    if (contentAsCharArray[i] == ' ') {
                        j = i;
                    }

                    // add the character's width, then move to the next char
                    total += fm.charWidth(contentAsCharArray[i++]);
                }

                // the line runs from the start up to the last space found
                String line = new String(contentAsCharArray, lineStart, j - lineStart);

                // Each pass moves i past lineStart. The text ends in a space, so the last pass
                // sets i exactly to the length and the loop ends.
                wrappedContents.add(line);

                i = j + 1; // continue after the space
            } while (i != contentAsCharArray.length);

            // pad with two blank lines after each entry
            wrappedContents.add("");
            // The blank lines count toward getPreferredSize's height.
            wrappedContents.add("");
        }
    }

    /** recalculate the set of lines to show given the current candidate size */
    private void wrap() {
        Dimension d = getSize();
        // Rewraps only on a size change. setText calls forceWrap directly because its contents
        // change while the size stays the same.
        boolean sameSize = d.equals(saved_size);

        if (!sameSize) {
            forceWrap();
            saved_size = d;
        }
    }

    /** return a width between 200px and 400px, tall enough for all lines */
    public Dimension getPreferredSize() {
        // saved_size is never null here, because the constructor's wrap() sets it. Width is
        // clamped, so 150 becomes 200 and 500 becomes 400.
        int x = saved_size.width;

        if (x < 200) {
            x = 200;
        }

        if (x > 400) {
            x = 400;
        }

        FontMetrics fm = getFontMetrics( getFont() );
        return new Dimension(x, wrappedContents.size() * fm.getHeight() );
    }

    /** return that we'd like to be at least 200px */
    public Dimension getMinimumSize() {
        return new Dimension(200, 10);
    }

    /** actually draw the text in the window */
    public void paint(Graphics g) {
        // First baseline at y=10, then each line steps down by lineHeight, which was measured once
        // in the constructor.
        int yPos = 10;

        wrap(); // if we have to, wrap the text to our size
        
        for (ListIterator e = wrappedContents.listIterator(); e.hasNext();) {
            g.drawString((String) e.next(), leftMargin, yPos);
            yPos += lineHeight;
        }
    }
}
