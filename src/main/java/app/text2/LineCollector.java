/*
 * Gathers either text lines, as a Guava LineProcessor, or SortedEntry objects held in ascending
 * key.order, in one list. Mode 2 starts with a null list that addSorted or addAll creates on first
 * use; other modes start with an empty list. processLine appends in input order, while addSorted
 * inserts by order. In mode 2, toString writes each entry on its own line.
 */
package app.text2;

import app.entries.SortedEntry;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.ArrayList;
import java.util.Iterator;

public final class LineCollector implements LineProcessor {
    /**
     * Fixed at construction; 2 selects the lazily created entry list and the joined toString.
     */
    public final int mode;

    public ArrayList items;

    public LineCollector(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.items = Lists.newArrayList();
                break;
            case 2:
                this.items = null;
                break;
            default:
                this.items = Lists.newArrayList();
                break;
        }
    }

    public final void addSorted(SortedEntry entry) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        ArrayList arrayList = this.items;
        // Finds the first entry whose order is strictly greater; inserting there keeps equal
        // orders in arrival order. Example: orders 1,3,3,5 plus a new 3 gives index 3, after both
        // existing 3s.
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                // No greater order exists, so the entry is appended at the end.
                i = -1;
                break;
            } else if (((SortedEntry) arrayList.get(i)).key.order > entry.key.order) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            arrayList.add(i, entry);
        } else {
            arrayList.add(entry);
        }
    }

    public final void addAll(LineCollector other) {
        if (other.items != null) {
            if (this.items == null) {
                // Presized to the other list's size.
                this.items = new ArrayList(other.items.size());
            }
            // Size is read once, so merging a collector into itself stops after the original entries
            ArrayList otherItems = other.items;
            int size = otherItems.size();
            for (int i = 0; i < size; i++) {
                addSorted((SortedEntry) otherItems.get(i));
            }
        }
    }

    @Override
    public final Object getResult() {
        // Both branches return the same list, which is null in mode 2 if nothing was added.
        switch (this.mode) {
            case 0:
                return this.items;
            default:
                return this.items;
        }
    }

    @Override
    public final boolean processLine(String line) {
        switch (this.mode) {
            case 0:
                // Returning true lets the reader continue through every line.
                this.items.add(line);
                return true;
            default:
                this.items.add(line);
                return true;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2:
                if (this.items == null) {
                    // Nothing was added, so the result is an empty string.
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    sb.append(((SortedEntry) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                // Other modes use the default Object text.
                return super.toString();
        }
    }
}
