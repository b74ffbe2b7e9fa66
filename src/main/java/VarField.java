import java.awt.TextField;

/**
 * Gadget that edits a Var as the text of its value.
 */
class VarField extends TextField implements VarWidget {
    Var var;

    /** show v's value; getName, from Component, then answers v's name */
    public void init(Var v) {
        var = v;
        setText(v.toString());
        setName(v.name);
    }

    /** a new Var from the text, which throws if the text doesn't parse */
    public Var getValue() {
        // Passes the type by name so the text parses as the old value did. On a parse failure var
        // stays as it was.
        return new Var(var.name, getText(), Var.typeNames[var.type], var.label);
    }
}
