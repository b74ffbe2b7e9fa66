import java.awt.Button;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Panel with three cards and an option menu for each attribute of each card.
 * Controls which cards are shown in the window and what their attributes are,
 * and allows the user to compute the third card in the group.
 */
class GameTwiddlingPanel extends Panel implements ItemListener, ActionListener {
    Choice[][] controllers;
    GameCard[] cards;
    Button third;
    WrappedLabel status;

    /** twiddle the relevant card */
    public void itemStateChanged(ItemEvent ie) {
        Object src = ie.getSource();

        // The card whose menu fired is found by identity, then all four of its attributes are
        // re-read from its menu row, not just the one that changed.
        for (int cardno = 0; cardno < 3; cardno++) {
            for (int attrno = 0; attrno < 4; attrno++) {
                Choice[] attrs = controllers[cardno];

                if (src == attrs[attrno]) {
                    cards[cardno].setAttributes(attrs[0].getSelectedIndex(),
                            attrs[1].getSelectedIndex(),
                            attrs[2].getSelectedIndex(),
                            attrs[3].getSelectedIndex());
                }
            }
        }

        // The group status is recomputed after every menu change, whichever card was edited.
        if (GameApplet.isGroup(cards[0], cards[1], cards[2])) {
            status.setText("These cards are a group");
        } else {
            status.setText("Not a group because "+
                    GameApplet.whyNotGroup(cards[0],cards[1],cards[2]));
        }

        // Lays the panel out again after the status text changes, since the label's preferred
        // height grows with its wrapped line count.
        validate();
    }

    /*
     * If the user presses "Show third", we compute the third card, update the
     * pulldown menus, and report that the cards now form a group.
     */
    public void actionPerformed(ActionEvent ae) {
	status.setText("These cards are a group");
	validate();
        cards[2].set(GameCard.third(cards[0], cards[1]));
        // Menu index equals attribute value because each menu was filled with valueNames[j][0..2]
        // in order. select() does not fire item events, so itemStateChanged never runs here and
        // the status is set by hand above.
        controllers[2][0].select(cards[2].color);
        controllers[2][1].select(cards[2].number);
        controllers[2][2].select(cards[2].shape);
        controllers[2][3].select(cards[2].shade);
    }

    /**
     * Constructor - initialize a new panel for controlling/setting cards.
     */
    public GameTwiddlingPanel() {
        // use GridBagLayout to put the various things in this panel
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        // one row of menus per card
        controllers = new Choice[3][];

        // create the three cards themselves!
        cards = new GameCard[3];

        // Card i starts with first attribute i and the rest 0, matching the initial menu
        // selections.
        for (int i = 0; i < 3; i++) {
            // create the card
            cards[i] = new GameCard(i, 0, 0, 0);

            // add it to the panel
            c.gridx = i;
            c.gridy = 0;
            this.add(cards[i], c);

            // add the pulldown menus
            controllers[i] = new Choice[4];

            for (int j = 0; j < 4; j++) {
                // add the menu for this card
                c.gridx = i;
                // Row 0 holds the cards, rows 1 to 4 the menus, row 5 the button and row 6 the
                // status.
                c.gridy = j + 1;

                Choice thischoice = new Choice();

                // Exactly three entries per menu, so getSelectedIndex() is always 0, 1 or 2.
                for (int k = 0; k < 3; k++) {
                    thischoice.add(GameCard.valueNames[j][k]);
                }

                this.add(thischoice, c);
                controllers[i][j] = thischoice;
                thischoice.addItemListener(this);
            }

            // set the initial selection of the first menu to match the card's first attribute (i)
            controllers[i][0].select(i);
        }

        // add the "Show Third" button
        c.gridx = 1;
        c.gridy = 5;
        third = new Button("Show third");
        this.add(third, c);
        third.addActionListener(this);

        // add the "status message"
	c.gridx = 0;
	c.gridy = 6;
	// Set last because the constraints object is reused. add() copies the constraints, so earlier
	// components keep width 1 while the status spans all three columns.
	c.gridwidth = 3;
	status = new WrappedLabel("These cards are a group");
	// give the status label room for three lines up front
	status.setSize(getSize().width, 3*status.lineHeight);
	this.add(status, c);
    }
}
