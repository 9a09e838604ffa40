package unnamed;

import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

/**
 * The names of lines, as choice items.
 */
public class LineNameFormatter {
	public static String[] format(List<Line> lines) {
		// Position i of the result names lines.get(i), so a choice index maps back to the same
		// list entry.
		String[] names = new String[lines.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = lines.get(i).name;
		}
		return names;
	}
}
