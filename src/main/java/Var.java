import java.awt.Color;

/**
 * Variable class. <p>
 *
 * One of these objects is one variable, which may be of a number of different
 * types. Each such object caches the type of the variable and provides
 * type-specific get methods. It is up to the highest level to determine each
 * object's type and call the right function. Calling a function on an object
 * of the wrong type throws a WrongTypeException.
 */
class Var implements Cloneable {
    public static final int TYPE_INT = 0;
    public static final int TYPE_FLOAT = 1;
    public static final int TYPE_COLOR = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final String[] typeNames = {
            "int", "float", "color", "boolean"
    };

    int type;
    int ivalue;
    float fvalue;
    Color cvalue;
    boolean bvalue;
    String label; /* the label to physically display in the window */
    String name; /* the name identifying the variable */

    // copies the value of whichever type this variable holds
    public Object clone()
    {
	try
	{
	    Var r = (Var)super.clone();
	    
	    // Color(int) ignores the alpha byte, so the copy is opaque. Colors built by Color.decode
	    // below are already opaque.
	    if (cvalue != null)
		r.cvalue = new Color(cvalue.getRGB());
	    
	    r.ivalue = ivalue;
	    r.fvalue = fvalue;
	    r.bvalue = bvalue;
	    
	    r.label = label;
	    r.name = name;
	    
	    return r;
	}
	catch (CloneNotSupportedException e)
	{ return null; }
    }
	
    Var(String name, String value, String type, String label) {
        this.label = label;
        this.name = name;

        // An unknown type name leaves type at its default 0, TYPE_INT, so the value is parsed as
        // an int.
        for (int i = 0; i < typeNames.length; i++) {
            if (typeNames[i].equals(type)) {
                this.type = i;

                break;
            }
        }

        switch (this.type) {
        case TYPE_INT:
            // A malformed number throws NumberFormatException out of the constructor.
            ivalue = Integer.parseInt(value);

            break;

        case TYPE_FLOAT:
            fvalue = Float.parseFloat(value);

            break;

        case TYPE_BOOLEAN:
            // Only exactly "Y" is true. Any other text is false, and a null value throws.
            bvalue = value.equals("Y");

            break;

        case TYPE_COLOR:
            // value is bare hex digits, such as "ff8000". The prefix is added here for
            // Color.decode.
            cvalue = Color.decode("0x" + value);
            break;

        default:
        }
    }

    public int getInt() {
        if (type == TYPE_INT) {
            return ivalue;
        } else {
            throw new WrongTypeException(TYPE_INT, type);
        }
    }

    public float getFloat() {
        if (type == TYPE_FLOAT) {
            return fvalue;
        } else {
            throw new WrongTypeException(TYPE_FLOAT, type);
        }
    }

    public Color getColor() {
        if (type == TYPE_COLOR) {
            return cvalue;
        } else {
            throw new WrongTypeException(TYPE_COLOR, type);
        }
    }

    public boolean getBoolean() {
        if (type == TYPE_BOOLEAN) {
            return bvalue;
        } else {
            throw new WrongTypeException(TYPE_BOOLEAN, type);
        }
    }

    public String toString() {
        switch (type) {
        case TYPE_INT:
            return ivalue + "";

        case TYPE_FLOAT:
            return fvalue + "";

        case TYPE_COLOR:
            return colorToHex(cvalue);

        case TYPE_BOOLEAN:
            // Uses the same "Y"/"N" spelling the constructor parses.
            return bvalue ? "Y" : "N";

        default:
            return "bug";
        }
    }

    public static String colorToHex(Color c) {
	// Masking drops alpha, and padding keeps six digits. Pure blue gives "ff", padded to "0000ff",
	// which the constructor reads back.
	String s = Integer.toHexString(c.getRGB() & 0xffffff);
        
        while (s.length() < 6) {
            s = "0" + s;
        }        
        
        return s;
    }

    /**
     * A non-static inner class, so it can only be created from a Var instance.
     */
    class WrongTypeException extends RuntimeException {
        int expected;
        int got;

        WrongTypeException(int expected, int got) {
            this.expected = expected;
            this.got = got;
        }

        public String toString() {
            return "You asked for " + typeNames[expected] +
            ", but this variable was " + typeNames[got];
        }
    }
}
