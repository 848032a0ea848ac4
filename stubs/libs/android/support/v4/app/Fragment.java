// Stands in for the support library's Fragment (android.support.v4.app), which ARouter 1.5.2 names
// when it builds a fragment route (an instanceof check before it hands the postcard's extras on). In a
// Gradle build Jetifier points that check at androidx's Fragment; here the class only has to exist, so
// an AndroidX fragment route is created and returned, without the postcard's extras as arguments.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    /**
     * A real Fragment keeps args for getArguments; this one drops them.
     */
    public void setArguments(Bundle args) {
    }
}
