package viewtags;

import app.ads.util.ListUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ViewTagHolder {
    @NotNull
    public final ArrayList items = new ArrayList<>();

    public final void dispose() {
        int i = ListUtils.lastIndex(this.items);
        if (i > -1)
        {
            android.support.v4.media.session.b_2.a(this.items.get(i));
            throw null;
        }
    }

}
