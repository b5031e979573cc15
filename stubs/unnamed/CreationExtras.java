// Stand-in for AndroidX CreationExtras: what a factory may use to build a model (the Application).
package unnamed;

import android.app.Application;

public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras(null);
    public final Application application;

    public CreationExtras(Application application) {
        this.application = application;
    }
}
