package unnamed;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Hands out {@link PreFillType PreFillTypes} in turn until each type's count is used up.
 */
public final class PreFillTypeCounter {

    private final Map<PreFillType, Integer> counts;
    private final List<PreFillType> types;

    private int total;
    private int index;

    /**
     * Constructor for PreFillTypeCounter.
     *
     * @param counts count of PreFillType.
     */
    public PreFillTypeCounter(Map<PreFillType, Integer> counts) {
        this.counts = counts;
        this.types = new ArrayList<>(counts.keySet());

        for (Integer integer : counts.values()) {
            total += integer;
        }
    }

    /**
     * Get next type.
     *
     * @return PreFillType.
     */
    public PreFillType next() {
        // types must be non-empty; calling next() after isEmpty() returns true throws.
        PreFillType next = types.get(index);

        Integer integer = counts.get(next);
        // The last use removes the type; index then already points at the following one, so it is
        // still advanced past it.
        if (integer == 1) {
            counts.remove(next);
            types.remove(index);
        } else {
            counts.put(next, integer - 1);
        }

        total--;
        // Round-robin, e.g. counts {A:2, B:1} yield A, B, A.
        index = types.isEmpty() ? 0 : (index + 1) % types.size();
        return next;
    }

    /**
     * Check if no types remain.
     *
     * @return boolean.
     */
    public boolean isEmpty() {
        return total == 0;
    }
}
