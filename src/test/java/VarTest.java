/*
 * Checks Var for the int, float, color and boolean type names. The text must parse into the
 * matching getter and print back unchanged, and a getter of another type must throw
 * WrongTypeException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Test;

public class VarTest {
    @Test
    public void eachTypeParsesAndPrintsBack() {
        Var i = new Var("n", "42", "int", "N");
        Var f = new Var("f", "1.5", "float", "F");
        Var c = new Var("c", "00ff80", "color", "C");
        Var b = new Var("b", "Y", "boolean", "B");
        assertEquals(42, i.getInt());
        assertEquals(1.5f, f.getFloat(), 0);
        assertEquals(new Color(0, 255, 128), c.getColor());
        assertTrue(b.getBoolean());
        // String concatenation calls each Var's toString, which must return the text it was built
        // from.
        assertEquals("42 1.5 00ff80 Y", i + " " + f + " " + c + " " + b);
    }

    @Test(expected = Var.WrongTypeException.class)
    public void askingForTheWrongTypeThrows() {
        new Var("n", "42", "int", "N").getColor();
    }
}
