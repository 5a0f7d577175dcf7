// Stands in for LitePal 3.x's org.litepal.crud.LitePalSupport (no registry here serves it): the
// base of stored models; save() inserts the model, or updates the row it was read from.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public transient long id;

    public boolean save() {
        return LitePal.save(this);
    }
}
