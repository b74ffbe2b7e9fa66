import java.applet.Applet;

/**
 * The game. Three cards are a group when, for each attribute, they are all
 * the same or all different.
 */
public class GameApplet extends Applet {
    /**
     * Values run 0..2, so three of them are all the same or all different
     * exactly when their sum divides by three.
     */
    static boolean isGame(GameCard a, GameCard b, GameCard c) {
        for (int i = 0; i < 4; i++) {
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
                int two = (x == y || x == z) ? x : y;
                int one = x + y + z - 2 * two;

                if (!why.equals("")) {
                    why += " and ";
                }

                why += "two are " + GameCard.attributeNames[i][two] +
                    " and one is " + GameCard.attributeNames[i][one];
            }
        }

        return why;
    }

    static String pluralize(int n, String word) {
        return n == 1 ? word : word + "s";
    }
}
