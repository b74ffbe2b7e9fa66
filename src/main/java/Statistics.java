/*
 * Tallies groups found by up to five players (player indexes 0 to 4) in six parallel 5x4 arrays.
 * Three of the arrays hold counts and three hold summed times, split by which attributes differ,
 * which attributes match, and how many attributes differ. gotGroup adds to these totals. display
 * rebuilds the panel from scratch as a grid of labels, giving each player a count column and an
 * average-time column. New totals appear only when display is called again.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Graphical output of statistics gathering while the program is running.
 * Specifically, tracks per-player counts and average times of groups found,
 * broken down by which attributes differ between the cards.
 */
class Statistics extends Panel {
    /** re-jigger the statistics page to reflect the new state of the world */
    public void display() {
        /* first remove everything which was previously on the screen */
        removeAll();

        // the number of players shown is the index of the first player
        // with no recorded groups at all
        int numPlayers;

        // The scan stops at the first player whose four countByNDiff entries are all zero, so
        // later players are hidden. For example, if players 1 and 3 have groups but player 2 has
        // none, numPlayers is 1.
        for (numPlayers = 0; numPlayers < 5; numPlayers++) {
            int j;

            for (j = 0; j < 4 && countByNDiff[numPlayers][j] == 0; j++)
                ;

            if (j == 4) {
                break;
            }
        }

        // Zero rows lets GridLayout add rows as needed, so every row must add exactly
        // numPlayers*2+1 labels (one caption plus a pair per player) to stay aligned.
        this.setLayout(new GridLayout(0, numPlayers * 2 + 1));
        addLabel(" ");

        for (int i = 0; i < numPlayers; i++) {
            addLabel("Player " + (i + 1) + " Ct");
            addLabel("Average time");
        }

        for (int attr = 0; attr < 4; attr++) {
            addLabel("Differing in " + GameCard.attributes[attr]);

            for (int i = 0; i < numPlayers; i++) {
                int count = countByDiff[i][attr];
                // Counts are drawn white on black and averages black on white, so the two columns
                // of each player stand apart.
                addLabel(count + "", true);

                if (count == 0) {
                    addLabel("N/A", false);
                } else {
                    // Integer division truncates, so a total of 7 over 2 groups shows 3, in
                    // whatever time units the caller passed to gotGroup.
                    int time = totalTimeByDiff[i][attr] / count;
                    addLabel(time + "", false);
                }
            }
        }

        // This separator row needs the same width as the others: one caption cell plus two cells
        // per player.
        addLabel("--");

        for (int i = 0; i < numPlayers; i++) {
            addLabel("--");
            addLabel("--");
        }

        for (int attr = 0; attr < 4; attr++) {
            addLabel("Same in " + GameCard.attributes[attr]);

            for (int i = 0; i < numPlayers; i++) {
                int count = countBySim[i][attr];
                addLabel(count + "", true);

                if (count == 0) {
                    addLabel("N/A", false);
                } else {
                    int time = totalTimeBySim[i][attr] / count;
                    addLabel(time + "", false);
                }
            }
        }

	addLabel("--");
	
	for (int i = 0; i < numPlayers; i++) {
	    addLabel("--");
	    addLabel("--");
	}
	
        for (int diffs = 0; diffs < 4; diffs++) {
            addLabel(diffs + 1 +
                    GameApplet.pluralize(diffs + 1, " difference"));

            for (int i = 0; i < numPlayers; i++) {
                int count = countByNDiff[i][diffs];
                addLabel(count + "", true);

                if (count == 0) {
                    addLabel("N/A", false);
                } else {
                    int time = totalTimeByNDiff[i][diffs] / count;
                    addLabel(time + "", false);
                }
            }
        }
    }

    void addLabel(String label) {
        add(new Label(label));
    }

    void addLabel(String label, boolean bold) {
        Label lb = new Label(label);

        Color foreground = bold ? Color.white : Color.black;
        Color background = !bold ? Color.white : Color.black;

        lb.setForeground(foreground);
        lb.setBackground(background);

        add(lb);
    }

    public void gotGroup(GameCard a, GameCard b, int player, int time) {
        // Starting at -1 turns the count of differing attributes into a zero-based row index.
        // Cards differing only in color and shape end with nDiff 1, which is counted in the "2
        // differences" row.
        int nDiff = -1;

        for (int i = 0; i < 4; i++) {
            // Only a and b are compared, so each attribute falls into exactly one of the differ or
            // same tallies.
            if (a.attr(i) != b.attr(i)) {
                nDiff++;
                countByDiff[player][i]++;
                totalTimeByDiff[player][i] += time;
            } else {
                countBySim[player][i]++;
                totalTimeBySim[player][i] += time;
            }
        }

	countByNDiff[player][nDiff]++;
	totalTimeByNDiff[player][nDiff] += time;
    }

    int[][] totalTimeByDiff = new int[5][4];
    int[][] totalTimeBySim = new int[5][4];
    int[][] totalTimeByNDiff = new int[5][4];

    int[][] countByDiff = new int[5][4];
    int[][] countBySim = new int[5][4];
    int[][] countByNDiff = new int[5][4];

    /** initialze this object's data fields. */
    public Statistics() {
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 4; j++) {
                totalTimeByDiff[i][j] = 0;
                totalTimeBySim[i][j] = 0;
                totalTimeByNDiff[i][j] = 0;
                countByDiff[i][j] = 0;
                countBySim[i][j] = 0;
                countByNDiff[i][j] = 0;
            }
        }
    }
}
