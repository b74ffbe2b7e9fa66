import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frame that raises itself to the front of the desktop the next time it is
 * painted after being shown.
 */
class LessBuggyFrame extends Frame{
    boolean goToFront = true;

    /** indicate that the next time we repaint, we should raise ourselves to
     * the front of the desktop.
     */
    public void setVisible(boolean b) {
        goToFront = true;
        super.setVisible(b);
    }

    public void paint(Graphics g) {
        super.paint(g);

        // setVisible(true) re-arms goToFront, so the flag must be cleared after that call, or
        // every paint would raise the frame again.
        if (goToFront) {
	    setVisible(true);
            toFront();
            goToFront = false;
        }
    }

    /** close the window with its close box */
    {
        // An instance initializer, so both constructors get the close handling.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    LessBuggyFrame(String s) {
        super(s);
    }
    LessBuggyFrame() {}
}
