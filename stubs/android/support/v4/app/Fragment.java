// Stands in for the support library's Fragment, which arouter-api 1.5.2 tests fragment routes against
// (a jetifier would map it to androidx): no app fragment is one, so ARouter hands the route's extras only to
// framework fragments and the caller sets them on its androidx fragment.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
