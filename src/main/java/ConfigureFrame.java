import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Window with a row per setting. OK stores them all and repaints the cards;
 * Cancel leaves them as they were.
 */
class ConfigureFrame extends LessBuggyFrame implements ActionListener {
    /**
     * One field per setting, at the same index. OK stores them back by position, and paint picks
     * colors by index, so this order must match settings.
     */
    VarField[] fields = new VarField[GameCard.settings.length];
    Button ok = new Button("OK");
    Button cancel = new Button("Cancel");
    /** holds the cards to repaint in the new colors */
    Container table;

    ConfigureFrame(Container table) {
        super("Configure");
        this.table = table;
        // Any number of rows in two columns, so each label sits beside its field.
        setLayout(new GridLayout(0, 2));

        for (int i = 0; i < fields.length; i++) {
            fields[i] = new VarField();
            fields[i].init(GameCard.settings[i]);
            add(new Label(GameCard.settings[i].label));
            add(fields[i]);
        }

        ok.addActionListener(this);
        add(ok);
        cancel.addActionListener(this);
        add(cancel);
        pack();
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == ok) {
            // read every field before storing any, so a bad value changes nothing
            Var[] values = new Var[fields.length];

            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].getValue();
            }

            // Reached only when every field parsed. The whole array is swapped in one step.
            GameCard.settings = values;

            for (Component c : table.getComponents()) {
                c.repaint();
            }
        }

        // OK and Cancel both close the window. When a value fails to parse, the exception leaves
        // before this line, so the window stays open.
        dispose();
    }
}
