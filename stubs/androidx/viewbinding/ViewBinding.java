// A stand-in for AndroidX ViewBinding: the one interface that the binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
