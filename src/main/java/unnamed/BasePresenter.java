/*
 * Base for presenters: it keeps the Context given at construction in a final field.
 */
package unnamed;

import android.content.Context;

public abstract class BasePresenter {

    protected final Context context;

    protected BasePresenter(Context context) {
        this.context = context;
    }
}
