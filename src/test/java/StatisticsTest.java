/*
 * Feeds Statistics three groups from two players, calls display(), then reads back the labels it
 * laid out. From them it checks counts, average times, "N/A" for no groups, and singular or plural
 * names.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Label;
import org.junit.Test;

public class StatisticsTest {
    /** the labels of row r of the table, joined with | */
    static String row(Statistics s, int r) {
        int columns = 5; // a name column, then a count and a time for each of two players
        String text = "";

        for (int i = 0; i < columns; i++) {
            // Labels are read row by row, so cell i of row r is component r * 5 + i.
            text += (i == 0 ? "" : "|") + ((Label) s.getComponent(r * columns + i)).getText();
        }

        return text;
    }

    @Test
    public void displayShowsCountsAndAverageTimesPerPlayer() {
        Statistics s = new Statistics();
        GameCard a = new GameCard(0, 0, 0, 0);
        // These cards differ only in color, which is one difference, found after 1000 ms.
        s.gotGroup(a, new GameCard(1, 0, 0, 0), 0, 1000);
        s.gotGroup(a, new GameCard(1, 1, 0, 0), 0, 3000);
        s.gotGroup(a, new GameCard(1, 1, 1, 1), 1, 500);
        s.display();

        assertEquals(" |Player 1 Ct|Average time|Player 2 Ct|Average time", row(s, 0));
        // Player 1's two color groups average (1000 + 3000) / 2 = 2000.
        assertEquals("Differing in color|2|2000|1|500", row(s, 1));
        assertEquals("Differing in shape|0|N/A|1|500", row(s, 3));
        assertEquals("Same in number|1|1000|0|N/A", row(s, 7));
        assertEquals("1 difference|1|1000|0|N/A", row(s, 11));
        assertEquals("2 differences|1|3000|0|N/A", row(s, 12));
        assertEquals("4 differences|0|N/A|1|500", row(s, 14));
        // Fifteen rows of five labels each.
        assertEquals(15 * 5, s.getComponentCount());
    }
}
