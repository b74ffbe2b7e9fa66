/**
 * Public interface seen by the outside world for any of the various "gadgets"
 * which control variables.
 */
interface VarWidget {
    /** initialze the widget from a given Var object */
    void init(Var v);

    /** dump the current value of the variable to a value, including its name.
     */
    Var getValue();

    /** gets the name of the object */
    String getName();
}
