// Stands in for pickerview's OptionDataSet (org.jaaksi:pickerview), which is not served: one option
// of a linked picker, with the options of the next column under it. Written from the app's option
// classes.
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {

    /** The options the next column offers when this one is chosen; null for the last column. */
    List<? extends OptionDataSet> a();

    /** The text shown for this option. */
    CharSequence b();

    /** The value that identifies this option. */
    String getValue();
}
