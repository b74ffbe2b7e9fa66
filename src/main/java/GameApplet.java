import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

/**
 * The game. Three cards are a group when, for each attribute, they are all
 * the same or all different. The player whose button was pressed last picks
 * three cards on the table; a group leaves the table and is counted.
 */
public class GameApplet extends Applet implements ActionListener {
    Button[] players = new Button[5];
    Button help = new Button("Help");
    Button configure = new Button("Configure");
    /** the cards on the table, in three rows */
    Panel table = new Panel(new GridLayout(3, 0, 4, 4));
    WrappedLabel status = new WrappedLabel("Player 1, select three cards");
    /** the cards not yet dealt */
    Vector<GameCard> deck = new Vector<GameCard>();
    Statistics statistics = new Statistics();
    /** the player who plays now, 0 for Player 1 */
    int player = 0;
    /** when the last group was found, or the cards dealt */
    long lastGroup;

    /** picks or unpicks the card clicked on */
    MouseAdapter picker = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            pick((GameCard) e.getComponent());
        }
    };

    public void init() {
        setLayout(new BorderLayout());
        Panel buttons = new Panel();

        for (int i = 0; i < 5; i++) {
            players[i] = new Button("Player " + (i + 1));
            players[i].addActionListener(this);
            buttons.add(players[i]);
        }

        help.addActionListener(this);
        buttons.add(help);
        configure.addActionListener(this);
        buttons.add(configure);
        add(buttons, BorderLayout.NORTH);

        // the table keeps its cards at their own size in the middle
        Panel middle = new Panel();
        middle.add(table);
        add(middle, BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);

        // the 81 different cards, in a new order each game
        for (int i = 0; i < 81; i++) {
            // Digits of i in base 3 give color, number, shape, shade, so all 81 differ; i = 50
            // gives 2, 1, 2, 1.
            deck.add(new GameCard(i % 3, i / 3 % 3, i / 9 % 3, i / 27));
        }

        Collections.shuffle(deck);

        // Twelve to start; fill adds more only while no group lies there.
        for (int i = 0; i < 12; i++) {
            table.add(deal());
        }

        fill();
        lastGroup = System.currentTimeMillis();
    }

    /** take the next card from the deck */
    GameCard deal() {
        // The deck's size stays a multiple of 3 (69 after the first 12, and it is always taken
        // three at a time), so callers that check isEmpty never take from an empty deck.
        GameCard c = deck.remove(0);
        // Only dealt cards get the listener, so cards still in the deck never react.
        c.addMouseListener(picker);
        return c;
    }

    GameCard card(int i) {
        return (GameCard) table.getComponent(i);
    }

    /** where a group lies on the table, or null when there is none */
    int[] group() {
        // Tries every triple in table order, 220 for 12 cards, and returns the first with i < j <
        // k.
        int n = table.getComponentCount();

        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                for (int k = j + 1; k < n; k++) {
                    if (isGroup(card(i), card(j), card(k))) {
                        return new int[] { i, j, k };
                    }
                }
            }
        }

        return null;
    }

    /**
     * Deal 3 more at a time while the table holds no group; when the deck
     * runs out too, the game is over and the statistics are shown.
     */
    void fill() {
        int[] group = group();

        while (group == null && !deck.isEmpty()) {
            for (int i = 0; i < 3; i++) {
                table.add(deal());
            }

            group = group();
        }

        if (group == null) {
            status.setText("No groups are left: the game is over");
            statistics.display();
            window("Statistics", statistics);
        }

        // Lays the table out again after cards were added or removed.
        validate();
    }

    /** select or deselect a card; at the third, see whether they are a group */
    void pick(GameCard card) {
        // Clicking a picked card again unpicks it.
        card.selected = !card.selected;
        card.repaint();

        Vector<GameCard> picked = new Vector<GameCard>();

        // Collected in table order; never more than three, since selection clears at the third.
        for (int i = 0; i < table.getComponentCount(); i++) {
            if (card(i).selected) {
                picked.add(card(i));
            }
        }

        if (picked.size() < 3) {
            return;
        }

        // Cleared whether or not they are a group, so the next click starts a fresh pick.
        for (GameCard c : picked) {
            c.selected = false;
            c.repaint();
        }

        GameCard a = picked.get(0);
        GameCard b = picked.get(1);
        GameCard c = picked.get(2);

        if (!isGroup(a, b, c)) {
            status.setText("Not a group because " + whyNotGroup(a, b, c));
            return;
        }

        long now = System.currentTimeMillis();
        statistics.gotGroup(a, b, player, (int) (now - lastGroup));
        lastGroup = now;

        // cards from the deck take the group's places
        for (GameCard old : picked) {
            // The index is looked up again for each card, so earlier removals on an empty deck
            // don't shift it wrong. A replacement goes back in the same place.
            int at = table.getComponentZOrder(old);
            table.remove(at);

            if (!deck.isEmpty()) {
                table.add(deal(), at);
            }
        }

        status.setText("Player " + (player + 1) + " found a group");
        // The refilled table may hold no group, so deal more or end the game.
        fill();
    }

    /** a player button picks who plays; Help explains the game; Configure sets the colors */
    public void actionPerformed(ActionEvent ae) {
        // Each source is tested on its own; only one can match.
        if (ae.getSource() == configure) {
            new ConfigureFrame(table).setVisible(true);
        }

        if (ae.getSource() == help) {
            Panel p = new Panel(new BorderLayout());
            p.add(new WrappedLabel("Three cards are a group when, for each of color, "
                + "number, shape and shade, they are all the same or all different. "
                + "Press your player button, then click three cards on the table that "
                + "make a group. Try some cards below, or press \"Show third\"."),
                BorderLayout.NORTH);
            p.add(new GameTwiddlingPanel(), BorderLayout.CENTER);
            window("Help", p);
        }

        // Changes only who is credited; cards already picked stay picked.
        for (int i = 0; i < 5; i++) {
            if (ae.getSource() == players[i]) {
                player = i;
                status.setText("Player " + (i + 1) + ", select three cards");
            }
        }
    }

    /** show c in a window of its own */
    static void window(String title, Component c) {
        LessBuggyFrame f = new LessBuggyFrame(title);
        f.add(c);
        f.pack();
        f.setVisible(true);
    }

    /**
     * Values run 0..2, so three of them are all the same or all different
     * exactly when their sum divides by three.
     */
    static boolean isGroup(GameCard a, GameCard b, GameCard c) {
        for (int i = 0; i < 4; i++) {
            // Sums run 0 to 6. 0 and 6 mean all the same, and 3 means 1, 1, 1 or 0, 1, 2. 0, 0, 1
            // sums to 1 and fails.
            if ((a.attr(i) + b.attr(i) + c.attr(i)) % 3 != 0) {
                return false;
            }
        }

        return true;
    }

    /** say, for each attribute that breaks the rule, what two share and the third has */
    static String whyNotGroup(GameCard a, GameCard b, GameCard c) {
        String why = "";

        for (int i = 0; i < 4; i++) {
            int x = a.attr(i);
            int y = b.attr(i);
            int z = c.attr(i);

            if ((x + y + z) % 3 != 0) {
                // With the sum not divisible by 3, exactly two match. If x matches neither, y
                // equals z. For 0, 1, 1: two is 1 and one is 0 + 1 + 1 - 2 = 0.
                int two = (x == y || x == z) ? x : y;
                int one = x + y + z - 2 * two;

                // " and " between broken attributes, none before the first.
                if (!why.equals("")) {
                    why += " and ";
                }

                why += "two are " + GameCard.valueNames[i][two] +
                    " and one is " + GameCard.valueNames[i][one];
            }
        }

        return why;
    }

    /**
     * Only 1 keeps the word singular; 0 gets the s.
     */
    static String pluralize(int n, String word) {
        return n == 1 ? word : word + "s";
    }
}
