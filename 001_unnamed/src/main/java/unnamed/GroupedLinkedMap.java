package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values are grouped by key in a circular doubly linked list anchored at a sentinel head; entries
 * near head are most recently read, and removeLast evicts from the tail.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    private final LinkedEntry<K, V> head = new LinkedEntry<K, V>();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<K, LinkedEntry<K, V>>();

    /**
     * Adds the value to the list for the given key, creating a linked entry at the lowest priority position in the
     * linked list if there isn't one already.
     *
     * <p>
     * If an entry already exists, the given key is offered back to the pool to be re-used later.
     * </p>
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            moveToTail(entry);
            keyToEntry.put(key, entry);
        } else {
            // The map already holds an equal key, so this duplicate is returned to its pool; the
            // stored key stays the one kept.
            key.offer();
        }

        entry.add(value);
    }

    /**
     * Returns the most recently added item for the given key or {@code null}, moving the key's linked entry to the
     * highest priority position.
     *
     * <p>
     * If an entry already exists for the key, the passed in key is offered back to the key pool to be re-used later.
     * </p>
     */
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // A missing key still gets an empty entry so the next put for it finds its position;
            // pop then returns null.
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        // Reading marks the key as recently used, so its values are evicted last.
        moveToHead(entry);
        return entry.pop();
    }

    /**
     * Returns the most recently added item from the linked entry at the lowest priority position in the linked list or
     * {@code null}.
     *
     * <p>
     * Any linked entries that are traversed without finding a non-{@code null} linked item will be removed from the
     * linked list and returned to the key pool to be re-used.
     * </p>
     */
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;

        // Walks from the tail toward head; empty entries are dropped and their keys offered back,
        // so e.g. tail entries with sizes 0,0,2 remove two entries and return a value from the
        // third.
        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            } else {
                unlink(last);
                keyToEntry.remove(last.key);
                last.key.offer();
            }
            last = last.prev;
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }

        if (hadAtLeastOneItem) {
            // Strips the trailing ", " left after the last entry; skipped when empty so nothing
            // outside the list is deleted.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    private void moveToHead(LinkedEntry<K, V> entry) {
        unlink(entry);

        entry.prev = head;
        entry.next = head.next;
        relink(entry);
    }

    private void moveToTail(LinkedEntry<K, V> entry) {
        unlink(entry);

        entry.prev = head.prev;
        entry.next = head;
        relink(entry);
    }

    private static <K, V> void relink(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    private static <K, V> void unlink(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    static class LinkedEntry<K, V> {
        private final K key;
        private List<V> values;
        LinkedEntry<K, V> next;
        LinkedEntry<K, V> prev;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            // A fresh entry links to itself, so unlink in moveToHead or moveToTail is harmless
            // before it joins the list; for head this makes an empty ring.
            next = prev = this;
            this.key = key;
        }

        public V pop() {
            final int valueSize = size();
            // Values act as a stack: the last added is returned first; null when nothing is
            // stored.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
