package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Dialog builders of the older generation.
 */
public class DialogBuilders {
	public static AlertDialog.Builder newBuilder(Context context) {
		// Each call returns a fresh builder with the context's default dialog theme.
		return new AlertDialog.Builder(context);
	}
}
