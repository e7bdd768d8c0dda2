/*
 * Builds a text description from two sources. The first is a fixed header, joined once at
 * construction from the injected SummaryEntry set. The second is the store's current entries,
 * joined again on every describe call. factory returns a c_2 built around create, and create reads
 * the entry set from its e_2 argument and takes the store from ItemStore.instance().
 */
package app.summary;

import java.util.Iterator;
import java.util.Set;

import p7.c_2;
import p7.e_2;
import p7.r_2;

public class ItemSummary implements Describable {
    private final String header;
    private final ItemStore store;

    ItemSummary(Set<SummaryEntry> header, ItemStore store) {
        this.header = joinEntries(header);
        this.store = store;
    }

    public static c_2<Describable> factory() {
        return c_2.c(Describable.class)
                .b(r_2.n(SummaryEntry.class))
                .f(ItemSummary::create)
                .d();
    }

    private static Describable create(e_2 container) {
        return new ItemSummary(container.g(SummaryEntry.class), ItemStore.instance());
    }

    // Formats the entries as space-separated "name/value" pairs.
    private static String joinEntries(Set<SummaryEntry> entries) {
        StringBuilder builder = new StringBuilder();
        Iterator<SummaryEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            SummaryEntry entry = iterator.next();
            builder.append(entry.name()).append('/').append(entry.value());
            // The separator is added only when another entry follows, so entries (a,1) and (b,2)
            // give "a/1 b/2" with no trailing space. An empty set gives an empty string, and the
            // pair order follows the set's iteration order.
            if (iterator.hasNext()) builder.append(' ');
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // With no store entries the header is returned alone, which avoids a dangling space after
        // it.
        if (store.entries().isEmpty()) return header;
        return header + " " + joinEntries(store.entries());
    }
}
